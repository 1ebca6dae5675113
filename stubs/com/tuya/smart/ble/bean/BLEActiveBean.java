// Stand-in for the maker's BLE SDK activation answer.
package com.tuya.smart.ble.bean;

public class BLEActiveBean {
    public String devId;
    public String uuid;
    public String name;
    public String productKey;
}
