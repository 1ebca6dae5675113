// Stand-in for the maker's firmware upgrade info bean.
package com.tuya.smart.android.device.bean;

import java.io.Serializable;

public class UpgradeInfoBean implements Serializable {
    private int upgradeStatus;
    private String version;
    private String currentVersion;

    public int getUpgradeStatus() {
        return upgradeStatus;
    }

    public void setUpgradeStatus(int upgradeStatus) {
        this.upgradeStatus = upgradeStatus;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getCurrentVersion() {
        return currentVersion;
    }

    public void setCurrentVersion(String currentVersion) {
        this.currentVersion = currentVersion;
    }
}
