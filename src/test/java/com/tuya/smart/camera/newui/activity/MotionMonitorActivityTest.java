package com.tuya.smart.camera.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSON;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MotionMonitorActivityTest {

    @After
    public void tearDown() {
        TuyaCameraSDK.destroyCameraInstance("mm1");
    }

    private MotionMonitorActivity open(String dps) {
        TuyaCameraSDK.destroyCameraInstance("mm1");
        DeviceStore.reset();
        DeviceBean bean = JSON.parseObject("{devId:'mm1',name:'Hall',uuid:'u-mm1',dps:" + dps + "}", DeviceBean.class);
        DeviceStore.getInstance().addDevice(bean);
        MotionMonitorActivity activity = Robolectric.buildActivity(MotionMonitorActivity.class,
                MotionMonitorActivity.getGotoMovementCheckActivityIntent("mm1", RuntimeEnvironment.getApplication())).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static RecyclerView list(MotionMonitorActivity activity) {
        return (RecyclerView) activity.findViewById(R.id.rv_base_list);
    }

    @Test
    public void supportedRowsShowAndEachChangeIsPublished() {
        RecyclerView list = list(open("{'105':false,'140':false,'168':true,'169':'{}'}"));
        assertEquals(Arrays.asList("MOTION_MONITOR Motion detection [off]", "SOUND_CHECK Sound detection [off]",
                "MOTION_SCREEN Motion area [on]", "MOTION_SCREEN_SETTING Set motion area"), Rows.of(list));

        ((CompoundButton) list.getChildAt(0).findViewById(com.tuya.smart.cmera.uiview.R.id.sb_item_switch)).setChecked(true);
        ((CompoundButton) list.getChildAt(2).findViewById(com.tuya.smart.cmera.uiview.R.id.sb_item_switch)).setChecked(false);
        ShadowLooper.idleMainLooper();
        assertEquals(true, DeviceStore.getInstance().getDeviceBean("mm1").getDps().get("105"));
        assertEquals(Arrays.asList("MOTION_MONITOR Motion detection [on]", "SOUND_CHECK Sound detection [off]",
                "MOTION_SCREEN Motion area [off]"), Rows.of(list));
    }

    @Test
    public void unsupportedRowsHiddenAndAreaRowOpensAreaEditor() {
        assertEquals(Arrays.asList("MOTION_MONITOR Motion detection [on]"), Rows.of(list(open("{'105':true}"))));

        MotionMonitorActivity activity = open("{'168':true,'169':'{}'}");
        list(activity).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ScreenNapShotActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
