/*
 * Wraps an IConfig built by ConfigBuilder and sits between that config and the caller's
 * IConnectListener. Lifecycle calls run the ConfigBase step first and then reach the inner config.
 * Each callback is passed on to the caller's listener when one is present, and activation results
 * also update the base state.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.config.IConfig;
import com.tuya.smart.home.sdk.api.config.IConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

public class ConfigProxy extends ConfigBase implements IConfig, IConnectListener {
    private IConfig config;
    private IConnectListener listener;

    public ConfigProxy(ConfigBuilder builder) {
        configure(builder.getConfigParam());
        // Taken before the builder gets this object as its listener, so events reach the caller
        // instead of looping back here.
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
        // After a Wi-Fi error the inner config is cancelled directly, without the base-class step
        // that cancel() would also run.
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
        // Marks base success before forwarding, where the other wrappers call markDeviceActive
        // instead.
        super.markSuccess();
        if (this.listener != null) {
            this.listener.onActiveSuccess(deviceBean);
        }
    }

    @Override
    public void onActiveError(String uuid, String errorMsg) {
        // Base handling of the failure runs before the caller is notified.
        super.onActiveError(uuid, errorMsg);
        if (this.listener != null) {
            this.listener.onActiveError(uuid, errorMsg);
        }
    }
}
