/*
 * Thin wrappers over Android's Log: log and debug both write at debug level, while warn and error
 * use their own levels.
 */
package unnamed;

import android.util.Log;

/** The app's logger. */
public class LogUtil {
    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg, Throwable e) {
        Log.e(tag, msg, e);
    }
}
