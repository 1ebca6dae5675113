package unnamed;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Camera specifics of the firmware screen: a camera reboots into the new firmware, so the screen
 * stays on until the upgrade ends.
 */
public class CameraOtaUtils {

    public static void attach(Activity activity) {
        // The flag stays until the window goes away, so it ends when the activity closes.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }
}
