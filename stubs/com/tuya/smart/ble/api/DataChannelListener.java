// Stand-in for the maker's BLE SDK data-channel callback.
package com.tuya.smart.ble.api;

public interface DataChannelListener {
    void onSuccess(String result);

    void onFail(int code, String msg);
}
