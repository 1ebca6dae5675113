/*
 * Robolectric tests drive the cloud video screen for camera "cam1". In the first, seeded cloud
 * state holds two clips, and the test checks that playback starts and that the snapshot, record,
 * mute and pause controls work. In the second, nothing is seeded and the screen must report that
 * there are no videos. open builds the screen through its own intent factory, and await polls a
 * text view while running main-looper work. tearDown removes both the activity and the camera
 * instance, so each test starts from nothing.
 */
package com.tuya.smart.camera.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.home.sdk.DeviceStore;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraCloudActivityTest {
    /**
     * Set by open and read by tearDown, so every test must call open before it ends.
     */
    private ActivityController<CameraCloudActivity> controller;

    @After
    public void tearDown() {
        // Runs pause, stop and destroy in lifecycle order, taking the screen down from the resumed
        // state that setup() left it in.
        controller.pause().stop().destroy();
        // Drops the "cam1" camera instance so the next test does not get one whose stream state
        // this test changed.
        TuyaCameraSDK.destroyCameraInstance("cam1");
    }

    private void open() {
        // setup() takes the activity through create, start and resume, so the screen's loading
        // begins here.
        controller = Robolectric.buildActivity(CameraCloudActivity.class,
                CameraCloudActivity.getCameraCloudActivityIntent("cam1", RuntimeEnvironment.getApplication())).setup();
    }

    private String text(int id) {
        return ((TextView) controller.get().findViewById(id)).getText().toString();
    }

    /**
     * Polls the view up to 300 times at 10 ms each, about 3 seconds in all, and stops as soon as
     * the text matches. Each pass idles the main looper so that results posted by background work
     * are applied.
     */
    private void await(int id, String text) throws InterruptedException {
        for (int i = 0; i < 300 && !text.equals(text(id)); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Repeats the check after the loop so that a timeout fails with the expected and actual
        // text rather than passing silently.
        assertEquals(text, text(id));
    }

    @Test
    public void firstDayPlaysAndItsControlsWork() throws Exception {
        // Both stores are reset first so that no device or cloud data from another test is
        // visible.
        DeviceStore.reset();
        Cloud.reset();
        // The two seeded clips are each 60 seconds long, for example 1600000060 - 1600000000, and
        // the clip count label is expected to read "2 clips".
        Cloud.STATE.put("camera.cloud.cam1", JSON.parseObject("{servedStatus:'running',encryptKey:'k1',authority:{token:'t1'},"
                + "clips:[{startTime:1600000000,endTime:1600000060},{startTime:1600000100,endTime:1600000160}]}"));
        // Permission is granted before the activity is built, because the snapshot and recording
        // below end with saved-to-album toasts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        open();
        CameraCloudActivity activity = controller.get();
        await(R.id.tv_cloud_clips, "2 clips");
        // "Pause" on the play button shows that playback of the first clip has started.
        await(R.id.btn_cloud_play, "Pause");
        // An empty status line means neither an error nor an empty-state message is shown.
        assertEquals("", text(R.id.tv_cloud_status));
        assertEquals("Sound on", text(R.id.btn_cloud_mute));

        activity.findViewById(R.id.btn_cloud_snapshot).performClick();
        // Idles so that the toast posted by the snapshot becomes the latest toast.
        ShadowLooper.idleMainLooper();
        assertEquals("The screenshot is saved in the album", ShadowToast.getTextOfLatestToast());
        Button record = (Button) activity.findViewById(R.id.btn_cloud_record);
        record.performClick();
        ShadowLooper.idleMainLooper();
        // While recording, the record button is selected and play is disabled.
        assertTrue(record.isSelected());
        assertFalse(activity.findViewById(R.id.btn_cloud_play).isEnabled());
        // A second click stops the recording and saves it.
        record.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("The video is saved in the album", ShadowToast.getTextOfLatestToast());

        // Reads the P2P stream directly so the mute button can be checked against the stream's
        // real state in CLOUD play mode.
        ICameraP2P stream = TuyaCameraSDK.getCameraInstance("cam1").getCameraP2P();
        assertEquals(ICameraP2P.UNMUTE, stream.getMute(ICameraP2P.PLAYMODE.CLOUD));
        activity.findViewById(R.id.btn_cloud_mute).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Sound off", text(R.id.btn_cloud_mute));
        assertEquals(ICameraP2P.MUTE, stream.getMute(ICameraP2P.PLAYMODE.CLOUD));
        // The second mute click and the pause click are both made before a single idle, and their
        // combined effects are checked together.
        activity.findViewById(R.id.btn_cloud_mute).performClick();
        activity.findViewById(R.id.btn_cloud_play).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Sound on", text(R.id.btn_cloud_mute));
        assertEquals(ICameraP2P.UNMUTE, stream.getMute(ICameraP2P.PLAYMODE.CLOUD));
        assertEquals("Play", text(R.id.btn_cloud_play));
    }

    @Test
    public void cameraWithoutServiceShowsNoData() throws Exception {
        // No cloud state is seeded for "cam1" here, and no permission is granted.
        DeviceStore.reset();
        Cloud.reset();
        open();
        // The screen is expected to end on its empty-state text.
        await(R.id.tv_cloud_status, "No cloud videos");
    }
}
