/*
 * Tests the camera SDK layer. CameraStrategy maps each provider to a player class. A camera
 * instance from TuyaCameraSDK publishes settings as data points of its DeviceBean and reports each
 * outcome as an event to listeners registered with CameraEventSender. setUp registers the listener
 * and tearDown removes it, and tearDown also destroys the cam1 instance so no cached camera
 * carries into the next test.
 */
package com.tuya.smart.camera.camerasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.tuya.smart.camera.camerasdk.event.CameraEventSender;
import com.tuya.smart.camera.camerasdk.event.CameraNotifyEvent;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.ChimeMode;
import com.tuya.smart.camera.camerasdk.mode.PIRMode;
import com.tuya.smart.camera.camerasdk.operate.dp.DpChime;
import com.tuya.smart.camera.camerasdk.tutk.TutkCamera;
import com.tuya.smart.camera.camerasdk.typlayer.player.TuyaCameraPlayer;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraSdkTest {

    /**
     * A plain list is enough because events arrive in onEventMainThread and are read only after
     * the main looper has been idled.
     */
    private final List<CameraNotifyModel> events = new ArrayList<>();
    private final CameraNotifyEvent listener = new CameraNotifyEvent() {
        @Override
        public void onEventMainThread(CameraNotifyModel model) {
            events.add(model);
        }
    };
    private DeviceBean bean;

    @Before
    public void setUp() {
        DeviceStore.reset();
        bean = DeviceStore.getInstance().getDeviceBean("cam1");
        CameraEventSender.register(listener);
    }

    @After
    public void tearDown() {
        CameraEventSender.unregister(listener);
        TuyaCameraSDK.destroyCameraInstance("cam1");
    }

    @Test
    public void strategyGivesPlayerPerProvider() {
        assertTrue(CameraStrategy.getCamera(CameraSdkProvider.TUTK) instanceof TutkCamera);
        assertTrue(CameraStrategy.getCamera(CameraSdkProvider.TUYA) instanceof TuyaCameraPlayer);
        // Both TUYA and TOCO map to the same player class, while a null provider throws
        // NullPointerException.
        assertTrue(CameraStrategy.getCamera(CameraSdkProvider.TOCO) instanceof TuyaCameraPlayer);
        try {
            CameraStrategy.getCamera(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void cameraPublishesDataPointsAndReportsChanges() {
        assertNull(TuyaCameraSDK.getCameraInstance("no-such-camera"));
        // dp "102" is added to cam1's bean before the camera instance is fetched.
        bean.getDps().put("102", false);
        ITuyaSmartCamera camera = TuyaCameraSDK.getCameraInstance("cam1");
        assertTrue(camera.isSupportWDR());
        assertFalse(camera.isSupportPIR());
        camera.enableWDR(true);
        camera.setPIR(PIRMode.HIGH);
        ShadowLooper.idleMainLooper();
        assertTrue(camera.isWDROpen());
        // PIRMode.HIGH is published and read back as the string "3". One event per call is
        // reported in call order, and the WDR event carries Boolean.TRUE.
        assertEquals("3", camera.getPIR());
        assertEquals(2, events.size());
        assertEquals(CameraNotifyModel.ACTION.WDR, events.get(0).getAction());
        assertEquals(Boolean.TRUE, events.get(0).getObj());
        assertEquals(CameraNotifyModel.ACTION.PIR, events.get(1).getAction());

        // With the device offline, turning WDR off reports STATUS_FAILED, and the camera still
        // reads WDR as open.
        bean.setIsOnline(false);
        camera.enableWDR(false);
        ShadowLooper.idleMainLooper();
        assertEquals(CameraNotifyModel.STATUS_FAILED, events.get(2).getStatus());
        assertTrue(camera.isWDROpen());
    }

    @Test
    public void enumDataPointIsPublishedAsItsStringAndReported() {
        TuyaCameraSDK.getCameraInstance("cam1");
        DpChime chime = new DpChime(bean);
        // The enum DIGITAL is published as "2". The CHIME_SIGNAL event succeeds and carries that
        // same string.
        chime.publishValue(ChimeMode.DIGITAL);
        ShadowLooper.idleMainLooper();
        assertEquals("2", chime.getCurValue());
        CameraNotifyModel model = events.get(0);
        assertEquals(CameraNotifyModel.ACTION.CHIME_SIGNAL, model.getAction());
        assertEquals(CameraNotifyModel.STATUS_SUCCESS, model.getStatus());
        assertEquals("2", model.getObj());
        try {
            // Publishing the raw string instead of a ChimeMode throws a RuntimeException whose
            // cause message is checked.
            chime.publishValue("2");
            fail();
        } catch (RuntimeException e) {
            assertEquals("segment fault.", e.getCause().getMessage());
        }
    }
}
