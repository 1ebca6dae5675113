/*
 * Operator for data point "169" under MOTION_MONITOR with the screen-setting sub-action.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 画面配置
 */
public class DpMotionDesignatedScreenSetting extends BaseDpOperator {
    public final static String ID = "169";

    public DpMotionDesignatedScreenSetting(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.MOTION_MONITOR;
    }

    /**
     * Shares MOTION_MONITOR with id "168", so listeners rely on this sub-action to tell the screen
     * setting apart from the switch.
     */
    @Override
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return CameraNotifyModel.SUB_ACTION.MOTION_SCREEN_SETTING;
    }

    @Override
    public String getDpId() {
        return ID;
    }
}
