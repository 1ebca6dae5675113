package com.hzy.tvmao.model.legacy.api;

/**
 * One reply of the IR / TV-guide server: code (1 = success), message and data.
 */
public class ApiResponse<T> {

    public int code;
    public String msg;
    /**
     * Null when the reply carries no data.
     */
    public T data;
}
