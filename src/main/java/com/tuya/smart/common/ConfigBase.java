/*
 * Each lifecycle call stamps its step name with the current time in ConfigCache's record map, so a
 * repeated step keeps only its latest time. The success flag belongs to the instance and is reset
 * by start. configure stores the param for subclasses, and markDeviceActive counts as success.
 */
package com.tuya.smart.common;

/** Bookkeeping of a pairing session: each step's time, the success and each device's error, in ConfigCache. */
public class ConfigBase {
    protected ConfigParam configParam;
    private boolean success;

    protected void configure(ConfigParam param) {
        this.configParam = param;
    }

    public void start() {
        success = false;
        record("start");
    }

    public void cancel() {
        record("cancel");
    }

    public void onDestroy() {
        record("destroy");
    }

    public void onActiveError(String uuid, String errorMsg) {
        // The map is keyed by uuid, so a later error for the same device replaces the earlier one.
        ConfigCache.getResultMap().put(uuid, errorMsg);
    }

    protected void markSuccess() {
        success = true;
        record("success");
    }

    protected void markDeviceActive() {
        markSuccess();
    }

    public boolean isSuccess() {
        return success;
    }

    private void record(String step) {
        ConfigCache.getRecordMap().put(step, System.currentTimeMillis());
    }
}
