package com.umeng.common;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the maker's payload coding {@code com.umeng.common.OO3} (not served by any
 * registry). The app encodes its request bodies with {@link #enCode} and decodes every HTTP
 * response with {@code OO3.deCode(URLDecoder.decode(body))}; the centre server stand-in
 * (stubs/server/centerserver) uses this same class, so both ends share the coding.
 * The coding is a plain reversible one: UTF-8 bytes, each XOR-ed with a rolling key, as hex.
 */
public class OO3 {

    private static final byte[] KEY = "ps.center".getBytes(StandardCharsets.UTF_8);
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String enCode(String text) {
        if (text == null) {
            return null;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        StringBuilder out = new StringBuilder(bytes.length * 2);
        for (int i = 0; i < bytes.length; i++) {
            int b = (bytes[i] ^ KEY[i % KEY.length]) & 0xff;
            out.append(HEX[b >> 4]).append(HEX[b & 0x0f]);
        }
        return out.toString();
    }

    public static String deCode(String text) {
        if (text == null) {
            return null;
        }
        text = text.trim();
        if (text.length() % 2 != 0) {
            throw new IllegalArgumentException("not an OO3 text");
        }
        byte[] bytes = new byte[text.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            int b = Integer.parseInt(text.substring(i * 2, i * 2 + 2), 16);
            bytes[i] = (byte) (b ^ KEY[i % KEY.length]);
        }
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
