// Stand-in for the maker's platform SDK helpers: the phone's time zone id.
package com.tuya.smart.android.common.utils;

import java.util.TimeZone;

public class TyCommonUtil {
    public static String getTimeZone() {
        return TimeZone.getDefault().getID();
    }
}
