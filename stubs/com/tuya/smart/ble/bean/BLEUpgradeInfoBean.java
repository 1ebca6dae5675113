// Stand-in for the maker's BLE SDK firmware upgrade info (upgradeStatus 1 = a newer version exists).
package com.tuya.smart.ble.bean;

public class BLEUpgradeInfoBean {
    public String currentVersion;
    public String version;
    public String url;
    public int upgradeStatus;
}
