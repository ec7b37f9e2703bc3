/*
 * Writes debug, info and error lines to the Android log under one fixed tag, so all the app's
 * lines can be filtered together.
 */
package com.syvano.shoppingguide.util.log;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "shoppingguide";

    public static void debug(String msg) {
        Log.d(TAG, msg);
    }

    public static void info(String msg) {
        Log.i(TAG, msg);
    }

    public static void error(String msg) {
        Log.e(TAG, msg);
    }
}
