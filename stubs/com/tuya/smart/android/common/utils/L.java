// Stand-in for the maker's platform SDK logger: writes to Android's log.
package com.tuya.smart.android.common.utils;

import android.util.Log;

public class L {
    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
