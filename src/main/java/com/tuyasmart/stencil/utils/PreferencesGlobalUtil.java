/*
 * Each call fetches the private "preferences_global" file through the application context from
 * AppServices, so AppServices.init must have run first.
 */
package com.tuyasmart.stencil.utils;

import android.content.Context;
import android.content.SharedPreferences;

import unnamed.AppServices;

/** The app's global preferences. */
public class PreferencesGlobalUtil {
    private static final String NAME = "preferences_global";

    private static SharedPreferences preferences() {
        return AppServices.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static void set(String key, boolean value) {
        // apply writes to disk in the background, yet a getBoolean right after already sees the
        // new value from memory.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }
}
