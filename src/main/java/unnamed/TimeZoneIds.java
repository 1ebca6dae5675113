package unnamed;

import android.text.TextUtils;

import java.util.TimeZone;

/**
 * Time-zone ids for the cloud: an id the cloud knows, the phone's own zone for an empty one.
 */
public class TimeZoneIds {

    /** The canonical id of timezoneId, e.g. "GMT+8" becomes "GMT+08:00"; empty gives the default zone. */
    public static String canonicalId(String timezoneId) {
        if (TextUtils.isEmpty(timezoneId)) {
            return TimeZone.getDefault().getID();
        }
        // TimeZone turns an id it does not know into GMT rather than throwing.
        return TimeZone.getTimeZone(timezoneId).getID();
    }
}
