/*
 * Sits between an IConfig built by WifiConfigBuilder and the caller's IConnectListener, and passes
 * each callback on when a listener was supplied. start, cancel and onDestroy each run the
 * ConfigBase step and then drive the inner config. A successful activation ends the whole run: the
 * base state is marked and cancel() stops both layers before the caller is told.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.config.IConfig;
import com.tuya.smart.home.sdk.api.config.IConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

@Deprecated
public class WifiConfigWrapper extends ConfigBase implements IConfig, IConnectListener {
    private IConfig config;
    private IConnectListener listener;

    public WifiConfigWrapper(WifiConfigBuilder builder) {
        configure(builder.getConfigParam());
        // Read before setListener(this), so the stored listener is the caller's rather than this
        // wrapper.
        this.listener = builder.getListener();
        this.config = builder
                .setListener(this)
                .build();
    }

    @Deprecated
    public void startConfig() {
        this.config.start();
    }

    @Deprecated
    public void cancelConfig() {
        this.config.cancel();
    }

    @Override
    public void start() {
        super.start();
        this.startConfig();
    }

    @Override
    public void cancel() {
        super.cancel();
        this.cancelConfig();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.config.onDestroy();
    }

    @Override
    public void onConfigStart() {
        if (this.listener != null) {
            this.listener.onConfigStart();
        }
    }

    @Override
    public void onConfigEnd() {
        if (this.listener != null) {
            this.listener.onConfigEnd();
        }
    }

    @Override
    public void onWifiError(String msg) {
        if (this.listener != null) {
            this.listener.onWifiError(msg);
        }
        // A Wi-Fi error cancels only the inner config, and the base-class cancel step is not run.
        this.config.cancel();
    }

    @Override
    public void onDeviceFind(String devId) {
        if (this.listener != null) {
            this.listener.onDeviceFind(devId);
        }
    }

    @Override
    public void onDeviceBindSuccess(DeviceBean deviceBean) {
        if (this.listener != null) {
            this.listener.onDeviceBindSuccess(deviceBean);
        }
    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        super.markDeviceActive();
        // Cancelling before notifying means the caller's callback runs after the pairing run has
        // already been stopped.
        cancel();
        if (this.listener != null) {
            this.listener.onActiveSuccess(deviceBean);
        }
    }

    @Override
    public void onActiveError(String uuid, String errorMsg) {
        // Base handling runs first, then the caller is told.
        super.onActiveError(uuid, errorMsg);
        if (this.listener != null) {
            this.listener.onActiveError(uuid, errorMsg);
        }
    }
}
