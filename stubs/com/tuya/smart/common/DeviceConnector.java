// Stand-in for the home SDK's device connector: binds a device that joined the router to the home
// (the device store) and activates it; a device that is not on the network fails to activate.
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.home.sdk.api.config.IConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DeviceConnector {
    private final IConnectListener listener;
    private boolean running;

    public DeviceConnector(ConfigParam param, IConnectListener listener) {
        this.listener = listener;
    }

    public void connect(final DeviceParams device, final String ssid) {
        running = true;
        WifiConfig.MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (!running) {
                    return;
                }
                DeviceBean bean = PairingDevices.joined(device.getId(), ssid);
                if (bean == null) {
                    listener.onActiveError(device.getId(), "the device is not on " + ssid);
                } else if (device.isActiveEnabled()) {
                    activate(bean, listener);
                }
            }
        });
    }

    public void stop() {
        running = false;
    }

    public void onDestroy() {
        stop();
    }

    static void activate(DeviceBean bean, IConnectListener listener) {
        DeviceStore.getInstance().addDevice(bean);
        listener.onDeviceBindSuccess(bean);
        listener.onActiveSuccess(bean);
    }
}
