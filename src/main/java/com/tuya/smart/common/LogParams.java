package com.tuya.smart.common;

import java.util.HashMap;
import java.util.Map;

/** The parameters of one server log event. */
public class LogParams {
    public static Map<String, Object> build(String key, String value) {
        // A new mutable map on each call, so callers may add more entries.
        Map<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
