// Stand-in for BluetoothKit's write callback (no registry serves BluetoothKit): code 0 is success.
package com.inuker.bluetooth.library.connect.response;

public interface BleWriteResponse {
    void onResponse(int code);
}
