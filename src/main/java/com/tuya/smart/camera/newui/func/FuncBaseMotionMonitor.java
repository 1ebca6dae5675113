/*
 * Builds the motion detection row: its visibility and its on/off sub title both come from the
 * camera, and a tap, like other host-handled rows, sends the row's message code to the handler.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

/**
 * 移动侦测: whether motion detection is on; a tap opens the motion detection settings.
 */
public class FuncBaseMotionMonitor extends DevFunc {
    /**
     * Set once at construction and asked on every call, so support and the sub title follow the
     * camera's current state.
     */
    private final ITuyaSmartCamera mTuyaCamera;

    public FuncBaseMotionMonitor(int id, ITuyaSmartCamera camera) {
        super(id);
        mTuyaCamera = camera;
    }

    @Override
    public boolean isSupport() {
        return mTuyaCamera.isSupportMotionMonitor();
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_motion_txt;
    }

    @Override
    public String getDescribe(Context context) {
        // Read each time the rows are built, so the sub title shows the state as of the last
        // rebuild.
        return context.getString(mTuyaCamera.isMotionMonitorOpen() ? R.string.ipc_settings_on : R.string.ipc_settings_off);
    }
}
