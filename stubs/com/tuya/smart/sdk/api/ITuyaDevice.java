// Stand-in for the maker's home SDK device handle (see TuyaHomeSdk.newDeviceInstance).
package com.tuya.smart.sdk.api;

public interface ITuyaDevice {
    void publishDps(String dps, IResultCallback callback);

    void renameDevice(String name, IResultCallback callback);

    void removeDevice(IResultCallback callback);

    void registerDevListener(IDevListener listener);

    void unRegisterDevListener();

    void onDestroy();
}
