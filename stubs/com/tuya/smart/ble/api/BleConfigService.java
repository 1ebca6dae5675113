// Stand-in for the maker's BLE pairing service, looked up by class name in the app's service registry.
package com.tuya.smart.ble.api;

public abstract class BleConfigService {
    public abstract void updateDeviceInfo(String data);

    public abstract void sendConfigProcess(String uuid, String gwId, int step, String devId, String result);
}
