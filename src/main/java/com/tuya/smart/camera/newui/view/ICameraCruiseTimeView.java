/*
 * Callbacks for a screen that shows the timed-cruise mode and its custom time text, and reports
 * whether a change succeeded or failed.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;

public interface ICameraCruiseTimeView {
    void setCruiseTimeMode(MemoryTimeCruiseMode mode);

    void setCruiseCustomTime(String time);

    void setFailed();

    void setSuccess();
}
