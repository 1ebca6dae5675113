package com.tuya.smart.camera.bean;

/**
 * An error of the PTZ memory-point screens, shown by their views as a toast; nothing in the app
 * reports one yet.
 */
public class CameraCloudPlatformError {
}
