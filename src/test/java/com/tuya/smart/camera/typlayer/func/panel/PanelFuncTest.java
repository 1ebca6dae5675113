/*
 * Builds the seven panel functions on one camera instance. Its device has data point "101" set
 * true, and its P2P link is connected and talking. Each function's label and status is then read,
 * and the message it posts when operated is checked. A main-looper handler logs each message as
 * its what code plus its obj, so the order of the funcs array fixes the order of both the status
 * string and the sent list. The end checks that setStatus changes what getControlBean reports.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import static org.junit.Assert.assertEquals;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.bean.ControlFuncBean.STATUS;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.utils.Constants;
import com.tuya.smart.home.sdk.DeviceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PanelFuncTest {
    /**
     * Filled in delivery order, and only when the main looper is idled.
     */
    private final List<String> sent = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // A message with what 91293 and obj "talk-id" becomes "91293 talk-id"; a null obj
            // leaves the code alone.
            sent.add(msg.what + (msg.obj == null ? "" : " " + msg.obj));
            return true;
        }
    });

    @After
    public void tearDown() {
        // Drops the "cam1" instance so its connection and talk state do not carry into later
        // tests.
        TuyaCameraSDK.destroyCameraInstance("cam1");
    }

    @Test
    public void funcsShowCameraStateAndSendTheirCodes() {
        // The device store is shared, so it is reset before the data point is written.
        DeviceStore.reset();
        DeviceStore.getInstance().getDeviceBean("cam1").getDps().put("101", true);
        ITuyaSmartCamera camera = TuyaCameraSDK.getCameraInstance("cam1");
        camera.getCameraP2P().connect("uuid-cam1");
        camera.getCameraP2P().startAudioTalk();
        IPanelFunc[] funcs = {new BlubFunc(camera), new CutFunc(camera), new MonitorCheckFunc(camera), new PlaybackDateFunc(camera),
                new PtzFunc(camera, 1), new RecordFunc(camera), new TalkFunc(camera)};
        StringBuilder states = new StringBuilder();
        for (IPanelFunc func : funcs) {
            ControlFuncBean bean = func.getControlBean();
            states.append(bean.getName()).append(' ').append(bean.getStatus()).append(", ");
            func.onOperate("talk-id", handler);
        }
        // Delivers the queued handler messages before sent is checked.
        ShadowLooper.idleMainLooper();
        // The two SELECT entries, Light and Speak, match the data point set true and the audio
        // talk started above.
        assertEquals("Light SELECT, Screenshot UN_SELECT, Alarm UN_SELECT, Calendar UN_SELECT, Direction UN_SELECT, "
                + "Record UN_SELECT, Speak SELECT, ", states.toString());
        // The first function's ID is expected to be its drawable resource id as a string.
        assertEquals(String.valueOf(R.drawable.camera_bulb_switch_btn), funcs[0].getID());
        String pictures = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera";
        // Only Screenshot and Record send a path as obj: the Camera folder under external storage
        // and Constants.recordPath().
        assertEquals(Arrays.asList("91298", "91295 " + pictures, "91297", "91291", "91296", "91294 " + Constants.recordPath(),
                "91293 talk-id"), sent);

        funcs[6].setStatus(STATUS.UN_ENABLE);
        funcs[3].setStatus(STATUS.SELECT);
        assertEquals(STATUS.UN_ENABLE, funcs[6].getControlBean().getStatus());
        assertEquals(STATUS.SELECT, funcs[3].getControlBean().getStatus());
    }
}
