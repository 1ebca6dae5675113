package com.tuya.smart.camera.camerasdk;

/**
 * The P2P library a camera speaks; CameraStrategy picks the player from it.
 */
public enum CameraSdkProvider {
    /**
     * TuyaSmartCamera passes the ordinal to createDevice, so this order must be kept.
     */
    TUYA, TOCO, TUTK
}
