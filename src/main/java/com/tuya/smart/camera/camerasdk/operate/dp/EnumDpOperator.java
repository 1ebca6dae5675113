package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * A data point whose values are the strings of a mode enum: publishValue takes the enum constant.
 */
public abstract class EnumDpOperator extends BaseDpOperator {

    public EnumDpOperator(DeviceBean deviceBean) {
        super(deviceBean);
    }

    /** The data-point string of the enum constant dpValue. */
    protected abstract String foundDpValue(Object dpValue);

    /**
     * Every value goes through foundDpValue, so callers pass the mode constant and never its
     * string.
     */
    @Override
    protected Object getDpValue(Object value) {
        return foundDpValue(value);
    }
}
