/*
 * Maps each of four tunes to the string its data point takes; for example, RING_3 is written as
 * "3".
 */
package com.tuya.smart.camera.camerasdk.mode;

/**
 * The tune the paired ring plays.
 */
public enum DoorBellRingSoundsMode {
    RING_1("1"),
    RING_2("2"),
    RING_3("3"),
    RING_4("4");

    DoorBellRingSoundsMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }

    private String dpValue;
}
