/*
 * Checks the camera tool module through a React application context resumed with a Robolectric
 * activity, which the orientation checks later read back. It expects the module's name, a tip
 * shown as a toast, the status bar height returned through a callback in density-independent
 * units, and orientation codes 1 and 0 giving landscape and portrait.
 */
package com.tuya.smart.camera.reactnative.camera.panel;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.facebook.react.bridge.ReactApplicationContext;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class TYRCTCameraToolManagerTest {
    @Test
    public void moduleCalls() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        ReactApplicationContext context = new ReactApplicationContext(RuntimeEnvironment.getApplication());
        context.onResume(activity);
        TYRCTCameraToolManager module = new TYRCTCameraToolManager(context);
        assertEquals("TYRCTCameraToolManager", module.getName());

        module.showTip("Recording saved");
        assertEquals("Recording saved", ShadowToast.getTextOfLatestToast());

        // A one-element array lets the lambda store the callback result, since captured locals
        // must be effectively final.
        final Object[] height = new Object[1];
        module.getStatusBarHeight(args -> height[0] = args[0]);
        float density = activity.getResources().getDisplayMetrics().density;
        int px = activity.getResources().getDimensionPixelSize(
                activity.getResources().getIdentifier("status_bar_height", "dimen", "android"));
        assertTrue(px > 0);
        // The expected value is the system status bar pixel size divided by density and rounded,
        // e.g. 63 px at density 2.625 gives 24.
        assertEquals(Math.round(px / density), height[0]);

        module.setScreenOrientation(1);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        module.setScreenOrientation(0);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
    }
}
