/*
 * Reads and writes single boolean flags in a private SharedPreferences file chosen by name. Writes
 * use apply, so they are saved in the background.
 */
package com.lanvelor.fnsdk.core.util;

import android.content.Context;

public class SharePrefUtils {

    public static boolean getBooleanParam(Context context, String spName, String key, boolean defaultValue) {
        return context.getSharedPreferences(spName, Context.MODE_PRIVATE).getBoolean(key, defaultValue);
    }

    public static void setBooleanParam(Context context, String spName, String key, boolean value) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().putBoolean(key, value).apply();
    }
}
