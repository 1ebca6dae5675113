/*
 * Runs an access-point style pairing. A WifiConfig is built with this object as its listener, and
 * so is an ApConfig when the builder has an SSID. A DeviceConnector handles the connect and
 * activation step. When a device reports connecting, onDeviceConnect hands its id and the
 * builder's SSID to the connector, and the connector's bind and activation results come back
 * through this object's own callback methods. Each callback passes the event on to the caller's
 * listener if one was supplied. start, cancel and onDestroy reach the base class, the WifiConfig
 * and the optional ApConfig, and cancel and onDestroy also reach the connector.
 */
package com.tuya.smart.common;

import com.tuya.smart.android.common.utils.LogUtils;
import com.tuya.smart.home.sdk.api.config.IApConnectListener;
import com.tuya.smart.home.sdk.api.config.IConfig;
import com.tuya.smart.home.sdk.api.config.IConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;

@Deprecated
public class ApConnectConfig extends ConfigBase implements IApConnectListener, IConfig {

    private static final String TAG = "TuyaSmartApConnect";
    private final ApConfigBuilder builder;
    /**
     * The caller's listener, which may be null, so every forwarding callback checks it first.
     */
    private IApConnectListener apListener;

    private WifiConfig wifiConfig;
    /**
     * Null when the builder had no SSID; start, cancel and onDestroy skip it in that case.
     */
    private ApConfig apConfig;
    /**
     * The builder's SSID, passed to the connector as the second argument of connect; it is null
     * when the builder had none.
     */
    private String ssid;

    private DeviceConnector connector;

    public ApConnectConfig(ApConfigBuilder builder) {
        this.builder = builder;
        configure(builder.getConfigParam());
        // Read before setApListener(this) is called on the same builder, so the stored listener is
        // the caller's and forwarding does not route events back into this object.
        this.apListener = builder.getApListener();
        wifiConfig = builder
                .setApListener(this)
                .buildWifiConfig();
        if (builder.getSsid() != null) {
            apConfig = builder
                    .setApListener(this)
                    .buildApConfig();
        }
        initConnector();
        this.ssid = builder.getSsid();
        // The static cache maps are replaced with empty ones each time an instance is built, so
        // entries from an earlier run are not carried into this one.
        ConfigCache.setResultMap(new HashMap());
        ConfigCache.setRecordMap(new HashMap());
    }

    private void initConnector() {
        // Only bind success, activation success and activation error are passed on to this object;
        // the connector's start, end, Wi-Fi error and device-found events are dropped.
        this.connector = new DeviceConnector(builder.getConnectorParam(),
                new IConnectListener() {
                    @Override
                    public void onConfigStart() {

                    }

                    @Override
                    public void onConfigEnd() {

                    }

                    @Override
                    public void onWifiError(String msg) {

                    }

                    @Override
                    public void onDeviceFind(String devId) {

                    }

                    @Override
                    public void onDeviceBindSuccess(DeviceBean deviceBean) {
                        ApConnectConfig.this.onDeviceBindSuccess(deviceBean);
                    }

                    @Override
                    public void onActiveSuccess(DeviceBean deviceBean) {
                        ApConnectConfig.this.onActiveSuccess(deviceBean);
                    }

                    @Override
                    public void onActiveError(String uuid, String errorMsg) {
                        ApConnectConfig.this.onActiveError(uuid, errorMsg);
                    }
                });
    }

    @Override
    public void start() {
        super.start();
        wifiConfig.start();
        if (apConfig != null) {
            apConfig.start();
        }
        // The start time is recorded only after the WifiConfig and any ApConfig have been started.
        ConfigCache.setStartTime(System.currentTimeMillis());
    }

    @Override
    public void cancel() {
        super.cancel();
        wifiConfig.cancel();
        if (apConfig != null) {
            apConfig.cancel();
        }
        connector.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        wifiConfig.onDestroy();
        if (apConfig != null) {
            apConfig.onDestroy();
        }
        connector.onDestroy();
    }

    @Override
    public void onDeviceConnect(String ssid) {
        if (this.apListener != null) {
            this.apListener.onDeviceConnect(ssid);
        }
        // The device id is the SSID reported in this callback, while connect receives the
        // builder's SSID from the field, which the parameter of the same name shadows.
        DeviceParams deviceParams = new DeviceParams();
        deviceParams.setId(ssid);
        deviceParams.setConnectEnabled(true);
        deviceParams.setActiveEnabled(true);
        connector.connect(deviceParams, this.ssid);
    }

    @Override
    public void onDeviceDisconnect(String ssid) {
        if (this.apListener != null) {
            this.apListener.onDeviceDisconnect(ssid);
        }
    }

    @Override
    public void onConfigSuccess() {
        // The server log entry records the builder's SSID under active_device, not the SSID of the
        // device that connected.
        LogUtils.logServer("wifi_config_ap",
                LogParams.build("active_device", ssid));
        if (this.apListener != null) {
            this.apListener.onConfigSuccess();
        }
    }

    @Override
    public void onConfigError(int respCode) {
        if (this.apListener != null) {
            this.apListener.onConfigError(respCode);
        }
    }

    @Override
    public void onActiveCommandError(int respCode) {
        if (this.apListener != null) {
            this.apListener.onActiveCommandError(respCode);
        }
    }

    @Override
    public void onActiveCommandSuccess() {
        if (this.apListener != null) {
            this.apListener.onActiveCommandSuccess();
        }
    }

    @Override
    public void onActiveSuccess(DeviceBean deviceBean) {
        // The base state is marked before the caller hears of the activation.
        super.markDeviceActive();
        if (this.apListener != null) {
            this.apListener.onActiveSuccess(deviceBean);
        }
    }

    @Override
    public void onDeviceBindSuccess(DeviceBean deviceBean) {
        if (this.apListener != null) {
            this.apListener.onDeviceBindSuccess(deviceBean);
        }
    }

    @Override
    public void onActiveError(String uuid, String errorMsg) {
        // Base handling of the failure runs first, then the caller is told.
        super.onActiveError(uuid, errorMsg);
        if (this.apListener != null) {
            this.apListener.onActiveError(uuid, errorMsg);
        }
    }
}
