package com.bytedance.sdk.openadsdk.api.plugin.c;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class a {
    /**
     * AES/CBC/PKCS5Padding with the key's and the IV's own bytes (a 32-character key gives
     * AES-256, the IV has 16 characters); the ciphertext comes back as Base64 on one line. A key
     * or IV of another length throws, and b.a(JSONObject) then sends the plain JSON.
     */
    public static String a(String data, String iv, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key.getBytes(), "AES"),
                    new IvParameterSpec(iv.getBytes()));
            return Base64.encodeToString(cipher.doFinal(data.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
