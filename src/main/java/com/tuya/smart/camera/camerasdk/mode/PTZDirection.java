package com.tuya.smart.camera.camerasdk.mode;

/**
 * Pan-tilt directions; each constant carries the string written to the PTZ control data point.
 */
public enum PTZDirection {
    /**
     * Clockwise from UP: "0" up, "1" right, "2" down, "3" left.
     */
    UP("0"),
    RIGHT("1"),
    DOWN("2"),
    LEFT("3");

    PTZDirection(String dpValue) {
        this.dpValue = dpValue;
    }

    public String getDpValue() {
        return dpValue;
    }

    private String dpValue;
}
