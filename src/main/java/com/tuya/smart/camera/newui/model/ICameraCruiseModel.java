/*
 * Declares the panel model for a camera's cruise settings: an on/off switch, a cruise mode, a time
 * mode and a custom time string. It also covers motion-tracking and human-filter switches, each as
 * a setter paired with a getter.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;
import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;
import com.tuya.smart.camera.factory.base.model.IPanelModel;

public interface ICameraCruiseModel extends IPanelModel {

    void enableCameraCruiseSwitch(boolean enable);

    boolean isCameraCruiseOpen();

    /**
     * This returns Object even though setCruiseMode takes a MemoryCruiseMode, so callers must
     * check or cast the value. getCruiseTimeMode works the same way.
     */
    Object getCruiseMode();

    void setCruiseMode(MemoryCruiseMode mode);

    void setCruiseCustomTime(String time);

    String getCruiseCustomTime();

    Object getCruiseTimeMode();

    void setCruiseTimeMode(MemoryTimeCruiseMode mode);

    void enableMotionTracking(boolean enable);

    boolean isMotionTracking();

    void enableHumanFilterSwitch(boolean enable);

    boolean isHumanFilterOpen();


}
