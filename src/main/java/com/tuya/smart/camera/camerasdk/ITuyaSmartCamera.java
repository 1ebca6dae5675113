package com.tuya.smart.camera.camerasdk;

import com.tuya.smart.camera.camerasdk.mode.PIRMode;
import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.sdk.api.ITuyaDevice;

/**
 * One camera's functions: its data points (a function is supported when the device has its data
 * point) and its P2P player. The results of the enable and set calls reach the CameraNotifyEvent
 * listeners as CameraNotifyModel changes.
 */
public interface ITuyaSmartCamera {

    String getDevId();

    ITuyaDevice getTuyaDevice();

    ICameraP2P getCameraP2P();

    boolean isSupportCloudStorage();

    boolean isSupportWDR();

    boolean isWDROpen();

    void enableWDR(boolean open);

    boolean isSupportWaterMark();

    boolean isWaterMarkOpen();

    void enableWaterMark(boolean open);

    /**
     * There is no enable call; the bulb state can only be read.
     */
    boolean isBulbOpen();

    boolean isSupportMotionMonitor();

    boolean isMotionMonitorOpen();

    void enableMotionMonitor(boolean open);

    boolean isSupportPIR();

    /** The PIR data point as the device holds it (a PIRMode string). */
    Object getPIR();

    void setPIR(PIRMode mode);

    boolean isSupportSleep();

    boolean isSleepOpen();

    void enableSleep(boolean open);

    boolean isMotionTrackingOpen();

    void enableMotionTracking(boolean open);

    /**
     * Publishes the restart data point; the result arrives as a RESTART_DEVICE change.
     */
    void enableRestartDevice(boolean restart);

    /** Sends FIRMWARE_UPGRADE / REQUEST_STATUS with the device's UpgradeInfoBean list. */
    void checkFirmwareVersionUpdate();

    boolean isTalking();

    boolean isRecording();

    /**
     * Unregisters the device listener and destroys the P2P session.
     * TuyaCameraSDK.destroyCameraInstance calls it.
     */
    void onDestroy();
}
