/*
 * Operator for data point "167" that reports under the cry-sound action.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 哭声检测
 */
public class DpCrySoundSwitch extends BaseDpOperator {
    public final static String ID = "167";

    public DpCrySoundSwitch(DeviceBean beanCamera) {
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.CRY_SOUND;
    }

    /**
     * Unlike in DpChime and DpChimeTime, the id getter is public here, so outside code can read
     * which data point this instance covers.
     */
    @Override
    public String getDpId() {
        return ID;
    }
}
