package com.tuya.smart.camera.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.camera.R;
import com.tuya.smart.home.sdk.DeviceStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MoreMotionActivityTest {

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
        for (int i = 0; i < 25; i++) {
            messages.add(message("m" + i, 13, i));
        }
        messages.add(message("other", 15, 0));
        Cloud.STATE.put("camera.messages.cam1", messages);

        MoreMotionActivity activity = Robolectric.buildActivity(MoreMotionActivity.class, MoreMotionActivity
                .getCameraMoreMotionActivityIntent("cam1", "2020-09-13", RuntimeEnvironment.getApplication())).setup().get();
        ShadowLooper.idleMainLooper();
        RecyclerView list = (RecyclerView) activity.findViewById(R.id.camera_more_motion_rv);
        assertEquals("2020-09-13", ((TextView) activity.findViewById(R.id.motion_date_tv)).getText().toString());
        assertEquals(20, list.getAdapter().getItemCount());
        assertEquals("motion m24", ((TextView) list.getChildAt(0).findViewById(R.id.tv_motion_content)).getText().toString());

        list.fling(0, 20000);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(25, list.getAdapter().getItemCount());

        list.scrollToPosition(0);
        ShadowLooper.idleMainLooper();
        assertTrue(activity.getToolBar().getMenu().performIdentifierAction(R.id.action_choice, 0));
        list.getChildAt(0).performClick();
        list.getChildAt(1).performClick();
        Button confirm = (Button) activity.findViewById(R.id.camera_message_delete_confirm);
        assertEquals("Delete (2)", confirm.getText().toString());
        confirm.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(23, list.getAdapter().getItemCount());
        assertEquals(View.GONE, confirm.getVisibility());
        assertEquals(24, messages.size());

        activity.findViewById(R.id.motion_edit_iv).performClick();
        ShadowLooper.idleMainLooper();
        Dialog calendar = ShadowDialog.getLatestDialog();
        assertTrue(calendar.isShowing());
        calendar.findViewById(com.tuya.smart.cmera.uiview.R.id.id_tv_today).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_tv).getVisibility());
        assertFalse(activity.getToolBar().getMenu().findItem(R.id.action_choice).isEnabled());
    }
}
