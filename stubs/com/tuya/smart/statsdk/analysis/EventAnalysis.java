// Stand-in for the maker's statistics SDK event recorder (obfuscated names kept as called): b(key,
// values) stores an event, a(key, values) a record, each with the common parameters set by a(params),
// in the log database (LogDao).
package com.tuya.smart.statsdk.analysis;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.statsdk.bean.BigData;

import java.util.HashMap;
import java.util.Map;

import unnamed.LogDao;

public class EventAnalysis {
    private static final EventAnalysis INSTANCE = new EventAnalysis();
    private final Map<String, String> common = new HashMap<>();

    public static EventAnalysis a() {
        return INSTANCE;
    }

    public void b(String key, Map<String, String> values) {
        store("event", key, values);
    }

    public void a(String key, Map<String, String> values) {
        store("record", key, values);
    }

    public synchronized void a(Map<String, String> params) {
        common.clear();
        if (params != null) {
            common.putAll(params);
        }
    }

    private synchronized void store(String type, String key, Map<String, String> values) {
        BigData data = new BigData();
        data.type = type;
        data.key = key;
        data.time = System.currentTimeMillis();
        data.values = values;
        data.common = new HashMap<>(common);
        LogDao.insert(JSON.toJSONString(data));
    }
}
