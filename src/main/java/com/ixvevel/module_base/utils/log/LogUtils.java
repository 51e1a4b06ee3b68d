/*
 * Wraps android.util.Log with a fixed default tag, and String.valueOf logs a null message as the
 * text "null".
 */
package com.ixvevel.module_base.utils.log;

import android.util.Log;

/**
 * Short forms of android.util.Log for the app's messages.
 */
public class LogUtils {

    private static final String TAG = "chuji";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
