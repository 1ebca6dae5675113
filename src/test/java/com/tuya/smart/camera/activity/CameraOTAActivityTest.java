/*
 * Drives the camera firmware upgrade screen against the fake DeviceStore and Cloud. setUp resets
 * both and seeds the cloud with one pending upgrade of device bell1 from 1.0 to 2.0. Each test
 * opens the screen through its intent factory with a chosen calling activity, runs the main looper
 * so the upgrade ends, and reads the stored firmware back as JSON. The caller's class decides the
 * theme: a plain Activity gives night mode, and a CameraPanelActivity gives the day theme.
 */
package com.tuya.smart.camera.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.TypedValue;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.R;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.home.sdk.DeviceStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class CameraOTAActivityTest {
    private UpgradeInfoBean info;

    @Before
    public void setUp() {
        // The fakes keep static state, so both are reset before each test.
        DeviceStore.reset();
        Cloud.reset();
        info = new UpgradeInfoBean();
        info.setUpgradeStatus(1);
        info.setCurrentVersion("1.0");
        info.setVersion("2.0");
        Cloud.STATE.put("camera.firmware.bell1", Collections.singletonList(info));
    }

    private CameraOTAActivity open(String devId, Context caller) {
        // The intent factory receives the calling activity, from which the screen picks its theme.
        Intent intent = CameraOTAActivity.getGotoCameraOTAActivity(devId, info, caller);
        return Robolectric.buildActivity(CameraOTAActivity.class, intent).setup().get();
    }

    private static int background(Activity activity) {
        // Resolves colorBackground through the theme, following references, so day and night
        // backgrounds can be compared.
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(android.R.attr.colorBackground, value, true);
        return value.data;
    }

    private static String firmware() {
        // Serializes the stored upgrade entries so the tests can check currentVersion as text.
        return JSON.toJSONString(Cloud.STATE.get("camera.firmware.bell1"));
    }

    @Test
    public void upgradeRunsOnDeviceAndClosesInNightThemeOfOtherCallers() {
        CameraOTAActivity activity = open("bell1", Robolectric.buildActivity(Activity.class).get());
        assertTrue(activity.isNightMode());
        assertEquals(Configuration.UI_MODE_NIGHT_YES, activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK);
        assertEquals(0xFF303030, background(activity));
        assertEquals("Version 1.0 to 2.0", ((TextView) activity.findViewById(R.id.tv_ota_version)).getText().toString());
        // Draining the main looper runs the whole upgrade: progress reaches 100%, the stored
        // version becomes 2.0 and the screen closes.
        ShadowLooper.idleMainLooper();
        assertEquals("Upgrading 100%", ((TextView) activity.findViewById(R.id.tv_ota_progress)).getText().toString());
        assertTrue(firmware().contains("\"currentVersion\":\"2.0\""));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedUpgradeClosesAndPanelCallerKeepsDayTheme() {
        // An offline device makes the upgrade fail: the screen still closes, but the stored
        // version stays 1.0.
        DeviceStore.getInstance().getDeviceBean("bell1").setIsOnline(false);
        CameraOTAActivity activity = open("bell1", Robolectric.buildActivity(CameraPanelActivity.class).get());
        assertFalse(activity.isNightMode());
        assertEquals(0xFFFAFAFA, background(activity));
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
        assertTrue(firmware().contains("\"currentVersion\":\"1.0\""));
    }

    @Test
    public void unknownDeviceClosesScreen() {
        // A device id with no stored device closes the screen at once.
        assertTrue(open("no-such-camera", Robolectric.buildActivity(CameraSettingActivity.class).get()).isFinishing());
    }
}
