/*
 * Registers one shared activity lifecycle callback with the Application and records a start time.
 * The registered flag turns repeat registrations into no-ops until unregisterLifecycle clears it.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.statsdk.lifecycle.StatActivityLifecycleCallbacks;

public class LifecycleRegistrar {

    private static StatActivityLifecycleCallbacks lifecycleCallbacks;
    private static boolean registered = false;

    public static void registerLifecycle(Application app) {
        if (registered) return;
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new StatActivityLifecycleCallbacks();
        }
        app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
        // The start time is rewritten only when registration actually happens, not on repeated
        // calls.
        PreferenceStore.put(StatKeys.startTimeKey, System.currentTimeMillis());
        registered = true;
    }

    public static void unregisterLifecycle(Application app) {
        if (lifecycleCallbacks != null && app != null) {
            app.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
        registered = false;
    }
}
