package com.tuya.smart.camera.newui.model;

import static org.junit.Assert.assertEquals;

import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.newui.Rows;
import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.home.sdk.DeviceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraModelsTest {
    private final List<String> sent = new ArrayList<>();
    private final SafeHandler handler = new SafeHandler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            sent.add(msg.what + " " + msg.arg1);
            return true;
        }
    });

    @Before
    public void setUp() {
        DeviceStore.reset();
        Cloud.reset();
    }

    @After
    public void tearDown() {
        TuyaCameraSDK.destroyCameraInstance("cam1");
    }

    @Test
    public void soundSensitivityChoicePublishesTheLevel() {
        DeviceStore.getInstance().getDeviceBean("cam1").getDps().put("141", "0");
        CameraSoundSensitivityModel model = new CameraSoundSensitivityModel(RuntimeEnvironment.getApplication(), "cam1", handler);
        assertEquals(Arrays.asList("SOUND_SENSITIVITY_0 Low sensitivity", "SOUND_SENSITIVITY_1 High sensitivity"),
                Rows.of(model.getListShowData()));
        model.onOperate("SOUND_SENSITIVITY_1", ICameraFunc.OPERATE_TYPE.CHECK, true);
        ShadowLooper.idleMainLooper();
        assertEquals("1", DeviceStore.getInstance().getDeviceBean("cam1").getDps().get("141"));
        assertEquals(Arrays.asList("1203 0"), sent);
    }

    @Test
    public void memoryPointsLoadSortedAndRename() {
        Cloud.STATE.put("camera.memory.points", JSON.parseArray("[{devId:'cam1',mpId:'10',name:'Door'},"
                + "{devId:'cam1',mpId:'2',name:'Gate'},{devId:'cam2',mpId:'3',name:'Shed'}]"));
        CloudPlatformModel model = new CloudPlatformModel(RuntimeEnvironment.getApplication(), "cam1", handler);
        model.requestMemoryPointList("cam1");
        ShadowLooper.idleMainLooper();
        assertEquals("Gate", model.getMemoryPointList().get(0).getName());
        assertEquals(2, model.getMemoryPointList().size());

        model.requestModifyPointName("Yard", "10", 1);
        model.requestModifyPointName("Yard", "99", 0);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("7001 0", "7002 0", "7002 1"), sent);
        assertEquals("Yard", model.getMemoryPointList().get(1).getName());
        assertEquals("Yard", ((com.alibaba.fastjson.JSONArray) Cloud.STATE.get("camera.memory.points")).getJSONObject(0).getString("name"));
    }
}
