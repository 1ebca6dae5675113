package com.tuya.smart.cmera.uiview.bean;

/**
 * A recorded stretch as the time ruler shows it: the camera SDK's piece, with its start in
 * milliseconds.
 */
public class TimePieceBean extends com.tuya.smart.camera.camerasdk.bean.TimePieceBean {

    public long getStartTimeInMillisecond() {
        // The long literal keeps the product in long, so large second counts do not overflow int.
        // 1,600,000,000 s gives 1,600,000,000,000 ms.
        return getStartTime() * 1000L;
    }
}
