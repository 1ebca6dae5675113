package com.tuya.smart.camera.newui.func;

import android.content.Context;

import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A settings row that shows a value of the camera and changes it on the device itself; the
 * device's answer comes back as a CameraNotifyModel.
 */
public abstract class DpFunc implements ICameraFunc {
    protected ITuyaSmartCamera mITuyaSmartCamera;

    public DpFunc(ITuyaSmartCamera camera) {
        mITuyaSmartCamera = camera;
    }

    /**
     * The raw value of the row's data point. Subclasses compare it as text.
     */
    abstract Object getCurrentValue();

    public abstract String getDescribe(Context context);

    /** The device bean of the camera, whose data points the row reads. */
    static DeviceBean deviceOf(ITuyaSmartCamera camera) {
        // Null when the home data holds no bean for the camera's device id.
        return TuyaHomeSdk.getDataInstance().getDeviceBean(camera.getDevId());
    }

    /** Whether the camera's device has the data point dpId. */
    static boolean hasDp(ITuyaSmartCamera camera, String dpId) {
        DeviceBean bean = deviceOf(camera);
        // A missing bean or a missing data point map gives false rather than an exception.
        return bean != null && bean.getDps() != null && bean.getDps().containsKey(dpId);
    }
}
