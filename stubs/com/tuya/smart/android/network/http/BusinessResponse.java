// Stand-in for the maker's cloud response: success flag, error code and message, the result's JSON text.
package com.tuya.smart.android.network.http;

public class BusinessResponse {
    private final boolean success;
    private final String errorCode;
    private final String errorMsg;
    private final String result;
    private final String apiName;

    public BusinessResponse(String apiName, boolean success, String errorCode, String errorMsg, String result) {
        this.apiName = apiName;
        this.success = success;
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
        this.result = result;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public String getResult() {
        return result;
    }

    public String getApiName() {
        return apiName;
    }
}
