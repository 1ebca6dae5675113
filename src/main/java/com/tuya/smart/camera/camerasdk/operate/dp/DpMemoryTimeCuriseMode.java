/*
 * Operator for data point "176" under MEMORY_POINT with the time-cruise-mode sub-action. It turns
 * a MemoryTimeCruiseMode into its code.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 定时巡航模式
 */
public class DpMemoryTimeCuriseMode extends EnumDpOperator {
    public final static String ID = "176";

    public DpMemoryTimeCuriseMode(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.MEMORY_POINT;
    }

    @Override
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return CameraNotifyModel.SUB_ACTION.MEMORY_POINT_TIME_CRUISE_MODE;
    }

    @Override
    protected String foundDpValue(Object dpValue) {
        // Only MemoryTimeCruiseMode passes: ALL_DAY gives "0" and SCHEDULE gives "1". Anything
        // else, null included, throws an unchecked exception wrapping a Throwable.
        if (!(dpValue instanceof MemoryTimeCruiseMode)) throw new RuntimeException(new Throwable("segment fault."));
        return ((MemoryTimeCruiseMode)dpValue).getDpValue();
    }

    @Override
    public String getDpId() {
        return ID;
    }
}
