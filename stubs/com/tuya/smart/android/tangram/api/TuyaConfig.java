// Stand-in for the maker's remote configuration (tangram): values by path and key, as the cloud
// delivered them, kept in the in-process cloud's state.
package com.tuya.smart.android.tangram.api;

import com.tuya.smart.android.network.Cloud;

import java.util.HashMap;
import java.util.Map;

public class TuyaConfig {
    private final String path;

    private TuyaConfig(String path) {
        this.path = path;
    }

    public static TuyaConfig path(String path) {
        return new TuyaConfig(path);
    }

    /** Stores a value as the cloud would deliver it. */
    @SuppressWarnings("unchecked")
    public static void put(String path, String key, Object value) {
        synchronized (Cloud.class) {
            Map<String, Object> values = (Map<String, Object>) Cloud.STATE.get("tangram:" + path);
            if (values == null) {
                values = new HashMap<>();
                Cloud.STATE.put("tangram:" + path, values);
            }
            values.put(key, value);
        }
    }

    @SuppressWarnings("unchecked")
    public boolean valueBoolean(String key, boolean def) {
        Object value;
        synchronized (Cloud.class) {
            Map<String, Object> values = (Map<String, Object>) Cloud.STATE.get("tangram:" + path);
            value = values == null ? null : values.get(key);
        }
        return value == null ? def : Boolean.parseBoolean(String.valueOf(value));
    }
}
