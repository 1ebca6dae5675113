/*
 * Callbacks for a screen that shows the current cruise mode and reports whether setting it
 * succeeded or failed.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;

public interface ICameraCruiseModeView {
    void setCruiseMode(MemoryCruiseMode mode);

    void setFailed();

    void setSuccess();
}
