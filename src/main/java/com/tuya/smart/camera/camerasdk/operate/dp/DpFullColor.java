/*
 * Operator for data point "180" that reports under the full-color action, with no sub-action
 * override.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 全彩
 */
public class DpFullColor extends BaseDpOperator{
    public final static String ID = "180";

    public DpFullColor(DeviceBean beanCamera){
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.LLL_FULL_COLOR;
    }

    /**
     * Made public, like the getter in DpCrySoundSwitch, which widens the protected access that the
     * chime operators keep.
     */
    @Override
    public String getDpId() {
        return ID;
    }
}
