/*
 * Keeps one process-wide map from string keys to arbitrary values, created on the first
 * getInstance call through the nested Holder class; putKey replaces any value under the same key,
 * and onDestroy empties the map.
 */
package com.tuya.smart.android.device.utils;

import java.util.HashMap;

public class TuyaCache {

    private HashMap<String, Object> mHashMap = new HashMap<>(16);

    private TuyaCache() {
    }

    static class Holder {
        static TuyaCache tuyaCache = new TuyaCache();

        private Holder() {
        }
    }

    public static TuyaCache getInstance() {
        return Holder.tuyaCache;
    }

    public void putKey(String key, Object value) {
        mHashMap.put(key, value);
    }

    public Object getKey(String key) {
        return mHashMap.get(key);
    }

    public void onDestroy() {
        mHashMap.clear();
    }
}
