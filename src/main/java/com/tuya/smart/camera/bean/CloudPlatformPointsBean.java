package com.tuya.smart.camera.bean;

/**
 * A memory (collection) point of a PTZ camera: its number on the device (mpId, numeric text), its
 * name and the picture taken there.
 */
public class CloudPlatformPointsBean {
    private String devId;
    private String mpId;
    private String name;
    private String pic;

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPic() {
        return pic;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }
}
