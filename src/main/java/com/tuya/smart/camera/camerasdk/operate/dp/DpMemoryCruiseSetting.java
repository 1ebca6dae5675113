/*
 * Operator for data point "174". Like the other memory-point operators, it shares the MEMORY_POINT
 * action and is told apart only by its sub-action.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 记忆巡航设置
 */
public class DpMemoryCruiseSetting extends BaseDpOperator {
    public final static String ID = "174";

    public DpMemoryCruiseSetting(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.MEMORY_POINT;
    }

    /**
     * Listeners of MEMORY_POINT need this sub-action to know that the change came from id "174"
     * and not from ids "175" to "179".
     */
    @Override
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return CameraNotifyModel.SUB_ACTION.MEMORY_POINT_CRUISE_SETTING;
    }

    @Override
    protected String getDpId() {
        return ID;
    }
}
