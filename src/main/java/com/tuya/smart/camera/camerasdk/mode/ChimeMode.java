/*
 * Maps each chime choice to the string code used as its data-point value, from "0" to "3".
 */
package com.tuya.smart.camera.camerasdk.mode;

public enum  ChimeMode {
    NONE("0"),
    MECHIANEL("1"),
    DIGITAL("2"),
    WITHOUT("3");

    ChimeMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }

    private String dpValue;
}
