/*
 * Hashes the UTF-8 bytes of a string with MD5 and returns the digest as lowercase hex.
 */
package com.seldevo.chiyu.utils;

import java.security.MessageDigest;

public class MD5Utils {
    /**
     * 字符串(UTF-8)的 MD5, 32位小写十六进制
     */
    public static String MD5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Masking with 0xff stops negative bytes from sign-extending, so each byte gives
                // exactly two hex digits.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure is rethrown unchecked, including the one raised for null text.
            throw new IllegalStateException(e);
        }
    }
}
