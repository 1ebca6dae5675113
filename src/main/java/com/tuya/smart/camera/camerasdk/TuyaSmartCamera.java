/*
 * Builds a map from data point id to operator for one device: nineteen typed operators plus nine
 * generic FuncDp ones. It then creates the P2P player and registers itself for the device's
 * reports. Each report is split into its data points, and each known one is handed to its
 * operator, whose change goes out through CameraEventSender. Queries read through an operator,
 * enable and set calls publish through one, and talk and record state comes from the player.
 * onDestroy ends both the device listener and the player; TuyaCameraSDK calls it after removing
 * the camera from its map.
 */
package com.tuya.smart.camera.camerasdk;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.camerasdk.event.CameraEventSender;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel.ACTION;
import com.tuya.smart.camera.camerasdk.mode.PIRMode;
import com.tuya.smart.camera.camerasdk.operate.bean.DpOperateBean;
import com.tuya.smart.camera.camerasdk.operate.dp.*;
import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The ITuyaSmartCamera of one device (made by TuyaCameraSDK): one operator per data point, the
 * device's reports routed to them and sent on as CameraNotifyModel changes, and the P2P player
 * CameraStrategy gives for the provider.
 */
class TuyaSmartCamera implements ITuyaSmartCamera, IDevListener {
    private static final String TAG = "TuyaSmartCamera";

    /** Data points of the functions that have no operator class of their own. */
    static final String DP_BULB = "101";
    static final String DP_WDR = "102";
    static final String DP_WATERMARK = "103";
    static final String DP_SLEEP = "104";
    static final String DP_MOTION_MONITOR = "105";
    static final String DP_PIR = "106";
    static final String DP_MOTION_TRACKING = "107";
    static final String DP_RESTART = "108";
    static final String DP_CLOUD_STORAGE = "109";

    private final String mDevId;
    private final ITuyaDevice mTuyaDevice;
    private final ICameraP2P mCameraP2P;
    /**
     * Keyed by the data point id as the device reports it, so onDpUpdate can route a report key
     * straight to its operator; a second put with the same id would replace the first operator.
     */
    private final Map<String, BaseDpOperator> mOperators = new HashMap<>();

    TuyaSmartCamera(DeviceBean bean, CameraSdkProvider provider) {
        mDevId = bean.getDevId();
        mOperators.put(DpChime.ID, new DpChime(bean));
        mOperators.put(DpChimeTime.ID, new DpChimeTime(bean));
        mOperators.put(DpCrySoundSwitch.ID, new DpCrySoundSwitch(bean));
        mOperators.put(DpMotionDesignatedSwitch.ID, new DpMotionDesignatedSwitch(bean));
        mOperators.put(DpMotionDesignatedScreenSetting.ID, new DpMotionDesignatedScreenSetting(bean));
        mOperators.put(DpHumanFilter.ID, new DpHumanFilter(bean));
        mOperators.put(DpMemoryCruiseSetting.ID, new DpMemoryCruiseSetting(bean));
        mOperators.put(DpMemoryCuriseMode.ID, new DpMemoryCuriseMode(bean));
        mOperators.put(DpMemoryTimeCuriseMode.ID, new DpMemoryTimeCuriseMode(bean));
        mOperators.put(DpMemoryTimeCruiseSetting.ID, new DpMemoryTimeCruiseSetting(bean));
        mOperators.put(DpMemoryPoint.ID, new DpMemoryPoint(bean));
        mOperators.put(DpMemoryCruiseStatus.ID, new DpMemoryCruiseStatus(bean));
        mOperators.put(DpFullColor.ID, new DpFullColor(bean));
        mOperators.put(DpDoorBellRing.ID, new DpDoorBellRing(bean));
        mOperators.put(DpDoorBellRingSounds.ID, new DpDoorBellRingSounds(bean));
        mOperators.put(DpDoorBellRingVolume.ID, new DpDoorBellRingVolume(bean));
        mOperators.put(DpElectricLowPower.ID, new DpElectricLowPower(bean));
        mOperators.put(DpSoundCheck.ID, new DpSoundCheck(bean));
        mOperators.put(DpSoundSensitivity.ID, new DpSoundSensitivity(bean));
        // The two arrays are paired by index and must keep the same length and order. For example,
        // index 5 pairs DP_PIR "106" with ACTION.PIR, and a shifted entry would send one data
        // point's changes under another function's action.
        String[] ids = {DP_BULB, DP_WDR, DP_WATERMARK, DP_SLEEP, DP_MOTION_MONITOR, DP_PIR, DP_MOTION_TRACKING,
                DP_RESTART, DP_CLOUD_STORAGE};
        ACTION[] actions = {ACTION.BULB, ACTION.WDR, ACTION.WATERMARK, ACTION.SLEEP, ACTION.MOTION_MONITOR,
                ACTION.PIR, ACTION.MOTION_TRACKING, ACTION.RESTART_DEVICE, ACTION.CLOUD_STORAGE};
        for (int i = 0; i < ids.length; i++) {
            mOperators.put(ids[i], new FuncDp(bean, ids[i], actions[i]));
        }
        // CameraStrategy picks the player by provider. createDevice receives the provider's
        // ordinal, so TUYA passes 0, TOCO 1 and TUTK 2, and reordering the enum would change what
        // the player is told.
        mCameraP2P = CameraStrategy.getCamera(provider);
        mCameraP2P.createDevice(mDevId, bean.getUuid(), provider.ordinal(), null);
        // The listener is registered only after every operator is in the map, so no report can
        // reach onDpUpdate before its operator exists.
        mTuyaDevice = TuyaHomeSdk.newDeviceInstance(mDevId);
        mTuyaDevice.registerDevListener(this);
    }

    /** A data point known only by its id and the action its changes are sent under. */
    private static class FuncDp extends BaseDpOperator {
        /**
         * Kept in fields because getDpId and getNotifyAction are what the base class calls when it
         * reads, publishes and reports this data point.
         */
        private final String id;
        private final ACTION action;

        FuncDp(DeviceBean bean, String id, ACTION action) {
            super(bean);
            this.id = id;
            this.action = action;
            // the base read the value before the id was set
            dpOperateBean = new DpOperateBean(id, readDp());
        }

        @Override
        protected String getDpId() {
            return id;
        }

        @Override
        protected ACTION getNotifyAction() {
            return action;
        }
    }

    /**
     * Posts the device id and parses the answer as a list of UpgradeInfoBean, for
     * checkFirmwareVersionUpdate only.
     */
    private static class FirmwareBusiness extends Business {
        void query(String devId, ResultListener<ArrayList<UpgradeInfoBean>> listener) {
            ApiParams params = new ApiParams("camera.firmware.upgrade.info", "1.0");
            params.putPostData("devId", devId);
            asyncArrayList(params, UpgradeInfoBean.class, listener);
        }
    }

    /**
     * True only when the device bean holds Boolean true for the data point. A missing value, a
     * missing dps map or a non-Boolean such as the string "true" all give false. Every id passed
     * here is put in the map by the constructor, so the lookup does not return null.
     */
    private boolean isOn(String dpId) {
        return Boolean.TRUE.equals(mOperators.get(dpId).getCurValue());
    }

    @Override
    public void onDpUpdate(String devId, String dpStr) {
        // dpStr is a JSON object of data point id to value. For example, {"102":true} reaches the
        // WDR operator and goes out as an ACTION.WDR change with STATUS_SUCCESS.
        for (Map.Entry<String, Object> dp : JSON.parseObject(dpStr).entrySet()) {
            BaseDpOperator operator = mOperators.get(dp.getKey());
            // Ids without an operator are skipped, so a report that holds only unhandled data
            // points sends nothing.
            if (operator != null) {
                CameraEventSender.send(operator.onDpUpdate(dp.getValue()));
            }
        }
    }

    @Override
    public void onRemoved(String devId) {
        // A removed device is only logged; the camera stays in TuyaCameraSDK's map until
        // destroyCameraInstance is called.
        L.d(TAG, "device removed " + devId);
    }

    @Override
    public void onDevInfoUpdate(String devId) {
    }

    @Override
    public String getDevId() {
        return mDevId;
    }

    @Override
    public ITuyaDevice getTuyaDevice() {
        return mTuyaDevice;
    }

    @Override
    public ICameraP2P getCameraP2P() {
        return mCameraP2P;
    }

    @Override
    public boolean isSupportCloudStorage() {
        // Support means the device bean's dps map holds the id. A device without it answers false
        // here even though the constructor built an operator for it.
        return mOperators.get(DP_CLOUD_STORAGE).isSupport();
    }

    @Override
    public boolean isSupportWDR() {
        return mOperators.get(DP_WDR).isSupport();
    }

    @Override
    public boolean isWDROpen() {
        return isOn(DP_WDR);
    }

    @Override
    public void enableWDR(boolean open) {
        // Only a failed publish is reported at once, as ACTION.WDR with STATUS_FAILED and the
        // error code; a value the device takes shows up later through onDpUpdate.
        mOperators.get(DP_WDR).publishValue(open);
    }

    @Override
    public boolean isSupportWaterMark() {
        return mOperators.get(DP_WATERMARK).isSupport();
    }

    @Override
    public boolean isWaterMarkOpen() {
        return isOn(DP_WATERMARK);
    }

    @Override
    public void enableWaterMark(boolean open) {
        mOperators.get(DP_WATERMARK).publishValue(open);
    }

    @Override
    public boolean isBulbOpen() {
        return isOn(DP_BULB);
    }

    @Override
    public boolean isSupportMotionMonitor() {
        return mOperators.get(DP_MOTION_MONITOR).isSupport();
    }

    @Override
    public boolean isMotionMonitorOpen() {
        return isOn(DP_MOTION_MONITOR);
    }

    @Override
    public boolean isSupportPIR() {
        return mOperators.get(DP_PIR).isSupport();
    }

    @Override
    public Object getPIR() {
        // Returns the raw value, not a PIRMode, and null when the device has no PIR data point.
        return mOperators.get(DP_PIR).getCurValue();
    }

    @Override
    public void setPIR(PIRMode mode) {
        // FuncDp passes values through unchanged, so PIRMode.HIGH publishes {"106":"3"}.
        mOperators.get(DP_PIR).publishValue(mode.getDpValue());
    }

    @Override
    public boolean isSupportSleep() {
        return mOperators.get(DP_SLEEP).isSupport();
    }

    @Override
    public boolean isSleepOpen() {
        return isOn(DP_SLEEP);
    }

    @Override
    public void enableMotionMonitor(boolean open) {
        mOperators.get(DP_MOTION_MONITOR).publishValue(open);
    }

    @Override
    public void enableSleep(boolean open) {
        mOperators.get(DP_SLEEP).publishValue(open);
    }

    @Override
    public void enableMotionTracking(boolean open) {
        mOperators.get(DP_MOTION_TRACKING).publishValue(open);
    }

    @Override
    public boolean isMotionTrackingOpen() {
        return isOn(DP_MOTION_TRACKING);
    }

    @Override
    public void enableRestartDevice(boolean restart) {
        // Uses the same publish as the switches, so enableRestartDevice(true) publishes
        // {"108":true}; a failure comes back as ACTION.RESTART_DEVICE with STATUS_FAILED.
        mOperators.get(DP_RESTART).publishValue(restart);
    }

    @Override
    public void checkFirmwareVersionUpdate() {
        // Each call sends a fresh request. Both outcomes go out under FIRMWARE_UPGRADE and
        // REQUEST_STATUS: a failure carries the response's error code and a success carries the
        // whole UpgradeInfoBean list as obj, so listeners tell them apart by status.
        new FirmwareBusiness().query(mDevId, new Business.ResultListener<ArrayList<UpgradeInfoBean>>() {
            @Override
            public void onFailure(BusinessResponse response, ArrayList<UpgradeInfoBean> result, String apiName) {
                CameraEventSender.send(new CameraNotifyModel(mDevId, ACTION.FIRMWARE_UPGRADE,
                        CameraNotifyModel.SUB_ACTION.REQUEST_STATUS, CameraNotifyModel.STATUS_FAILED, response.getErrorCode()));
            }

            @Override
            public void onSuccess(BusinessResponse response, ArrayList<UpgradeInfoBean> result, String apiName) {
                CameraEventSender.send(new CameraNotifyModel(mDevId, ACTION.FIRMWARE_UPGRADE,
                        CameraNotifyModel.SUB_ACTION.REQUEST_STATUS, CameraNotifyModel.STATUS_SUCCESS, result));
            }
        });
    }

    @Override
    public boolean isTalking() {
        return mCameraP2P.isTalking();
    }

    @Override
    public boolean isRecording() {
        return mCameraP2P.isRecording();
    }

    @Override
    public void onDestroy() {
        // Neither the listener nor the player is set up again afterwards. A camera needed after
        // this must come from a new getCameraInstance call, which builds a new one because
        // destroyCameraInstance already removed this one from the map.
        mTuyaDevice.unRegisterDevListener();
        mCameraP2P.destroyCamera();
    }
}
