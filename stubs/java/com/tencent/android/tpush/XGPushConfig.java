/*
 * Stand-in for the XG push SDK's XGPushConfig (com.tencent.android.tpush, a push service not served here):
 * only what this app calls. The token is made once per install and kept in the app's preferences.
 */
package com.tencent.android.tpush;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import java.util.UUID;

public class XGPushConfig {
    private static final String PREFERENCES = "xg_push";

    public static String getToken(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String token = preferences.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            preferences.edit().putString("token", token).apply();
        }
        return token;
    }

    public static void enableDebug(Context context, boolean debug) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit().putBoolean("debug", debug).apply();
        Log.d("XGPush", "debug " + debug);
    }
}
