/*
 * Wraps a string or JSON object for sending. A fresh random key and IV come from SecureRandom, and
 * a.a receives the text, the IV and the key with its halves swapped, while the unswapped key is
 * what goes into the output. a(JSONObject) stores the result under message with cypher 3, or the
 * plain JSON text with cypher 0 when the result is empty or anything throws.
 */
package com.bytedance.sdk.openadsdk.api.plugin.c;

import android.text.TextUtils;

import com.bytedance.JProtect;

import java.security.SecureRandom;
import java.util.Random;

import org.json.JSONObject;

public class b {
    // Result layout: version marker "3", then the random key, the random IV and the ciphertext.
    @JProtect
    public static String a(String str) {
        if (TextUtils.isEmpty(str)) {
            return str;
        }
        String key = a();
        // The swap needs exactly 32 characters, and a.a receives this swapped form.
        String swappedKey = a(key, 32);
        String iv = b();
        // a.a runs only when both values exist; otherwise encrypted stays null.
        String encrypted = (swappedKey == null || iv == null) ? null : a.a(str, iv, swappedKey);
        return "3" + key + iv + encrypted;
    }

    @JProtect
    public static JSONObject a(JSONObject object) {
        JSONObject json = new JSONObject();
        if (object != null) {
            try {
                String encrypt = a(object.toString());

                if (!TextUtils.isEmpty(encrypt)) {
                    json.put("message", encrypt);
                    json.put("cypher", 3);
                } else {
                    json.put("message", object.toString());
                    json.put("cypher", 0);
                }
            } catch (Throwable ignored) {
                try {
                    json.put("message", object.toString());
                    json.put("cypher", 0);
                } catch (Throwable e) {
                }
            }
        }
        // A null object gives an empty JSONObject.
        return json;
    }

    public static String a() {
        String randomHex = a(16);
        // a(16) asks for 16 random bytes, and any result other than 32 characters is rejected.
        if (randomHex == null || randomHex.length() != 32) {
            return null;
        }
        return randomHex;
    }

    /**
     * Returns null unless str has exactly length characters. For example, "abcd" with length 4
     * gives "cdab".
     */
    public static String a(String str, int length) {
        if (str == null || str.length() != length) {
            return null;
        }
        int half = length / 2;
        return str.substring(half, length) + str.substring(0, half);
    }

    public static String b() {
        String randomHex = a(8);
        // Here 8 bytes must give exactly 16 characters.
        if (randomHex == null || randomHex.length() != 16) {
            return null;
        }
        return randomHex;
    }

    public static String a(int n) {
        Random random = secureRandom();
        try {
            byte[] bytes = new byte[n];
            random.nextBytes(bytes);
            return c.a(bytes);
        } catch (Exception ignored) {
        }
        // Null when creating or encoding the bytes throws, for example for negative n.
        return null;
    }

    private static SecureRandom secureRandom() {
        try {
            // getInstanceStrong throws when no strong algorithm is available, so a default
            // SecureRandom is used then.
            return SecureRandom.getInstanceStrong();
        } catch (Throwable e) {
            return new SecureRandom();
        }
    }
}
