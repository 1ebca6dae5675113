/*
 * Static state shared by the pairing code: ConfigBase writes into whichever maps are current, and
 * the setters swap in new map objects. Only getting and setting the references is synchronized;
 * the HashMaps themselves are not synchronized once handed out.
 */
package com.tuya.smart.common;

import java.util.HashMap;

/** The results (device id -> error) and records (step -> time) of the current pairing session. */
public class ConfigCache {
    private static HashMap<String, Object> resultMap = new HashMap<>();
    private static HashMap<String, Object> recordMap = new HashMap<>();
    private static long startTime;

    public static synchronized void setResultMap(HashMap<String, Object> map) {
        resultMap = map;
    }

    public static synchronized HashMap<String, Object> getResultMap() {
        return resultMap;
    }

    public static synchronized void setRecordMap(HashMap<String, Object> map) {
        recordMap = map;
    }

    public static synchronized HashMap<String, Object> getRecordMap() {
        return recordMap;
    }

    public static synchronized void setStartTime(long time) {
        startTime = time;
    }
}
