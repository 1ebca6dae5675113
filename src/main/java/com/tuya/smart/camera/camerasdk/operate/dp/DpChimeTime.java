/*
 * Operator for data point "166" that reports under the chime-time action. It overrides no value
 * conversion, so values go through the inherited handling unchanged.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DpChimeTime extends BaseDpOperator {
    public final static String ID = "166";

    public DpChimeTime(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.CHIME_TIME_SIGNAL;
    }

    @Override
    protected String getDpId() {
        return ID;
    }
}
