// Stand-in for BluetoothKit's notification callback (no registry serves BluetoothKit): onResponse tells
// whether the subscription took (0 = success), onNotify brings each value the device sends.
package com.inuker.bluetooth.library.connect.response;

import java.util.UUID;

public interface BleNotifyResponse {
    void onNotify(UUID service, UUID character, byte[] value);

    void onResponse(int code);
}
