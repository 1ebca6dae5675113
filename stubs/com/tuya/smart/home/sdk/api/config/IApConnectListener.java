// Stand-in for the home SDK's listener of a Wi-Fi + AP (hotspot) pairing session.
package com.tuya.smart.home.sdk.api.config;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface IApConnectListener {
    void onDeviceConnect(String devId);

    void onDeviceDisconnect(String devId);

    void onConfigSuccess();

    void onConfigError(int respCode);

    void onActiveCommandError(int respCode);

    void onActiveCommandSuccess();

    void onActiveSuccess(DeviceBean deviceBean);

    void onDeviceBindSuccess(DeviceBean deviceBean);

    void onActiveError(String uuid, String errorMsg);
}
