// Stand-in for the maker's encrypted cloud request parameters; the in-process cloud reads them as plain ApiParams.
package com.tuya.smart.android.base;

public class EncryptApiParams extends ApiParams {
    public EncryptApiParams(String apiName, String apiVersion) {
        super(apiName, apiVersion);
    }
}
