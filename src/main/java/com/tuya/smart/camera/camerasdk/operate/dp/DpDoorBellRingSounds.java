/*
 * Binds data point 182 to DOOR_BELL_RING_SOUNDS notifications. Because it is an EnumDpOperator, it
 * is published with a DoorBellRingSoundsMode constant, and foundDpValue turns that constant into
 * the string sent to the device.
 */
package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.DoorBellRingSoundsMode;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The tune ("1" to "4") the paired ring of a doorbell plays.
 */
public class DpDoorBellRingSounds extends EnumDpOperator {
    public final static String ID = "182";

    public DpDoorBellRingSounds(DeviceBean beanCamera) {
        super(beanCamera);
    }

    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.DOOR_BELL_RING_SOUNDS;
    }

    @Override
    protected String getDpId() {
        return ID;
    }

    @Override
    protected String foundDpValue(Object dpValue) {
        // Any other argument type fails here with a ClassCastException.
        return ((DoorBellRingSoundsMode) dpValue).getDpValue();
    }
}
