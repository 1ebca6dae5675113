/*
 * Operator for data point "178" under MEMORY_POINT, marked with the point-operate sub-action and
 * with no value conversion of its own.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

public class DpMemoryPoint extends BaseDpOperator{
    public final static String ID = "178";

    public DpMemoryPoint(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.MEMORY_POINT;
    }

    /**
     * This sub-action separates memory-point events from the cruise and timing events that share
     * the MEMORY_POINT action across ids "174" to "179".
     */
    @Override
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return CameraNotifyModel.SUB_ACTION.MEMORY_POINT_OPERATE;
    }

    @Override
    protected String getDpId() {
        return ID;
    }
}
