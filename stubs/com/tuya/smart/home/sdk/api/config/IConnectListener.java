// Stand-in for the home SDK's listener of a pairing session.
package com.tuya.smart.home.sdk.api.config;

import com.tuya.smart.sdk.bean.DeviceBean;

public interface IConnectListener {
    void onConfigStart();

    void onConfigEnd();

    void onWifiError(String msg);

    void onDeviceFind(String devId);

    void onDeviceBindSuccess(DeviceBean deviceBean);

    void onActiveSuccess(DeviceBean deviceBean);

    void onActiveError(String uuid, String errorMsg);
}
