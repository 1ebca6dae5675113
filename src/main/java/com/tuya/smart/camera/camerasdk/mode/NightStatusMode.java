package com.tuya.smart.camera.camerasdk.mode;

/**
 * Night vision: automatic, always off or always on; each constant carries its data point string.
 */
public enum NightStatusMode {
    /**
     * AUTO is "0", so a zero value means automatic, not off.
     */
    AUTO("0"),
    CLOSE("1"),
    OPEN("2");

    NightStatusMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }

    private String dpValue;
}
