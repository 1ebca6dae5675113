/*
 * Binds data point 183 to DOOR_BELL_RING_VOLUME notifications. It extends BaseDpOperator directly,
 * so it adds no value conversion of its own, unlike the enum-based ring operators.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Volume of the paired ring of a doorbell, 0 to 100.
 */
public class DpDoorBellRingVolume extends BaseDpOperator {
    public final static String ID = "183";

    public DpDoorBellRingVolume(DeviceBean beanCamera) {
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.DOOR_BELL_RING_VOLUME;
    }

    @Override
    protected String getDpId() {
        return ID;
    }
}
