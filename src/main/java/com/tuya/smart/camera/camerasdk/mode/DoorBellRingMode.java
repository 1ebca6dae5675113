package com.tuya.smart.camera.camerasdk.mode;

/**
 * Pairing of a wireless ring with the doorbell: match a new ring or remove the paired one.
 */
public enum DoorBellRingMode {
    /**
     * The data point takes the strings "1" and "0", not booleans.
     */
    MATCH("1"),
    REMOVE("0");

    DoorBellRingMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }

    private String dpValue;
}
