package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Battery level, in percent, below which a battery camera warns of low power.
 */
public class DpElectricLowPower extends BaseDpOperator {
    /**
     * This is a plain BaseDpOperator, so the threshold goes through without any enum conversion.
     */
    public final static String ID = "184";

    public DpElectricLowPower(DeviceBean beanCamera) {
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.ELECTRIC_LOW_POWER;
    }

    @Override
    protected String getDpId() {
        return ID;
    }
}
