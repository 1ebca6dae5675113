/*
 * Operator for data point "177" under MEMORY_POINT with the time-setting sub-action. Values pass
 * through without conversion.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 定时巡航
 */
public class DpMemoryTimeCruiseSetting extends BaseDpOperator {
    public final static String ID = "177";

    public DpMemoryTimeCruiseSetting(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.MEMORY_POINT;
    }

    /**
     * Keeps this id apart from "176", which accepts only MemoryTimeCruiseMode. This operator
     * applies no type check to its values.
     */
    @Override
    protected CameraNotifyModel.SUB_ACTION getNotifySubAction() {
        return CameraNotifyModel.SUB_ACTION.MEMORY_POINT_TIME_SETTING;
    }

    @Override
    protected String getDpId() {
        return ID;
    }
}
