/*
 * Robolectric tests that drive the chime type picker and the chime settings screen by clicks, then
 * check what each screen wrote into bell1's data points in the shared DeviceStore. Across these
 * tests, dp "165" holds the chosen type as a string ("1" after mechanical, "2" after digital) and
 * dp "166" holds the run time in minutes as an integer. Every click goes through a helper that
 * idles the main looper afterwards. This lets posted UI work and publish callbacks finish before
 * the next step or assertion.
 */
package com.tuya.smart.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.camera.R;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ChimeActivitiesTest {
    /**
     * The bean the assertions read after a screen publishes. Tests also flip its online flag, so
     * they rely on the screens updating and checking this same store entry.
     */
    private DeviceBean bell;

    @Before
    public void setUp() {
        // Resetting before the lookup gives every test fresh dps. Without it, a value published in
        // one test, such as "2" from the settings test, would still be there when the next test
        // starts.
        DeviceStore.reset();
        bell = DeviceStore.getInstance().getDeviceBean("bell1");
    }

    /**
     * Launches the picker through its own static helper, with request code 7, from a plain started
     * activity. It then builds the picker from the intent that helper started, so the test sees
     * the same extras a real launch passes.
     */
    private SelectBellTypeActivity openPicker() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectBellTypeActivity.gotoSelectBellTypeActivity("bell1", caller, 7);
        Intent intent = shadowOf(caller).getNextStartedActivityForResult().intent;
        return Robolectric.buildActivity(SelectBellTypeActivity.class, intent).setup().get();
    }

    /**
     * Idling after each click, not once at the end, means a click that posts work (a toast, a
     * publish result, finish) has its effect before the following click reads the view state.
     */
    private static void click(Activity activity, int id, int times) {
        for (int i = 0; i < times; i++) {
            activity.findViewById(id).performClick();
            ShadowLooper.idleMainLooper();
        }
    }

    /**
     * Returns the drawable resource id the ImageView's drawable was created from, read through its
     * Robolectric shadow. This lets the test tell which icon is set without comparing pixels.
     */
    private static int icon(Activity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    /**
     * Assumes the ImageView holds a BitmapDrawable; any other drawable type throws
     * ClassCastException here.
     */
    private static Bitmap picture(Activity activity, int id) {
        return ((BitmapDrawable) ((ImageView) activity.findViewById(id)).getDrawable()).getBitmap();
    }

    private static String runTime(Activity activity) {
        return ((TextView) activity.findViewById(R.id.tv_run_time)).getText().toString();
    }

    /**
     * Native graphics mode is set so the bitmaps compared with sameAs below carry rendered pixels.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void pickerStepsRunTimeWithinLimitsAndPublishesChoice() {
        SelectBellTypeActivity activity = openPicker();
        View finish = activity.findViewById(R.id.bt_chime_finish);
        // Before any type is chosen, both the finish button and the run time row are hidden.
        assertEquals(View.GONE, finish.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rl_chime_run_time).getVisibility());

        click(activity, R.id.digital_layout, 1);
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_digital)).isChecked());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rl_chime_run_time).getVisibility());
        assertEquals(View.VISIBLE, finish.getVisibility());

        // Nine clicks bring the text to "Run time: 10 min", and the add icon switches to its
        // cannot picture there. The test treats 10 as the upper limit.
        click(activity, R.id.iv_add_time, 9);
        assertEquals("Run time: 10 min", runTime(activity));
        assertEquals(R.drawable.camera_chime_add_cannot, icon(activity, R.id.iv_add_time));
        // Slot 0 holds the add button as unusable and slot 1 the minus button as usable, both at
        // the top limit. Slots 2 and 3 are filled at the bottom limit.
        Bitmap[] shown = {picture(activity, R.id.iv_add_time), picture(activity, R.id.iv_minus_time), null, null};
        // Twelve clicks are more than the nine steps from 10 down to 1. The extra clicks must
        // leave the value at 1, with the minus icon disabled and the add icon usable again.
        click(activity, R.id.iv_minus_time, 12);
        assertEquals("Run time: 1 min", runTime(activity));
        assertEquals(R.drawable.camera_chime_minus_cannot, icon(activity, R.id.iv_minus_time));
        assertEquals(R.drawable.camera_chime_minutes_add, icon(activity, R.id.iv_add_time));
        shown[2] = picture(activity, R.id.iv_add_time);
        shown[3] = picture(activity, R.id.iv_minus_time);
        // + and -, usable or not: four pictures a user tells apart
        for (int i = 0; i < shown.length; i++) {
            // Compares every pair of the four pictures, six comparisons in all, so any two that
            // render identically fail with their indexes in the message.
            for (int j = i + 1; j < shown.length; j++) {
                assertFalse(i + " looks like " + j, shown[i].sameAs(shown[j]));
            }
        }

        // Choosing no chime hides the run time row; the finish button disappears as well.
        click(activity, R.id.cb_without, 1);
        assertEquals(View.GONE, activity.findViewById(R.id.rl_chime_run_time).getVisibility());
        click(activity, R.id.without_layout, 1);
        assertEquals(View.GONE, finish.getVisibility());
        // Mechanical is chosen while the run time still stands at 1, so finishing publishes type
        // "1" and run time 1, then closes the picker.
        click(activity, R.id.machanical_layout, 1);
        click(activity, R.id.bt_chime_finish, 1);
        assertEquals("1", bell.getDps().get("165"));
        assertEquals(1, bell.getDps().get("166"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pickerShowsFailToastWhenPublishFails() {
        SelectBellTypeActivity activity = openPicker();
        // With bell1 offline, the publish of digital fails. The screen shows the "Failed" toast,
        // stays open, and dp "165" keeps the "1" it held before rather than "2".
        bell.setIsOnline(false);
        click(activity, R.id.digital_layout, 1);
        click(activity, R.id.bt_chime_finish, 1);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals("1", bell.getDps().get("165"));
    }

    @Test
    public void settingsShowCurrentChimeAndSaveChangesOnBack() {
        // The helper returns the launch intent instead of starting it. The screen opens showing
        // the stored chime: mechanical with 3 minutes.
        Intent intent = SettingBellChimeActivity.gotoSettingBellChimeActivity("bell1", RuntimeEnvironment.getApplication());
        SettingBellChimeActivity activity = Robolectric.buildActivity(SettingBellChimeActivity.class, intent).setup().get();
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_mechanical)).isChecked());
        assertEquals("Run time: 3 min", runTime(activity));

        // Choosing digital unchecks mechanical, so the two check boxes act as a single choice.
        click(activity, R.id.lv_digital, 1);
        assertTrue(((CheckBox) activity.findViewById(R.id.cb_digital)).isChecked());
        assertFalse(((CheckBox) activity.findViewById(R.id.cb_mechanical)).isChecked());
        click(activity, R.id.iv_add_time, 1);
        assertEquals("Run time: 4 min", runTime(activity));
        // Nothing is checked as published until back is pressed. After idling, dp "165" holds "2"
        // for digital and dp "166" holds 4, the stored 3 plus one add click, and the screen is
        // finishing.
        activity.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("2", bell.getDps().get("165"));
        assertEquals(4, bell.getDps().get("166"));
        assertTrue(activity.isFinishing());
    }
}
