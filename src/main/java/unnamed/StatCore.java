package unnamed;

import android.app.Application;

import com.tuya.smart.encrypteddb.set.LogSetAsyn;
import com.tuya.smart.statsdk.ApiProvider;
import com.tuya.smart.statsdk.analysis.EventAnalysis;
import com.tuya.smart.statsdk.report.UploadCore;

import java.util.HashMap;
import java.util.Map;

/**
 * Tuya Statistics Kit
 */
public final class StatCore {

    public static Application application;
    public static ApiProvider apiProvider;

    /**
     * Initialize statistics
     */
    public static void init(Application app, ApiProvider provider) {
        if (app == null || provider == null) throw new IllegalArgumentException("parameter cant be null");
        EncryptedDbHelper.init(app, provider.getDBKey());
        application = app;
        apiProvider = provider;
        if (isEnabled()) {
            LifecycleRegistrar.registerLifecycle(application);
            UploadCore.a().b();
        }
    }

    /**
     * Cancel callback
     */
    public static void release() {
        UploadCore.a().c();
        LifecycleRegistrar.unregisterLifecycle(application);
    }

    /**
     * Set log debugging
     */
    public static void setDebugMode(boolean debug) {
        DebugSwitch.setEnabled(debug);
    }

    public static boolean isDebugMode() {
        return DebugSwitch.isEnabled();
    }

    /**
     * Report now
     */
    public static void reportNow() {
        if (isEnabled()) UploadCore.a().a(true);
    }

    /**
     * Reports a behavior event.
     *
     * @param behaviorKey    behavior key
     * @param behaviorValues behavior values
     */
    public static void onEvent(String behaviorKey, Map<String, String> behaviorValues) {
        if (isEnabled()) EventAnalysis.a().b(behaviorKey, behaviorValues);
    }

    /**
     * Entries with a null key or a null value are dropped; the other values are converted with
     * toString.
     */
    public static void onEventWithParams(Map<String, Object> extra, String eventKey) {
        if (isEnabled()) {
            Map<String, String> values = new HashMap<>();
            if (extra != null && extra.size() > 0) {
                for (Map.Entry<String, Object> entry : extra.entrySet()) {
                    if (entry.getKey() != null && entry.getValue() != null) {
                        values.put(entry.getKey(), entry.getValue().toString());
                    }
                }
            }
            EventAnalysis.a().b(eventKey, values);
        }
    }

    /**
     * Reports a behavior event; the filter flag is not used.
     *
     * @param key      behavior key
     * @param values   Behavior Values
     * @param isFilter ignored
     */
    public static void onEventWithOption(String key, Map<String, String> values, boolean isFilter) {
        if (isEnabled()) EventAnalysis.a().b(key, values);
    }

    /**
     * Records a behavior event.
     *
     * @param behaviorKey    behavior key
     * @param behaviorValues Behavior Values
     */
    public static void recordEvent(String behaviorKey, Map<String, String> behaviorValues) {
        if (isEnabled()) EventAnalysis.a().a(behaviorKey, behaviorValues);
    }

    /**
     * Statistical public parameters
     */
    public static void setCommonParams(Map<String, String> params) {
        if (isEnabled()) EventAnalysis.a().a(params);
    }

    /**
     * Open statistical functions (this method is closed by default)
     */
    public static void start(Application context, ApiProvider provider) {
        if (!isEnabled()) {
            PreferenceStore.put(StatKeys.switchKey, true);
        }
        // The switch persists, so init runs on every start, not only the first.
        init(context, provider);
    }

    /**
     * Close statistical features
     */
    public static void stopTracking() {
        if (isEnabled()) {
            PreferenceStore.put(StatKeys.switchKey, false);
            release();
        }
    }

    /**
     * delete logs
     */
    public static void deleteLogFiles() {
        LogSetAsyn.a(new LogSetAsyn.DeleteFinishListener() {
            @Override
            public void a(long surplusTimes) {

            }
        });
    }

    /**
     * Read from preferences on every call; defaults to off.
     */
    public static boolean isEnabled() {
        return PreferenceStore.getBoolean(StatKeys.switchKey, false);
    }
}
