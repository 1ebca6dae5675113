/*
 * Binds data point "165" to the chime action and turns a ChimeMode into the string code that the
 * superclass works with.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.ChimeMode;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 铃声
 */
public class DpChime extends EnumDpOperator {
    public final static String ID = "165";

    public DpChime(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.CHIME_SIGNAL;
    }

    @Override
    protected String getDpId() {
        return ID;
    }

    @Override
    protected String foundDpValue(Object dpValue) {
        // Any other type, null included, fails instanceof and throws an unchecked exception. For
        // example, DIGITAL yields "2" and NONE yields "0".
        if (!(dpValue instanceof ChimeMode)) throw new RuntimeException(new Throwable("segment fault."));
        return ((ChimeMode)dpValue).getDpValue();
    }
}
