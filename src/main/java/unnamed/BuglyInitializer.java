package unnamed;

import com.tuya.smart.android.common.utils.L;
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

/**
 * Crash reporting: while the open_bugly preference is on (the default), an uncaught exception is
 * written to files/crash.log before the previous handler runs.
 */
public class BuglyInitializer {

    private static Thread.UncaughtExceptionHandler previous;
    private static boolean started;

    public static synchronized void init() {
        // Runs at most once, and not at all while the preference is off.
        if (started || !PreferencesGlobalUtil.getBoolean("open_bugly", true)) {
            L.i("BuglyInitializer", "not started, running: " + started);
            return;
        }
        started = true;
        // Kept so crashes still reach it and so stop can put it back.
        previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable e) {
                File log = new File(AppServices.getAppContext().getFilesDir(), "crash.log");
                // Appends, so the file keeps every crash since it was made.
                try (PrintWriter out = new PrintWriter(new FileWriter(log, true))) {
                    e.printStackTrace(out);
                } catch (Exception ignored) {
                }
                // Runs even when the log write failed, so the crash is still handled as before.
                if (previous != null) {
                    previous.uncaughtException(thread, e);
                }
            }
        });
    }

    public static synchronized boolean isStarted() {
        return started;
    }

    /** Gives the crash handling back to the handler that was there before init. */
    public static synchronized void stop() {
        if (started) {
            // previous may be null, which leaves no default handler.
            Thread.setDefaultUncaughtExceptionHandler(previous);
            started = false;
        }
    }
}
