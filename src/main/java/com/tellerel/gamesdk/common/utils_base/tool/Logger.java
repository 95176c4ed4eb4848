/*
 * Sends SDK messages to Android Log under one tag: logObject at info level, d at debug and error
 * at error. SDKAPI logs role report results through it.
 */
package com.tellerel.gamesdk.common.utils_base.tool;

import android.util.Log;

/**
 * SDK日志
 */
public class Logger {
    private static final String TAG = "gamesdk";

    public static void logObject(String message) {
        Log.i(TAG, message);
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message) {
        Log.e(TAG, message);
    }
}
