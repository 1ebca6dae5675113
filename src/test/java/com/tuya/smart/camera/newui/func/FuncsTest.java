/*
 * One Robolectric test builds several settings functions over camera "cam1". It checks each
 * function's support flag against dps, the rows it yields and the effect of operating it. A
 * handler on the main looper records the what code of every message the functions send.
 */
package com.tuya.smart.camera.newui.func;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.newui.Rows;
import com.tuya.smart.home.sdk.DeviceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FuncsTest {

    @After
    public void tearDown() {
        TuyaCameraSDK.destroyCameraInstance("cam1");
    }

    @Test
    public void wdrWatermarkCloudStoreAndWarningRows() {
        DeviceStore.reset();
        // The instance is dropped so getCameraInstance below is built after these dps are set.
        TuyaCameraSDK.destroyCameraInstance("cam1");
        // The reset store already holds a "cam1" bean, and its dps are written before the camera
        // is made.
        DeviceStore.getInstance().getDeviceBean("cam1").getDps().put("102", false);
        DeviceStore.getInstance().getDeviceBean("cam1").getDps().put("109", true);
        ITuyaSmartCamera camera = TuyaCameraSDK.getCameraInstance("cam1");
        Context context = RuntimeEnvironment.getApplication();
        final List<Integer> sent = new ArrayList<>();
        // The callback returns the result of sent.add, which is true, so each message counts as
        // handled.
        Handler handler = new Handler(Looper.getMainLooper(), msg -> sent.add(msg.what));

        FuncWDR wdr = new FuncWDR(camera);
        assertTrue(wdr.isSupport());
        assertEquals(Arrays.asList("WDR WDR [off]"), Rows.of(wdr.getDisplayableItemClassType(context)));
        // Switching on updates the WDR row once the looper has idled.
        wdr.onOperate("WDR", ICameraFunc.OPERATE_TYPE.SWITCH, true, handler);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("WDR WDR [on]"), Rows.of(wdr.getDisplayableItemClassType(context)));
        // The watermark function reports no support with these dps.
        assertFalse(new FuncWaterMark(camera).isSupport());

        FuncVideoCloudStore store = new FuncVideoCloudStore(1223, camera);
        assertTrue(store.isSupport());
        // The first row is a section header with a blank id, which is why its string starts with a
        // space.
        assertEquals(Arrays.asList(" Value-added services", "FuncVideoCloudStore Cloud storage"),
                Rows.of(store.getDisplayableItemClassType(context)));
        // Clicking the cloud storage row sends the id the function was built with, 1223, but only
        // once the looper runs.
        store.onOperate(store.getId(), ICameraFunc.OPERATE_TYPE.CLICK, false, handler);
        // The warning row takes its id from the number it was built with.
        assertEquals(Arrays.asList("7 The cloud storage service is about to expire"),
                Rows.of(new FuncVideoCloudStorageWarning(7).getDisplayableItemClassType(context)));
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1223), sent);
    }
}
