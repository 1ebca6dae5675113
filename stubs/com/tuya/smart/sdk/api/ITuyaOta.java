// Stand-in for the maker's home SDK firmware-upgrade handle of one device (TuyaHomeSdk.newOTAInstance).
package com.tuya.smart.sdk.api;

public interface ITuyaOta {
    void setOtaListener(IOtaListener listener);

    void startOta();

    void onDestroy();
}
