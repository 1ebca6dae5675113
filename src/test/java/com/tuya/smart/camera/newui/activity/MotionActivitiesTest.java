/*
 * Tests two motion screens. MotionMonitorActivity builds switch rows from device dps and writes
 * each change back to the device. MoreMotionActivity shows one day's motion messages from cloud
 * state, with paging, multi-select deletion and a calendar for changing the day. open seeds a
 * single device "mm1", builds the monitor screen and returns its list. Rows.of is compared against
 * strings of the form id, title and bracketed switch state. tearDown drops the "mm1" camera
 * instance.
 */
package com.tuya.smart.camera.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.activity.ScreenNapShotActivity;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.newui.Rows;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MotionActivitiesTest {
    /**
     * Holds the monitor screen built by the latest open call, so it is the second screen when a
     * test calls open twice.
     */
    private MotionMonitorActivity activity;

    @After
    public void tearDown() {
        TuyaCameraSDK.destroyCameraInstance("mm1");
    }

    private RecyclerView open(String dps) {
        // The instance and the store are cleared first, so each call starts with only "mm1" and
        // the given dps, even on a second call in the same test.
        TuyaCameraSDK.destroyCameraInstance("mm1");
        DeviceStore.reset();
        // The dps text is spliced into the JSON as given, so callers pass a JSON object literal.
        DeviceStore.getInstance().addDevice(JSON.parseObject("{devId:'mm1',uuid:'u-mm1',dps:" + dps + "}", DeviceBean.class));
        activity = Robolectric.buildActivity(MotionMonitorActivity.class,
                MotionMonitorActivity.getGotoMovementCheckActivityIntent("mm1", RuntimeEnvironment.getApplication())).setup().get();
        // Idles so that rows bound after setup are in place before the list is read.
        ShadowLooper.idleMainLooper();
        return (RecyclerView) activity.findViewById(R.id.rv_base_list);
    }

    /**
     * Sets the switch directly instead of clicking it. The row index is a child position, so that
     * many rows must already be laid out.
     */
    private static void turn(RecyclerView list, int row, boolean on) {
        ((CompoundButton) list.getChildAt(row).findViewById(com.tuya.smart.cmera.uiview.R.id.sb_item_switch)).setChecked(on);
    }

    @Test
    public void supportedRowsShowAndEachChangeIsPublished() {
        // Four dps give four rows. The area-setting row appears because '168' is true and '169'
        // holds an empty JSON object string.
        RecyclerView list = open("{'105':false,'140':false,'168':true,'169':'{}'}");
        assertEquals(Arrays.asList("MOTION_MONITOR Motion detection [off]", "SOUND_CHECK Sound detection [off]",
                "MOTION_SCREEN Motion area [on]", "MOTION_SCREEN_SETTING Set motion area"), Rows.of(list));
        // Turning motion area off removes the area-setting row, which leaves three rows.
        turn(list, 0, true);
        turn(list, 1, true);
        turn(list, 2, false);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("MOTION_MONITOR Motion detection [on]", "SOUND_CHECK Sound detection [on]",
                "MOTION_SCREEN Motion area [off]"), Rows.of(list));
        // The device store's value changed as well, which shows that the switch change was
        // published to the device.
        assertEquals(true, DeviceStore.getInstance().getDeviceBean("mm1").getDps().get("140"));
    }

    @Test
    public void unsupportedRowsHiddenAndAreaRowOpensAreaEditor() {
        // With only '105' supplied, the rows backed by absent dps are hidden.
        assertEquals(Arrays.asList("MOTION_MONITOR Motion detection [on]"), Rows.of(open("{'105':true}")));
        // With '168' and '169', row 0 is motion area and row 1 is its setting row, and clicking
        // row 1 must start the area editor.
        open("{'168':true,'169':'{}'}").getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        // activity now refers to the second screen, because open reassigns it.
        assertEquals(ScreenNapShotActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Builds a message at 10:minute local time on the given day of the fixed month. Dividing by
     * 1000 stores seconds and drops the milliseconds that Calendar.set leaves in place.
     */
    private static JSONObject message(String id, int day, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(2020, Calendar.SEPTEMBER, day, 10, minute, 0);
        JSONObject message = new JSONObject();
        message.put("id", id);
        message.put("time", c.getTimeInMillis() / 1000);
        message.put("msgContent", "motion " + id);
        return message;
    }

    @Test
    public void dayMessagesPagedSelectedDeletedAndAnEmptyDay() {
        DeviceStore.reset();
        Cloud.reset();
        List<JSONObject> messages = new ArrayList<>();
        // Adds 25 messages, m0 to m24, on day 13 at minutes 0 to 24.
        for (int i = 0; i < 25; i++) {
            messages.add(message("m" + i, 13, i));
        }
        // One message on another day that the day-13 list must leave out.
        messages.add(message("other", 15, 0));
        // The same list object is handed to the cloud state, so deletions made by the screen show
        // up in messages.
        Cloud.STATE.put("camera.messages.cam1", messages);

        MoreMotionActivity activity = Robolectric.buildActivity(MoreMotionActivity.class, MoreMotionActivity
                .getCameraMoreMotionActivityIntent("cam1", "2020-09-13", RuntimeEnvironment.getApplication())).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.camera_more_motion_rv);
        assertEquals("2020-09-13", ((TextView) activity.findViewById(R.id.motion_date_tv)).getText().toString());
        // The first page holds 20 of the 25 messages.
        assertEquals(20, list.getAdapter().getItemCount());
        // The newest message comes first: m24 has the latest minute.
        assertEquals("motion m24", ((TextView) list.getChildAt(0).findViewById(R.id.tv_motion_content)).getText().toString());

        // Flinging to the end and idling for up to 5 seconds lets the next page load. That gives
        // 25, with the other-day message still excluded.
        list.fling(0, 20000);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(25, list.getAdapter().getItemCount());

        // Scrolls back so that children 0 and 1 are the two newest messages.
        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        // Enters selection mode through the toolbar's choice item. performIdentifierAction returns
        // true only when the item was handled.
        assertTrue(((Toolbar) activity.findViewById(R.id.toolbar_top_view)).getMenu().performIdentifierAction(R.id.action_choice, 0));
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        Button confirm = (Button) activity.findViewById(R.id.camera_message_delete_confirm);
        // The count in the confirm label follows the number of selected rows.
        assertEquals("Delete (2)", confirm.getText().toString());
        confirm.performClick();
        ShadowLooper.idleMainLooper();
        // Two of the 25 are removed from the adapter, and the confirm button is hidden once the
        // delete is done.
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals(View.GONE, confirm.getVisibility());
        // The backing list drops from 26 to 24, which shows the delete reached cloud state.
        assertEquals(24, messages.size());

        activity.findViewById(R.id.motion_edit_iv).performClick();
        ShadowLooper.idleMainLooper();
        Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue(calendar.isShowing());
        // Picking today in the calendar selects a day with no seeded messages.
        calendar.findViewById(com.tuya.smart.cmera.uiview.R.id.id_tv_today).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_tv).getVisibility());
        // With nothing listed, the empty view is shown and selection mode can't be entered.
        assertFalse(((Toolbar) activity.findViewById(R.id.toolbar_top_view)).getMenu().findItem(R.id.action_choice).isEnabled());
    }
}
