/*
 * Writes debug log messages, all under one fixed tag.
 */
package com.seldevo.chiyu.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "chiyu";

    public static void d(String message) {
        Log.d(TAG, message);
    }
}
