package com.tuya.smart.camera.bean;

/**
 * Who shared a device with the signed-in user.
 */
public class ShareInfoBean {
    private String shareName;
    private String shareAccount;

    public String getShareName() {
        return shareName;
    }

    public void setShareName(String shareName) {
        this.shareName = shareName;
    }

    public String getShareAccount() {
        return shareAccount;
    }

    public void setShareAccount(String shareAccount) {
        this.shareAccount = shareAccount;
    }
}
