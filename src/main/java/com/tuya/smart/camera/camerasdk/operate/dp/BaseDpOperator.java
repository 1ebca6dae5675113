package com.tuya.smart.camera.camerasdk.operate.dp;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.camerasdk.event.CameraEventSender;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.operate.bean.DpOperateBean;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * One data point of a camera: reads it from the device bean, publishes new values to the device
 * and turns what the device reports into a CameraNotifyModel. A failed publish is sent to the
 * listeners at once with STATUS_FAILED; a taken one comes back as the device's report
 * (see TuyaSmartCamera, which routes reports to its operators).
 */
public abstract class BaseDpOperator {
    private static final String TAG = "BaseDpOperator";

    protected DeviceBean mDeviceBean;
    /** The value the device last reported. */
    protected DpOperateBean dpOperateBean;

    public BaseDpOperator(DeviceBean deviceBean) {
        mDeviceBean = deviceBean;
        // getDpId runs here, before subclass fields are set. A subclass that keeps its id in a
        // field, like FuncDp, must build dpOperateBean again.
        dpOperateBean = new DpOperateBean(getDpId(), readDp());
    }

    protected abstract String getDpId();

    protected abstract CameraNotifyModel.ACTION getNotifyAction();

    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return null;
    }

    /** The value written for value; EnumDpOperator maps its enum here. */
    protected Object getDpValue(Object value) {
        return value;
    }

    /**
     * Null when the bean has no dps map or no such key.
     */
    protected Object readDp() {
        return mDeviceBean.getDps() == null ? null : mDeviceBean.getDps().get(getDpId());
    }

    /** Whether the device has this data point. */
    public boolean isSupport() {
        // A key with a null value still counts as supported.
        return mDeviceBean.getDps() != null && mDeviceBean.getDps().containsKey(getDpId());
    }

    /** The value the device bean holds now. */
    public Object getCurValue() {
        return readDp();
    }

    public void publishValue(Object value) {
        // devId is final so the callback can use it. Each publish makes a new device instance.
        final String devId = mDeviceBean.getDevId();
        JSONObject dps = new JSONObject();
        // One data point per publish, e.g. {"106":"2"} for PIR MIDDLE.
        dps.put(getDpId(), getDpValue(value));
        L.d(TAG, "publish " + devId + " " + dps);
        TuyaHomeSdk.newDeviceInstance(devId).publishDps(dps.toJSONString(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(TAG, "publish dp " + getDpId() + " failed: " + error);
                // Sent from the callback; CameraEventSender moves delivery to the main thread.
                CameraEventSender.send(new CameraNotifyModel(devId, getNotifyAction(), getNotifySubAction(),
                        CameraNotifyModel.STATUS_FAILED, code));
            }

            @Override
            public void onSuccess() {
            }
        });
    }

    /** Keeps a value the device reported and gives the change for the listeners. */
    public CameraNotifyModel onDpUpdate(Object value) {
        // value is kept only in dpOperateBean. The model's value comes from the device bean
        // through getCurValue.
        dpOperateBean.setCurDpValue(value);
        return new CameraNotifyModel(mDeviceBean.getDevId(), getNotifyAction(), getNotifySubAction(),
                CameraNotifyModel.STATUS_SUCCESS, getCurValue());
    }
}
