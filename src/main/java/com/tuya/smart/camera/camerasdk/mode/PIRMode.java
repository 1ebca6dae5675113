package com.tuya.smart.camera.camerasdk.mode;

/**
 * Sensitivity of the passive infrared sensor; each constant carries the string written to its data point.
 */
public enum PIRMode {
    /**
     * CLOSE is "0", and higher sensitivity gives a higher digit, up to HIGH "3".
     */
    CLOSE("0"),
    LOW("1"),
    MIDDLE("2"),
    HIGH("3");

    PIRMode(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }

    private String dpValue;
}
