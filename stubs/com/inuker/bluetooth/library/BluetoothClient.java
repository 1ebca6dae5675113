// Stand-in for BluetoothKit's client (no registry serves BluetoothKit): writes go to the device stand-in
// (BleDevice) of that address, and the values it sends reach the notification subscriber. Callbacks
// arrive on the main looper; a device that is absent or not connected fails with -1.
package com.inuker.bluetooth.library;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.inuker.bluetooth.library.connect.response.BleNotifyResponse;
import com.inuker.bluetooth.library.connect.response.BleWriteResponse;

import java.util.UUID;

public class BluetoothClient {
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    public BluetoothClient(Context context) {
    }

    public void write(String mac, final UUID service, final UUID character, final byte[] value, final BleWriteResponse response) {
        final BleDevice device = BleDevice.get(mac);
        final boolean ok = device != null && device.connected;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(ok ? 0 : -1);
                if (ok) {
                    device.onWrite(value.clone());
                }
            }
        });
    }

    public void notify(String mac, final UUID service, final UUID character, final BleNotifyResponse response) {
        final BleDevice device = BleDevice.get(mac);
        if (device != null) {
            device.subscribe(service, character, response);
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                response.onResponse(device != null ? 0 : -1);
            }
        });
    }
}
