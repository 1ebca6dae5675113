package com.hzy.tvmao.task.result;

import com.hzy.tvmao.model.legacy.api.ApiResponse;

/**
 * What a task hands to its callback: the server's code (1 = success), message and data.
 */
public class TaskResult {

    public int code;
    public String msg;
    /**
     * Holds whatever the response carried: a bean, fastjson's JSON value, or null.
     */
    public Object data;

    /**
     * data is stored as given, null included.
     */
    public TaskResult(int code, String msg, Object data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    /**
     * A null response (the call failed) gives code 0 with no message or data.
     */
    public TaskResult(ApiResponse<?> res) {
        if (res != null) {
            code = res.code;
            msg = res.msg;
            data = res.data;
        }
    }
}
