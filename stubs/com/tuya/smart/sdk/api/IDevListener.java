// Stand-in for the maker's home SDK device listener: data points, removal and renaming of one device.
package com.tuya.smart.sdk.api;

public interface IDevListener {
    void onDpUpdate(String devId, String dpStr);

    void onRemoved(String devId);

    void onDevInfoUpdate(String devId);
}
