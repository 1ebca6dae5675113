// Stand-in for the home SDK's AP (hotspot) pairing: the phone joins the hotspot of each device
// waiting in AP mode (PairingDevices) and sends it the network and password; a device with the
// right ones leaves its hotspot and joins the router.
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.config.IApConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class ApConfig extends WifiConfig {

    ApConfig(ConfigParam param, IApConnectListener apListener) {
        super(param, null, apListener);
    }

    @Override
    void pair() {
        for (DeviceBean bean : PairingDevices.waiting(true)) {
            if (!running) {
                return;
            }
            apListener.onDeviceConnect(bean.getDevId());
            if (PairingDevices.join(bean, param.getSsid(), param.getPassword())) {
                apListener.onActiveCommandSuccess();
                apListener.onDeviceDisconnect(bean.getDevId());
                apListener.onConfigSuccess();
            } else {
                apListener.onActiveCommandError(ERROR_PASSWORD);
            }
        }
    }
}
