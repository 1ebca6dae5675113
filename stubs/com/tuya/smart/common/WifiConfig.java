// Stand-in for the home SDK's Wi-Fi (EZ) pairing: it broadcasts the network and password to the
// devices waiting in EZ mode (PairingDevices); a device with the right password joins the router.
// With a connect listener the session then binds and activates it itself; with an AP listener it
// reports the device's connection and leaves activation to the device connector. The session ends
// (onConfigEnd) after the param's time unless cancelled.
package com.tuya.smart.common;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.home.sdk.api.config.IApConnectListener;
import com.tuya.smart.home.sdk.api.config.IConfig;
import com.tuya.smart.home.sdk.api.config.IConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class WifiConfig implements IConfig {
    static final int ERROR_WIFI = 1;
    static final int ERROR_PASSWORD = 2;
    static final Handler MAIN = new Handler(Looper.getMainLooper());

    final ConfigParam param;
    final IApConnectListener apListener;
    private final IConnectListener listener;
    boolean running;
    private final Runnable end = new Runnable() {
        @Override
        public void run() {
            running = false;
            if (listener != null) {
                listener.onConfigEnd();
            }
        }
    };

    WifiConfig(ConfigParam param, IConnectListener listener, IApConnectListener apListener) {
        this.param = param;
        this.listener = listener;
        this.apListener = apListener;
    }

    @Override
    public void start() {
        running = true;
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (running) {
                    pair();
                }
            }
        });
        MAIN.postDelayed(end, param.getTimeoutSeconds() * 1000L);
    }

    @Override
    public void cancel() {
        running = false;
        MAIN.removeCallbacks(end);
    }

    @Override
    public void onDestroy() {
        cancel();
    }

    void pair() {
        if (listener != null) {
            listener.onConfigStart();
        }
        String ssid = param.getSsid() == null ? PairingDevices.routerSsid() : param.getSsid();
        if (ssid == null || !ssid.equals(PairingDevices.routerSsid())) {
            if (listener != null) {
                listener.onWifiError("the phone is not connected to " + ssid);
            } else {
                apListener.onConfigError(ERROR_WIFI);
            }
            return;
        }
        for (DeviceBean bean : PairingDevices.waiting(false)) {
            if (!running) {
                return;
            }
            if (!PairingDevices.join(bean, ssid, param.getPassword())) {
                if (listener != null) {
                    listener.onActiveError(bean.getDevId(), "wrong Wi-Fi password");
                } else {
                    apListener.onConfigError(ERROR_PASSWORD);
                }
            } else if (listener != null) {
                listener.onDeviceFind(bean.getDevId());
                DeviceConnector.activate(bean, listener);
            } else {
                apListener.onDeviceConnect(bean.getDevId());
                apListener.onConfigSuccess();
            }
        }
    }
}
