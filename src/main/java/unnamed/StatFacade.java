/*
 * Thin entry point over StatCore. It supplies a new StatApiProvider on init and adds its own
 * enabled check before event calls. onEventWithOption forwards to StatCore.onEvent, not to
 * StatCore.onEventWithOption.
 */
package unnamed;

import android.app.Application;

import com.tuya.smart.stat.StatApiProvider;

import java.util.Map;

public final class StatFacade {

    public static void setDebugMode(boolean debug) {
        StatCore.setDebugMode(debug);
    }

    public static boolean isDebugMode() {
        return StatCore.isDebugMode();
    }

    public static void reportNow() {
        StatCore.reportNow();
    }

    public static void onEvent(String key, Map<String, String> value) {
        // This check repeats the one inside StatCore, so when statistics are off, debugEvent is
        // skipped as well.
        if (isEnabled()) {
            StatCore.onEvent(key, value);
            debugEvent(key, value);
        }
    }

    public static void onEventWithOption(String key, Map<String, String> value, boolean isCommon) {
        if (isEnabled()) {
            StatCore.onEvent(key, value);
            if (isCommon) {
                debugEvent(key, value);
            }
        }
    }

    public static void debugEvent(String key, Map<String, String> value) {
        isDebugMode();
    }

    /**
     * recordEvent and setCommonParams rely only on StatCore's own enabled check.
     */
    public static void recordEvent(String key, Map<String, String> value) {
        StatCore.recordEvent(key, value);
    }

    public static void setCommonParams(Map<String, String> params) {
        StatCore.setCommonParams(params);
    }

    /**
     * Turns statistics on and starts the kit; the switch stays on across restarts.
     */
    public static void init(Application application) {
        // Each call builds a fresh StatApiProvider and runs StatCore.init again.
        StatCore.start(application, new StatApiProvider());
    }

    public static void stop() {
        StatCore.stopTracking();
    }


    public static boolean isEnabled() {
        return StatCore.isEnabled();
    }

    public static void deleteLogs(){
        StatCore.deleteLogFiles();
    }
}
