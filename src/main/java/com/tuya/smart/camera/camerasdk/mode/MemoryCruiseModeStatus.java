/*
 * Lists three cruise states with string codes "0" to "2", adding STATUS_NONE ("2") beyond the two
 * choices MemoryCruiseMode has.
 */
package com.tuya.smart.camera.camerasdk.mode;

public enum  MemoryCruiseModeStatus {
    STATUS_FULL_CURISE("0"),
    STATUS_MEMORY_CURISE("1"),
    STATUS_NONE("2");

    MemoryCruiseModeStatus(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }

    private String dpValue;
}
