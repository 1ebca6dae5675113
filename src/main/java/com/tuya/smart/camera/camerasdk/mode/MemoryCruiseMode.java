/*
 * Pairs the two cruise choices with the string codes "0" and "1" used as their data-point values.
 */
package com.tuya.smart.camera.camerasdk.mode;

public enum  MemoryCruiseMode {
    FULL_CURISE("0"),
    MEMORY_CURISE("1");

    MemoryCruiseMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }

    private String dpValue;
}
