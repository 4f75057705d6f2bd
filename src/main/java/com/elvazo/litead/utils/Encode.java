/*
 * One static call turns a price string into cipher text. Its UTF-8 bytes are padded to whole
 * 16-byte blocks, coded with a fixed key, and each output byte becomes two hex digits.
 */
package com.elvazo.litead.utils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Codes the clearing price for the _AUCTION_PRICE_AES_ tracker macro: AES/ECB/PKCS5Padding with
 * the key the ad server shares, written as lowercase hex so it can go into a URL as it is.
 * Returns "" when coding fails.
 */
public class Encode {
    private static final String KEY = "liteAdPriceKey16";

    public static String encode(String text) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            // The key's UTF-8 bytes must be 16, 24 or 32 long for AES, or init throws and the
            // method returns "".
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            // String.valueOf turns a null text into the four characters "null", so null is coded
            // rather than failing. A five-byte price such as "12.50" pads to one block, giving 16
            // bytes and 32 hex chars.
            byte[] out = cipher.doFinal(String.valueOf(text).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : out) {
                // The mask gives an int from 0 to 255, so each byte always prints as exactly two
                // digits.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
