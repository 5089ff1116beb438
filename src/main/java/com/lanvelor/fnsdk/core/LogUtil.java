/*
 * Writes SDK messages to logcat under the tag "fnsdk": i at info level, e at error level, log at
 * debug level.
 */
package com.lanvelor.fnsdk.core;

import android.util.Log;

/**
 * The SDK's log, written under one tag.
 */
public class LogUtil {
    private static final String TAG = "fnsdk";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }
}
