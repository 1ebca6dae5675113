package com.tuya.smart.camera.bean;

/**
 * A memory (collection) point of a PTZ camera: its number on the device (mpId, numeric text) and
 * its name.
 */
public class CloudPlatformPointsBean {
    /**
     * Numeric text such as "3". It is kept as a String, so compare it as text or parse it first.
     */
    private String mpId;
    private String name;

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
