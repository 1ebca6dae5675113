/*
 * Keeps the debug flag in PreferenceStore. The flag is read once when the class loads, cached in
 * memory, and gates logging under tags prefixed 'TuyaStat-'.
 */
package unnamed;

import android.util.Log;

public class DebugSwitch {

    private static boolean enabled = PreferenceStore.getBoolean(StatKeys.debugKey, false);

    public static void setEnabled(boolean enable) {
        PreferenceStore.put(StatKeys.debugKey, enable);
        enabled = enable;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void debugLog(String tag, String info) {
        if (enabled) Log.d("TuyaStat-" + tag, info);
    }

}
