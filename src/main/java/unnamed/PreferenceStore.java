/*
 * Reads and writes booleans and longs in a private preferences file named tuya_stat, fetching that
 * file afresh on every call.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/** The statistics kit's preferences; takes the context from AppServices, so it works before StatCore.init. */
public class PreferenceStore {
    private static final String NAME = "tuya_stat";

    private static SharedPreferences preferences() {
        return AppServices.getAppContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void put(String key, boolean value) {
        // apply updates the in-memory values at once and writes the file in the background,
        // without reporting failure to the caller.
        preferences().edit().putBoolean(key, value).apply();
    }

    public static void put(String key, long value) {
        preferences().edit().putLong(key, value).apply();
    }
}
