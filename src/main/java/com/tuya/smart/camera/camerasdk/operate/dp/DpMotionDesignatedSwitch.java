/*
 * Operator for data point "168" under MOTION_MONITOR with the switch sub-action and no value
 * conversion.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 移动侦测
 */
public class DpMotionDesignatedSwitch extends BaseDpOperator {
    public final static String ID = "168";

    public DpMotionDesignatedSwitch(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.MOTION_MONITOR;
    }

    /**
     * Shares MOTION_MONITOR with id "169", so this sub-action is what marks a change as coming
     * from the switch.
     */
    @Override
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return CameraNotifyModel.SUB_ACTION.MOTION_SWITCH;
    }

    @Override
    public String getDpId() {
        return ID;
    }
}
