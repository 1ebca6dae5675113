package unnamed;

import android.text.TextUtils;

import java.util.TimeZone;

/**
 * Time-zone ids for the cloud: an id the cloud knows, the phone's own zone for an empty one.
 */
public class cdy {

    /** The canonical id of timezoneId, e.g. "GMT+8" becomes "GMT+08:00"; empty gives the default zone. */
    public static String a(String timezoneId) {
        if (TextUtils.isEmpty(timezoneId)) {
            return TimeZone.getDefault().getID();
        }
        return TimeZone.getTimeZone(timezoneId).getID();
    }
}
