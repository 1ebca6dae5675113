// Stand-in for the maker's BLE SDK bean of a scanned device.
package com.tuya.smart.ble.bean;

public class BLEScanDevBean {
    public boolean isTuyaDevice;
    public String devUuId;
    public String deviceName;
    public String productId;
    public int deviceType;
}
