package com.tuya.smart.camera.camerasdk.bean;

/**
 * The time stamp, in seconds, of the frame a stream shows now.
 */
public class TuyaVideoFrameInfo {
    /**
     * A public, mutable field; it is 0 until a time is set.
     */
    public int nTimeStamp;
}
