// Stand-in for the maker's BLE SDK register answer: the virtual device id the cloud gave the uuid.
package com.tuya.smart.ble.bean;

public class BLERegisterBean {
    public String uuid;
    public String devId;
}
