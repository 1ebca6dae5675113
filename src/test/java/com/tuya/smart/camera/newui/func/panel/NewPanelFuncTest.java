/*
 * One Robolectric test builds every panel function over camera "cam1" after connecting it and
 * starting audio talk. It records each function's name and status, operates each function once
 * with the id "id", and checks the messages a main-looper handler receives. Messages come in array
 * order because each one is posted to the same looper and drained in a single idle. Last, it
 * checks that setStatus changes the status that getControlBean reports.
 */
package com.tuya.smart.camera.newui.func.panel;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.camera.bean.ControlFuncBean.STATUS;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.home.sdk.DeviceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewPanelFuncTest {
    /**
     * Each message is recorded as its what code, followed by its obj when obj is not null.
     */
    private final List<String> sent = new ArrayList<>();

    @After
    public void tearDown() {
        TuyaCameraSDK.destroyCameraInstance("cam1");
    }

    @Test
    public void funcsFollowCameraAndSendTheirCodes() {
        DeviceStore.reset();
        // Set before the camera instance is made, so Light reports SELECT.
        DeviceStore.getInstance().getDeviceBean("cam1").getDps().put("101", true);
        ITuyaSmartCamera camera = TuyaCameraSDK.getCameraInstance("cam1");
        // Connecting and starting talk puts Speak in the SELECT state.
        camera.getCameraP2P().connect("uuid-cam1");
        camera.getCameraP2P().startAudioTalk();
        IPanelFunc[] funcs = {new BlubFunc(camera), new CutFunc(camera), new RecordFunc(camera), new TalkFunc(camera),
                new PtzFunc(camera, 1), new MonitorCheckFunc(camera), new PlayBackFunc(camera),
                new PlaybackDateFunc(camera, 2), new CloudStorageFunc(camera, 91292)};
        Handler handler = new Handler(Looper.getMainLooper(), msg -> sent.add(msg.what + (msg.obj == null ? "" : " " + msg.obj)));
        StringBuilder states = new StringBuilder();
        for (IPanelFunc func : funcs) {
            states.append(func.getControlBean().getName()).append(' ').append(func.getControlBean().getStatus()).append(", ");
            func.onOperate("id", handler);
        }
        ShadowLooper.idleMainLooper();
        assertEquals("Light SELECT, Screenshot UN_SELECT, Record UN_SELECT, Speak SELECT, Direction UN_SELECT, "
                + "Alarm UN_SELECT, Playback UN_ENABLE, Calendar UN_SELECT, Cloud storage UN_SELECT, ", states.toString());
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera";
        // Screenshot and record send the external storage "/Camera" folder, talk sends the "id"
        // passed to onOperate, and cloud storage sends the 91292 it was built with.
        assertEquals("[91298, 91295 " + folder + ", 91294 " + folder + ", 91293 id, 91296, 91297, 91299, 91291, 91292]",
                sent.toString());

        // funcs[0] is Light and funcs[6] is Playback, so both statuses differ from the ones
        // recorded above.
        funcs[0].setStatus(STATUS.UN_ENABLE);
        funcs[6].setStatus(STATUS.SELECT);
        assertEquals(STATUS.UN_ENABLE, funcs[0].getControlBean().getStatus());
        assertEquals(STATUS.SELECT, funcs[6].getControlBean().getStatus());
    }
}
