/*
 * Appends each message for a MAC address to that address's own file under the app's files
 * directory with a millisecond timestamp, and also echoes it to the log. record is synchronized,
 * so all threads share one writer path and the date format, which is not thread-safe, one call at
 * a time.
 */
package unnamed;

import com.tuya.smart.android.common.utils.L;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Keeps each BLE device's transfer log: files/ble_log/<address>.log, one timed line a message. */
public class LogRecorder {
    public static final LogRecorder instance = new LogRecorder();

    private final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);

    public synchronized void record(String mac, String message) {
        L.i("LogRecorder", mac + " " + message);
        File dir = new File(AppServices.getAppContext().getFilesDir(), "ble_log");
        dir.mkdirs();
        // Colons become underscores in the file name, and a null mac gives null.log; the true flag
        // appends instead of overwriting.
        try (FileWriter writer = new FileWriter(new File(dir, String.valueOf(mac).replace(':', '_') + ".log"), true)) {
            writer.write(format.format(new Date()) + " " + message + "\n");
        } catch (IOException e) {
            L.e("LogRecorder", "record: " + e.getMessage());
        }
    }
}
