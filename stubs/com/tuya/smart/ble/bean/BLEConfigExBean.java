// Stand-in for the maker's BLE SDK activation-config bean: the pairing token the cloud gives a device uuid.
package com.tuya.smart.ble.bean;

public class BLEConfigExBean {
    public String uuid;
    public String productKey;
    public String token;
    public boolean registered;
}
