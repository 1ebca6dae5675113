// Stand-in for the maker's statistics SDK log entry (stored as JSON in the log database): the event
// key, its kind ("event" or "record"), time, values and the common parameters set at that time;
// Info is the device performance snapshot.
package com.tuya.smart.statsdk.bean;

import java.util.Map;

public class BigData {
    public String type;
    public String key;
    public long time;
    public Map<String, String> values;
    public Map<String, String> common;

    public static class Info {
        public String cpuUsage;
        public String memoryUsage;
        public String fps;
        public String appStartTimeConsuming;
        public String launchDate;
        public String disk;
        public String cpuArch;
    }
}
