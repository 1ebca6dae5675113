package com.tuya.smart.camera.bean;

/**
 * Custom cruise time range as the device keeps it: {"t_start":"HH:mm","t_end":"HH:mm"}.
 */
public class CameraCruiseTimeBean {
    /**
     * Names follow the device's keys. Both are "HH:mm" text, e.g. t_start "08:00" and t_end
     * "20:00".
     */
    private String t_start;
    private String t_end;

    public String getT_start() {
        return t_start;
    }

    public void setT_start(String t_start) {
        this.t_start = t_start;
    }

    public String getT_end() {
        return t_end;
    }

    public void setT_end(String t_end) {
        this.t_end = t_end;
    }
}
