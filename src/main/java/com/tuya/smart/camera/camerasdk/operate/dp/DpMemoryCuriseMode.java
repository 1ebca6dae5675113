/*
 * Operator for data point "175" under MEMORY_POINT with the cruise-mode sub-action. It takes a
 * MemoryCruiseMode and yields that constant's code.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 记忆巡航模式
 */
public class DpMemoryCuriseMode extends EnumDpOperator {
    public final static String ID = "175";

    public DpMemoryCuriseMode(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.MEMORY_POINT;
    }

    @Override
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return CameraNotifyModel.SUB_ACTION.MEMORY_POINT_CRUISE_MODE;
    }

    @Override
    protected String foundDpValue(Object dpValue) {
        // Rejects every other type, null included, with an unchecked exception. So FULL_CURISE
        // gives "0", while STATUS_FULL_CURISE, which has the same code, throws.
        if (!(dpValue instanceof MemoryCruiseMode)) throw new RuntimeException(new Throwable("segment fault."));
        return ((MemoryCruiseMode)dpValue).getDpValue();
    }

    /**
     * Public, unlike the protected getter in DpMemoryCruiseStatus.
     */
    @Override
    public String getDpId() {
        return ID;
    }
}
