/*
 * Masks the middle four digits of a phone number for display.
 */
package com.seldevo.chiyu.utils;

public class HidePhoneUtil {
    /**
     * 隐藏手机号中间四位: 138****8000
     */
    public static String hidePhoneUtil(String phone) {
        // Null input and input shorter than eleven characters are returned unchanged.
        if (phone == null || phone.length() < 11) {
            return phone;
        }
        return phone.substring(0, 3) + "****" + phone.substring(7);
    }
}
