/*
 * Holds the strings devId and mpId, both package-private and unchecked, behind plain accessors.
 */
package com.tuya.smart.camera.camerasdk.bean;

public class MemoryPointData {
    String devId;
    String mpId;

    public String getDevId() {
        return devId;
    }

    public void setDevId(String devId) {
        this.devId = devId;
    }

    public String getMpId() {
        return mpId;
    }

    public void setMpId(String mpId) {
        this.mpId = mpId;
    }
}
