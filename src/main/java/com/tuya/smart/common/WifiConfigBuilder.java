package com.tuya.smart.common;

/** The builder of the deprecated WifiConfigWrapper: the same Wi-Fi (EZ) session as ConfigBuilder. */
@Deprecated
public class WifiConfigBuilder extends ConfigBuilder {
    public WifiConfigBuilder(ConfigParam param) {
        // Adds nothing, so build() gives the same WifiConfig as ConfigBuilder.
        super(param);
    }
}
