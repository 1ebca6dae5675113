/*
 * Callbacks for a cruise settings screen. It has the same mode and custom-time setters as
 * ICameraCloudPlatformView and also a human-filter switch, but the two interfaces are unrelated
 * types.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;
import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;

public interface ICameraCruiseView {
    void setMovingTrack(boolean isOpen);

    void setCameraCruise(boolean isOpen);

    void setHumanFilter(boolean isOpen);

    void setCruiseMode(MemoryCruiseMode mode);

    void setCruiseCustomTime(MemoryTimeCruiseMode mode, String time);

    void setFailed();
}
