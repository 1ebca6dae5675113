// Stand-in for the maker's BLE SDK link to one device (obfuscated names kept as the app calls them):
// a, b are the write service and characteristic, c, d the notify service and characteristic, w() the
// device address and x() whether the device (the BluetoothKit device stand-in) is connected.
package com.tuya.smart.ble.model;

import com.inuker.bluetooth.library.BleDevice;

import java.util.UUID;

public class BLELinkModel {
    public UUID a;
    public UUID b;
    public UUID c;
    public UUID d;
    private final String mac;

    public BLELinkModel(String mac, UUID a, UUID b, UUID c, UUID d) {
        this.mac = mac;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    public String w() {
        return mac;
    }

    public boolean x() {
        BleDevice device = BleDevice.get(mac);
        return device != null && device.connected;
    }
}
