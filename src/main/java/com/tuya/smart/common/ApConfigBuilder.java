package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.config.IApConnectListener;

/** Builds the Wi-Fi (EZ) and, when the param names a network, the AP (hotspot) parts of a combined session. */
@Deprecated
public class ApConfigBuilder {
    private final ConfigParam param;
    private IApConnectListener apListener;

    public ApConfigBuilder(ConfigParam param) {
        this.param = param;
    }

    public ConfigParam getConfigParam() {
        return param;
    }

    /** The device connector works with the same network and time as the session. */
    public ConfigParam getConnectorParam() {
        return param;
    }

    public String getSsid() {
        return param.getSsid();
    }

    public IApConnectListener getApListener() {
        return apListener;
    }

    public ApConfigBuilder setApListener(IApConnectListener apListener) {
        this.apListener = apListener;
        return this;
    }

    public WifiConfig buildWifiConfig() {
        // No IConnectListener here, so the Wi-Fi part reports only to the AP listener.
        return new WifiConfig(param, null, apListener);
    }

    public ApConfig buildApConfig() {
        // Both parts share the same param and the same listener.
        return new ApConfig(param, apListener);
    }
}
