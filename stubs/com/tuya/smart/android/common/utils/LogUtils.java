// Stand-in for the maker's platform SDK server-log helper: keeps the events it was given, in order.
package com.tuya.smart.android.common.utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LogUtils {
    public static final List<String> sent = new ArrayList<>();

    public static void logServer(String event, Map<String, Object> params) {
        sent.add(event + " " + params);
        L.i("LogUtils", event + " " + params);
    }
}
