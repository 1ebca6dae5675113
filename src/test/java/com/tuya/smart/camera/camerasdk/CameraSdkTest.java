package com.tuya.smart.camera.camerasdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.BitmapFactory;

import com.tuya.smart.camera.camerasdk.event.CameraEventSender;
import com.tuya.smart.camera.camerasdk.event.CameraNotifyEvent;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.ChimeMode;
import com.tuya.smart.camera.camerasdk.mode.PIRMode;
import com.tuya.smart.camera.camerasdk.operate.dp.DpChime;
import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.camerasdk.tutk.OnDelegateCameraListener;
import com.tuya.smart.camera.camerasdk.tutk.TutkCamera;
import com.tuya.smart.camera.camerasdk.typlayer.player.TuyaCameraPlayer;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraSdkTest {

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
        assertTrue(CameraStrategy.getCamera(CameraSdkProvider.TOCO) instanceof TuyaCameraPlayer);
        try {
            CameraStrategy.getCamera(null);
            fail();
        } catch (NullPointerException expected) {
        }
    }

    @Test
    public void playerConnectsSnapshotsRecordsAndTalks() throws Exception {
        final List<String> calls = new ArrayList<>();
        ICameraP2P player = CameraStrategy.getCamera(CameraSdkProvider.TUYA);
        player.setOnDelegateCameraListener((OnDelegateCameraListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[]{OnDelegateCameraListener.class}, (proxy, method, args) -> calls.add(method.getName())));
        player.createDevice("cam1", "uuid-cam1");
        player.connect("uuid-cam1");
        player.startPreview();
        player.startAudioTalk();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cam");
        assertEquals(0, player.snapshot(dir.getPath(), "shot.png"));
        assertNotNull(BitmapFactory.decodeFile(new File(dir, "shot.png").getPath()));
        assertEquals(0, player.startRecordLocalMp4(dir.getPath(), "rec.mp4", null));
        assertTrue(player.isRecording());
        assertEquals(0, player.stopRecordLocalMp4());
        assertTrue(new File(dir, "rec.mp4").length() > 0);
        player.setMute(ICameraP2P.PLAYMODE.LIVE, ICameraP2P.MUTE);
        ShadowLooper.idleMainLooper();
        assertTrue(player.isTalking());
        assertEquals(ICameraP2P.MUTE, player.getMute(ICameraP2P.PLAYMODE.LIVE));
        assertEquals("[onChannel0StartSuccess, onreceiveFrameDataCallback, onSpeakSuccessCallback, snapshotCallback,"
                + " onPreviewMuteOperateSuccess]", calls.toString());
    }

    @Test
    public void cameraPublishesDataPointsAndReportsChanges() {
        assertNull(TuyaCameraSDK.getCameraInstance("no-such-camera"));
        bean.getDps().put("102", false);
        ITuyaSmartCamera camera = TuyaCameraSDK.getCameraInstance("cam1");
        assertTrue(camera.isSupportWDR());
        assertFalse(camera.isSupportPIR());
        camera.enableWDR(true);
        camera.setPIR(PIRMode.HIGH);
        ShadowLooper.idleMainLooper();
        assertTrue(camera.isWDROpen());
        assertEquals("3", camera.getPIR());
        assertEquals(2, events.size());
        assertEquals(CameraNotifyModel.ACTION.WDR, events.get(0).getAction());
        assertEquals(Boolean.TRUE, events.get(0).getObj());
        assertEquals(CameraNotifyModel.ACTION.PIR, events.get(1).getAction());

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
        chime.publishValue(ChimeMode.DIGITAL);
        ShadowLooper.idleMainLooper();
        assertEquals("2", chime.getCurValue());
        CameraNotifyModel model = events.get(0);
        assertEquals(CameraNotifyModel.ACTION.CHIME_SIGNAL, model.getAction());
        assertEquals(CameraNotifyModel.STATUS_SUCCESS, model.getStatus());
        assertEquals("2", model.getObj());
        try {
            chime.publishValue("2");
            fail();
        } catch (RuntimeException e) {
            assertEquals("segment fault.", e.getCause().getMessage());
        }
    }
}
