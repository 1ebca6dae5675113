package com.tuya.smart.camera.bean;

/**
 * Who shared a device with the signed-in user.
 */
public class ShareInfoBean {
    /**
     * Null until setShareName is called.
     */
    private String shareName;

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }
}
