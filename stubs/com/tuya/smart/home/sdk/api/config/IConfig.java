// Stand-in for the home SDK's pairing session API.
package com.tuya.smart.home.sdk.api.config;

public interface IConfig {
    void start();

    void cancel();

    void onDestroy();
}
