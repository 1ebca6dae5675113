/*
 * Shows the PTZ panel in an activity and feeds raw touches to its pad. A press near the right edge
 * at mid-height is expected to report RIGHT, lifting to report release, and a press near the top
 * at mid-width to report UP. A click on the title layout is expected to hide the panel and clear
 * its shown flag.
 */
package com.tuya.smart.camera.widget;

import static org.junit.Assert.*;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.mode.PTZDirection;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class PTZPopupWindowTest {
    @Test
    public void padReportsDirectionAndRelease() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        PTZPopupWindow panel = new PTZPopupWindow(activity);
        activity.setContentView(panel);
        panel.setShow(true);
        // Lays out the panel so the pad has a real width and height for the touch coordinates.
        ShadowLooper.idleMainLooper();
        final List<String> got = new ArrayList<>();
        panel.setmPtzLisenter(new PTZControlView.OnPTZTouchLisenter() {
            public void onPTZPress(PTZDirection direction) { got.add(direction.name()); }
            public void onPTZRelease() { got.add("release"); }
        });
        View pad = panel.findViewById(R.id.ptz_control);
        float w = pad.getWidth(), h = pad.getHeight();
        // Five pixels in from the right edge, at half height.
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w - 5, h / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, w - 5, h / 2, 0));
        pad.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, w / 2, 5, 0));
        // The second press has no matching up event, so only one release is logged.
        assertEquals("[RIGHT, release, UP]", got.toString());

        panel.findViewById(R.id.ptz_title_layout).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertFalse(panel.isShow());
    }
}
