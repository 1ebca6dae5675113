package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 声音侦测开关: The sound detection switch; its changes are sent as SOUND_SENSITIVITY notifications, like the level's.
 */
public class DpSoundCheck extends BaseDpOperator {
    public final static String ID = "140";

    public DpSoundCheck(DeviceBean beanCamera) {
        super(beanCamera);
    }

    /**
     * This shares SOUND_SENSITIVITY with DpSoundSensitivity. A listener on that action must check
     * the dp id to tell the switch from the level.
     */
    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.SOUND_SENSITIVITY;
    }

    @Override
    public String getDpId() {
        return ID;
    }
}
