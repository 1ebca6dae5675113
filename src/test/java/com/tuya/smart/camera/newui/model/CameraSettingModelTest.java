/*
 * Tests the settings-list model and two smaller models over a fake device and fake cloud state.
 * model resets the stores, adds device "cs1" with the given share flag and dps, seeds two
 * third-party controls and registers a device service that records removed ids. It then builds the
 * model with a handler that records each message's what code, plus the error code when the message
 * carries a Result with one. Rows.of renders rows as id and title strings so that whole lists can
 * be compared.
 */
package com.tuya.smart.camera.newui.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.bean.Result;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.camerasdk.mode.PIRMode;
import com.tuya.smart.camera.newui.Rows;
import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.commonbiz.api.AbsDeviceService;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AppServices;

@RunWith(RobolectricTestRunner.class)
public class CameraSettingModelTest {
    /**
     * Holds Integer codes and "code error" strings side by side, which is why it is a
     * List<Object>.
     */
    private final List<Object> sent = new ArrayList<>();
    private final List<String> removed = new ArrayList<>();
    /**
     * For the smaller models, which report through arg1, this records "what arg1".
     */
    private final SafeHandler argHandler = new SafeHandler(msg -> sent.add(msg.what + " " + msg.arg1));

    @After
    public void tearDown() {
        TuyaCameraSDK.destroyCameraInstance("cs1");
        TuyaCameraSDK.destroyCameraInstance("cam1");
    }

    private CameraSettingModel model(boolean share, String dps) {
        // The instance and both stores are cleared, so calling model twice in a test gives a fresh
        // device each time.
        TuyaCameraSDK.destroyCameraInstance("cs1");
        DeviceStore.reset();
        Cloud.reset();
        DeviceStore.getInstance().addDevice(JSON.parseObject("{devId:'cs1',name:'Hall',uuid:'u-cs1',uiName:'commonCamera',"
                + "attribute:8,isShare:" + share + ",dps:" + dps + "}", DeviceBean.class));
        // Two controls are seeded, but the tests expect only the first one to be listed.
        Cloud.STATE.put("camera.third.controls", JSON.parseArray("[{name:'Alexa',url:'http://alexa',attributeSign:3},"
                + "{name:'Home',url:'http://home',attributeSign:5}]"));
        // Registered under the class name so the model's removal path reaches this recorder.
        AppServices.registerService(AbsDeviceService.class.getName(), new AbsDeviceService() {
            public void onDeviceRemoved(String devId) {
                removed.add(devId);
            }
        });
        return new CameraSettingModel(RuntimeEnvironment.getApplication(), new SafeHandler(msg -> sent.add(msg.obj instanceof Result
                && ((Result) msg.obj).errorCode != null ? msg.what + " " + ((Result) msg.obj).errorCode : msg.what)), "cs1");
    }

    @Test
    public void rowsFollowSupportAndThirdControlsAndReachTheirFuncs() {
        // Compared before the looper runs, so no third-party rows are there yet, and the leading
        // row has no id.
        CameraSettingModel model = model(false, "{'102':false,'104':false,'105':true,'106':'2'}");
        List<String> own = Arrays.asList("null", "1206 Device name (Hall)", "1228 Real-time location", "1208 Device information",
                "-1 Basic functions", "1227 Sleep [off]", "1210 Basic settings", "-1 Detection", "1211 Motion detection (On)",
                "1220 PIR sensitivity (Middle)", "-1 Others", "1207 Share device", "1214 Feedback", "1025 Firmware information",
                "1216 Remove device", "1225 Restart device");
        assertEquals(own, Rows.of(model.getListShowData()));

        ShadowLooper.idleMainLooper();
        // The third-party reply arrives as 1203.
        assertEquals(Arrays.asList(1203), sent);
        List<String> rows = new ArrayList<>(own);
        // The reply inserts a header and the Alexa row at position 4.
        rows.addAll(4, Arrays.asList("-1 Third-party control", "http://alexa Alexa"));
        assertEquals(rows, Rows.of(model.getListShowData()));
        // Position 5 is the Alexa row, and clicking it reports its URL.
        Rows.view(model.getListShowData().get(5)).performClick();
        assertEquals("onThirdSupportClick http://alexa", Rows.EVENTS.get(Rows.EVENTS.size() - 1));

        model.onOperateClickItem("1220");
        // Turning sleep on hides basic settings, the detection rows and sharing, but keeps the
        // section headers.
        model.onOperateSwitchItem("1227", true);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1203, 1220, 1203), sent);
        assertEquals(Arrays.asList("null", "1206 Device name (Hall)", "1228 Real-time location", "1208 Device information",
                "-1 Third-party control", "http://alexa Alexa", "-1 Basic functions", "1227 Sleep [on]", "-1 Detection", "-1 Others",
                "1214 Feedback", "1025 Firmware information", "1216 Remove device", "1225 Restart device"), Rows.of(model.getListShowData()));
    }

    @Test
    public void deviceOperationsAnswerWithTheModelCodes() {
        CameraSettingModel model = model(false, "{'106':'0'}");
        // Firmware data is seeded before the first idle, and sent is cleared afterwards so the
        // startup 1203 is not counted.
        Cloud.STATE.put("camera.firmware.cs1", JSON.parseArray("[{currentVersion:'1.0.0',version:'1.1.0'}]"));
        ShadowLooper.idleMainLooper();
        sent.clear();
        // These seven calls record five messages.
        model.renameTitle("Porch");
        model.publishPIR();
        model.setPIRValue(PIRMode.HIGH);
        model.publishPIR();
        model.enableMotionTracking(true);
        model.restartDevice();
        model.checkVersion();
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1202, 1204, 2090, 2092, 2081), sent);
        assertEquals("Porch", model.getDeviceName());
        // PIRMode.HIGH is read back as 3.
        assertEquals(3, model.getPIRValue());
        // Enabling motion tracking publishes true for "108".
        assertEquals(true, DeviceStore.getInstance().getDeviceBean("cs1").getDps().get("108"));

        // On a device that isn't shared, removing it as shared fails with NOT_SHARED.
        model.removeShareDevice();
        // removeDevice answers 1200, tells the registered service once, and takes the device out
        // of the store.
        model.removeDevice();
        ShadowLooper.idleMainLooper();
        // Renaming after removal fails with DEVICE_NOT_FOUND.
        model.renameTitle("Gone");
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(1202, 1204, 2090, 2092, 2081, "1201 NOT_SHARED", 1200, "1205 DEVICE_NOT_FOUND"), sent);
        assertEquals(Arrays.asList("cs1"), removed);
        assertNull(DeviceStore.getInstance().getDeviceBean("cs1"));
    }

    @Test
    public void sharedDeviceShowsItsSharerAndIsGivenBack() {
        // the third-party controls' reply may come after the screen is closed
        model(true, "{'102':false}").onDestroy();
        // Drains any reply queued for the destroyed model before the second model is built.
        ShadowLooper.idleMainLooper();
        CameraSettingModel model = model(true, "{'102':false}");
        // The sharer's name is seeded after the model exists and is picked up when the looper
        // runs.
        Cloud.STATE.put("camera.share.from.cs1", JSON.parseObject("{shareName:'Ann'}"));
        ShadowLooper.idleMainLooper();
        // A shared device gets a shorter list, with the sharer row and a shared-removal row.
        assertEquals(Arrays.asList("null", "-1 Shared from (Ann)", "1208 Device information", "1209 Echo", "1210 Basic settings",
                "1214 Feedback", "1217 Remove shared device"), Rows.of(model.getListShowData()));

        sent.clear();
        model.removeShareDevice();
        ShadowLooper.idleMainLooper();
        // On a shared device the same call succeeds with 1200 and the device is removed.
        assertEquals(Arrays.asList(1200), sent);
        assertEquals(Arrays.asList("cs1"), removed);
        assertNull(DeviceStore.getInstance().getDeviceBean("cs1"));
    }

    @Test
    public void soundSensitivityChoicePublishesTheLevel() {
        DeviceStore.reset();
        DeviceStore.getInstance().getDeviceBean("cam1").getDps().put("141", "0");
        CameraSoundSensitivityModel model = new CameraSoundSensitivityModel(RuntimeEnvironment.getApplication(), "cam1", argHandler);
        assertEquals(Arrays.asList("SOUND_SENSITIVITY_0 Low sensitivity", "SOUND_SENSITIVITY_1 High sensitivity"),
                Rows.of(model.getListShowData()));
        // Checking the high option publishes "1" for "141", and the model reports 1203 with arg1
        // 0.
        model.onOperate("SOUND_SENSITIVITY_1", ICameraFunc.OPERATE_TYPE.CHECK, true);
        ShadowLooper.idleMainLooper();
        assertEquals("1", DeviceStore.getInstance().getDeviceBean("cam1").getDps().get("141"));
        assertEquals(Arrays.asList("1203 0"), sent);
    }

    @Test
    public void memoryPointsLoadSortedAndRename() {
        Cloud.reset();
        // The seeded points include one for another device that must be filtered out.
        Cloud.STATE.put("camera.memory.points", JSON.parseArray("[{devId:'cam1',mpId:'10',name:'Door'},"
                + "{devId:'cam1',mpId:'2',name:'Gate'},{devId:'cam2',mpId:'3',name:'Shed'}]"));
        CloudPlatformModel model = new CloudPlatformModel(RuntimeEnvironment.getApplication(), "cam1", argHandler);
        model.requestMemoryPointList("cam1");
        ShadowLooper.idleMainLooper();
        // Points are sorted by number: "2" comes before "10", which a plain string sort would
        // reverse.
        assertEquals("Gate", model.getMemoryPointList().get(0).getName());
        assertEquals(2, model.getMemoryPointList().size());

        model.requestModifyPointName("Yard", "10", 1);
        // Both renames answer 7002, with different arg1 values for the known id "10" and the
        // unknown id "99".
        model.requestModifyPointName("Yard", "99", 0);
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("7001 0", "7002 0", "7002 1"), sent);
        // The renamed point "10" is at index 1 in the sorted list but at index 0 in cloud state.
        assertEquals("Yard", model.getMemoryPointList().get(1).getName());
        assertEquals("Yard", ((com.alibaba.fastjson.JSONArray) Cloud.STATE.get("camera.memory.points")).getJSONObject(0).getString("name"));
    }
}
