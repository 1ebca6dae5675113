/*
 * Operator for data point "179" under MEMORY_POINT with the cruise-status sub-action. It converts
 * a MemoryCruiseModeStatus into its string code.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseModeStatus;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 记忆巡航状态
 */
public class DpMemoryCruiseStatus extends EnumDpOperator {
    public final static String ID = "179";

    public DpMemoryCruiseStatus(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.MEMORY_POINT;
    }

    @Override
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return CameraNotifyModel.SUB_ACTION.MEMORY_POINT_CRUISE_STATUS;
    }

    @Override
    protected String foundDpValue(Object dpValue) {
        // Only the status enum is accepted, so passing a MemoryCruiseMode throws even though its
        // codes look alike. STATUS_NONE becomes "2", a code that MemoryCruiseMode has no constant
        // for.
        if (!(dpValue instanceof MemoryCruiseModeStatus)) throw new RuntimeException(new Throwable("segment fault."));
        return ((MemoryCruiseModeStatus)dpValue).getDpValue();
    }

    @Override
    protected String getDpId() {
        return ID;
    }
}
