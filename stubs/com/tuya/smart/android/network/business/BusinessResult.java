// Stand-in for the maker's synchronous cloud result: the response and the typed result.
package com.tuya.smart.android.network.business;

import com.tuya.smart.android.network.http.BusinessResponse;

public class BusinessResult<T> {
    private final BusinessResponse response;
    private final T bizResult;

    public BusinessResult(BusinessResponse response, T bizResult) {
        this.response = response;
        this.bizResult = bizResult;
    }

    public BusinessResponse getResponse() {
        return response;
    }

    public T getBizResult() {
        return bizResult;
    }
}
