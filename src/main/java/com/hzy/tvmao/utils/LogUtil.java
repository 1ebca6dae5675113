/*
 * Writes debug and error lines to the Android log, all under the one tag "tvmao".
 */
package com.hzy.tvmao.utils;

import android.util.Log;

public class LogUtil {

    private static final String TAG = "tvmao";

    public static void d(String msg) {
        Log.d(TAG, msg);
    }

    public static void e(String msg, Throwable e) {
        Log.e(TAG, msg, e);
    }
}
