package com.tuya.smart.camera.camerasdk.event.model;

/**
 * A change of one camera function, sent to the CameraNotifyEvent listeners: which function
 * (action, and sub-action where one action covers several data points), whether the device
 * took it, and the new value.
 */
public class CameraNotifyModel {

    /**
     * The two status values. A model with STATUS_FAILED carries the error code in obj.
     */
    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_FAILED = 2;

    /**
     * Several data points can share one action; SUB_ACTION tells them apart.
     */
    public enum ACTION {
        CHIME_SIGNAL, CHIME_TIME_SIGNAL, CRY_SOUND, LLL_FULL_COLOR, HUNAN_FILTER, MEMORY_POINT,
        MOTION_MONITOR, FIRMWARE_UPGRADE, PIR, MOTION_TRACKING, SLEEP, WATERMARK, WDR,
        SOUND_SENSITIVITY, BULB, RESTART_DEVICE, CLOUD_STORAGE,
        DOOR_BELL_RING, DOOR_BELL_RING_SOUNDS, DOOR_BELL_RING_VOLUME, ELECTRIC_LOW_POWER
    }

    /**
     * REQUEST_STATUS marks the firmware query. By name, the others split the memory point and
     * motion settings.
     */
    public enum SUB_ACTION {
        REQUEST_STATUS, MEMORY_POINT_CRUISE_SETTING, MEMORY_POINT_CRUISE_STATUS, MEMORY_POINT_CRUISE_MODE,
        MEMORY_POINT_OPERATE, MEMORY_POINT_TIME_SETTING, MEMORY_POINT_TIME_CRUISE_MODE,
        MOTION_SCREEN_SETTING, MOTION_SWITCH
    }

    private final String devId;
    private final ACTION action;
    /**
     * Null for data points without a sub-action, which is BaseDpOperator's default.
     */
    private final SUB_ACTION subAction;
    private final int status;
    private final Object obj;

    public CameraNotifyModel(String devId, ACTION action, SUB_ACTION subAction, int status, Object obj) {
        this.devId = devId;
        this.action = action;
        this.subAction = subAction;
        this.status = status;
        this.obj = obj;
    }

    public String getDevId() {
        return devId;
    }

    public ACTION getAction() {
        return action;
    }

    public SUB_ACTION getSubAction() {
        return subAction;
    }

    /** STATUS_SUCCESS or STATUS_FAILED. */
    public int getStatus() {
        return status;
    }

    /** The new value on success, the error code on failure. */
    public Object getObj() {
        return obj;
    }
}
