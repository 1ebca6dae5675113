/*
 * Tests the snapshot region screen. It shows the last saved camera snapshot, lets a drag view move
 * a rectangle over it, and on save publishes that rectangle into dp "169" as JSON in percent of
 * the picture, then closes. Cancel closes the screen without touching the dp. The screen qualifier
 * fixes a 1000 by 500 dp display at mdpi, where one dp is one pixel, so the percent-to-pixel
 * arithmetic in the drag test comes out in whole numbers.
 */
package com.tuya.smart.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.CameraMotionDesignatedScreenBean;
import com.tuya.smart.camera.utils.Constants;
import com.tuya.smart.home.sdk.DeviceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h500dp-mdpi")
public class ScreenNapShotActivityTest {

    @Before
    public void setUp() {
        DeviceStore.reset();
    }

    private static ScreenNapShotActivity open(String devId) {
        // Builds the screen from the intent its own static helper makes for the given device id.
        return Robolectric.buildActivity(ScreenNapShotActivity.class,
                ScreenNapShotActivity.getScreenNapShotActivityIntent(devId, RuntimeEnvironment.getApplication())).setup().get();
    }

    private static String region(String devId) {
        // String.valueOf lets the parse accept the dp whether it is stored as text or as another
        // object. Only the first region is read and returned as "x y xlen ylen".
        CameraMotionDesignatedScreenBean.Region region = JSON.parseObject(String.valueOf(DeviceStore.getInstance()
                .getDeviceBean(devId).getDps().get("169")), CameraMotionDesignatedScreenBean.class).getRegion0();
        return region.getX() + " " + region.getY() + " " + region.getXlen() + " " + region.getYlen();
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same and meta state is 0. The event goes straight to
        // the view's dispatchTouchEvent, without passing through the window.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void draggedRegionIsPublishedInPercentAndPageCloses() throws Exception {
        // A small PNG is written to the path the screen loads its picture from, so the ImageView
        // gets a drawable to check.
        File shot = new File(Constants.recordSnapshotPath(), "tuya_camera.png");
        shot.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(shot)) {
            Bitmap.createBitmap(16, 9, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ScreenNapShotActivity activity = open("bell1");
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_nap_shot)).getDrawable());
        View drag = activity.findViewById(R.id.snv_drag_view);
        // Idling lets the drag view finish any posted layout or setup before the touch sequence
        // starts.
        ShadowLooper.idleMainLooper();

        // stored region x 10 y 20 len 50 x 40 percent = pixels 100,100 - 600,300: drag it by 100,50
        touch(drag, MotionEvent.ACTION_DOWN, 150, 150);
        // The move is 100 px right and 50 px down from the down point at 150,150, which lies
        // inside the stored rectangle.
        touch(drag, MotionEvent.ACTION_MOVE, 250, 200);
        touch(drag, MotionEvent.ACTION_UP, 250, 200);
        activity.findViewById(R.id.dtv_napshot_save).performClick();
        ShadowLooper.idleMainLooper();

        // 100 px of a 1000 px width is 10 percent and 50 px of a 500 px height is also 10 percent.
        // So x goes from 10 to 20 and y from 20 to 30, while the lengths stay 50 and 40.
        assertEquals("20 30 50 40", region("bell1"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelClosesWithoutPublishing() {
        ScreenNapShotActivity activity = open("bell1");
        ShadowLooper.idleMainLooper();
        // The stored value is captured before cancelling, so the check after cancel compares
        // against exactly what was there.
        Object stored = DeviceStore.getInstance().getDeviceBean("bell1").getDps().get("169");
        activity.findViewById(R.id.dtv_napshot_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertEquals(stored, DeviceStore.getInstance().getDeviceBean("bell1").getDps().get("169"));
    }

    @Test
    public void deviceWithoutAreaSavesWholePicture() {
        // No region is dragged here. Saving for cam1 publishes the full picture, 0 0 100 100.
        ScreenNapShotActivity activity = open("cam1");
        ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.dtv_napshot_save).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("0 0 100 100", region("cam1"));
        assertTrue(activity.isFinishing());
    }
}
