/*
 * Binds data point 141 to SOUND_SENSITIVITY notifications. DpSoundCheck (140) uses the same
 * action, so a listener on that action hears changes to both data points.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 声音侦测灵敏度: The sound detection level ("0" low, "1" high).
 */
public class DpSoundSensitivity extends BaseDpOperator {
    public final static String ID = "141";

    public DpSoundSensitivity(DeviceBean beanCamera) {
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.SOUND_SENSITIVITY;
    }

    @Override
    public String getDpId() {
        return ID;
    }
}
