/*
 * Holds the pairing param and an optional connect listener; build wraps both in a WifiConfig with
 * no AP listener.
 */
package com.tuya.smart.common;

import com.tuya.smart.home.sdk.api.config.IConfig;
import com.tuya.smart.home.sdk.api.config.IConnectListener;

/** Builds a Wi-Fi (EZ) pairing session that finds, binds and activates devices itself. */
public class ConfigBuilder {
    private final ConfigParam param;
    private IConnectListener listener;

    public ConfigBuilder(ConfigParam param) {
        this.param = param;
    }

    public ConfigParam getConfigParam() {
        return param;
    }

    public IConnectListener getListener() {
        return listener;
    }

    public ConfigBuilder setListener(IConnectListener listener) {
        this.listener = listener;
        return this;
    }

    public IConfig build() {
        // The third argument, the AP listener, is null here; ApConfigBuilder passes its own
        // listener in that place.
        return new WifiConfig(param, listener, null);
    }
}
