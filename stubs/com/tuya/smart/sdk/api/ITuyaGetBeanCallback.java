// Stand-in for the maker's home SDK bean callback.
package com.tuya.smart.sdk.api;

public interface ITuyaGetBeanCallback<T> {
    void onResult(T bean);
}
