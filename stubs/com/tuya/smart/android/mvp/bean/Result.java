// Stand-in for the maker's MVP result bean: what a model's resultSuccess / resultError send as msg.obj.
package com.tuya.smart.android.mvp.bean;

public class Result {
    public Object obj;
    public String errorCode;
    public String error;

    public Result() {
    }

    public Result(String errorCode, String error) {
        this.errorCode = errorCode;
        this.error = error;
    }
}
