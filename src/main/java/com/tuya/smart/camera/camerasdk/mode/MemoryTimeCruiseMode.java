/*
 * Gives the all-day and scheduled timing choices their data-point codes "0" and "1". The
 * annotation only silences a lint check on the constructor.
 */
package com.tuya.smart.camera.camerasdk.mode;

import android.annotation.SuppressLint;

public enum  MemoryTimeCruiseMode {
    ALL_DAY("0"),
    SCHEDULE("1");

    @SuppressLint("TuyaJavaMethodName")
    MemoryTimeCruiseMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }

    private String dpValue;
}
