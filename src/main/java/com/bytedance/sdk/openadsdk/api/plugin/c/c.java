package com.bytedance.sdk.openadsdk.api.plugin.c;

public class c {
    /**
     * Lower-case hex, two characters a byte: {0x0f, (byte) 0xa0} gives "0fa0".
     */
    public static String a(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte value : bytes) {
            hex.append(Character.forDigit((value >> 4) & 0xf, 16)).append(Character.forDigit(value & 0xf, 16));
        }
        return hex.toString();
    }
}
