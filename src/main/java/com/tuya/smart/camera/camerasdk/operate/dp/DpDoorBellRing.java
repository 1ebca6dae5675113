package com.tuya.smart.camera.camerasdk.operate.dp;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.DoorBellRingMode;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Wireless ring of a doorbell: "1" while one is paired, "0" when none; publishing MATCH pairs one,
 * REMOVE removes it.
 */
public class DpDoorBellRing extends EnumDpOperator {
    /**
     * The data-point id this operator reads and publishes.
     */
    public final static String ID = "181";

    public DpDoorBellRing(DeviceBean beanCamera) {
        super(beanCamera);
    }

    /**
     * Changes to this point are announced as DOOR_BELL_RING.
     */
    @Override
    protected CameraNotifyModel.ACTION getNotifyAction() {
        return CameraNotifyModel.ACTION.DOOR_BELL_RING;
    }

    @Override
    protected String getDpId() {
        return ID;
    }

    /**
     * dpValue must be a DoorBellRingMode. Another type throws ClassCastException, and null throws
     * NullPointerException.
     */
    @Override
    protected String foundDpValue(Object dpValue) {
        return ((DoorBellRingMode) dpValue).getDpValue();
    }
}
