// Stand-in for the maker's home SDK firmware-upgrade listener.
package com.tuya.smart.sdk.api;

public interface IOtaListener {
    void onSuccess();

    void onFailure(String code, String error);

    void onProgress(int progress);
}
