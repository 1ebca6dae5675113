/*
 * Checks the common camera screen set-up through a minimal subclass: a known device id from the
 * intent opens the screen with its toolbar title, CameraConstant.finishCamera closes it, and an
 * unknown id makes it finish at once.
 */
package com.tuya.smart.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.utils.CameraConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BaseCameraActivityTest {

    /**
     * Supplies only what the base screen needs: a layout with a toolbar, initToolbar and a title.
     */
    public static class TestCameraActivity extends BaseCameraActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.toolbar_top_view);
            initToolbar();
            setTitle("Chime");
        }

        @Override
        protected String getPageName() {
            return "TestCameraActivity";
        }
    }

    private static TestCameraActivity start(String devId) {
        // The device id travels in the extra_camera_uuid extra, which the base screen reads into
        // mDevId.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestCameraActivity.class)
                .putExtra("extra_camera_uuid", devId);
        ActivityController<TestCameraActivity> controller = Robolectric.buildActivity(TestCameraActivity.class, intent);
        // The theme is set on the created activity before setup runs the lifecycle, so the layout
        // inflates with the app theme.
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    @Test
    public void knownCameraOpensWithToolbarAndFinishCameraClosesIt() {
        TestCameraActivity activity = start("cam1");
        assertEquals("cam1", activity.mDevId);
        assertFalse(activity.isFinishing());
        assertEquals("Chime", ((TextView) activity.findViewById(R.id.toolbar_title)).getText().toString());

        CameraConstant.finishCamera();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void unknownCameraFinishes() {
        assertTrue(start("no-such-camera").isFinishing());
    }
}
