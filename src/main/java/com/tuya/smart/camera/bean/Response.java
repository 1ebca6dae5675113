/*
 * A plain envelope: a success flag, an error code and message for failures, and any data for the
 * page.
 */
package com.tuya.smart.camera.bean;

/**
 * The reply envelope handed back to a web page's bridge call.
 */
public class Response {
    /**
     * The two error codes defined here: the server call failed, or it answered without data.
     */
    public static final String REQUEST_SERVER_FAIL = "REQUEST_SERVER_FAIL";
    public static final String REQUEST_SERVER_NO_DATA = "REQUEST_SERVER_NO_DATA";

    /**
     * False until setSuccess(true), so a Response built without setting it reads as a failure.
     */
    private boolean success;
    private String errorCode;
    private String errorMsg;
    private Object data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
