/*
 * Adds a chime settings row that the host opens on its message code, shown only when the camera's
 * device bean carries the chime data point.
 */
package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.operate.dp.DpChime;

/**
 * 门铃选项: opens the chime settings; shown when the device has a chime.
 */
public class FuncBellChime extends DevFunc {
    private final ITuyaSmartCamera mTuyaCamera;

    public FuncBellChime(ITuyaSmartCamera camera, int id) {
        super(id);
        mTuyaCamera = camera;
    }

    @Override
    public boolean isSupport() {
        // Uses DpFunc's static lookup, since this row is a DevFunc and has no data point helper of
        // its own.
        return DpFunc.hasDp(mTuyaCamera, DpChime.ID);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_chime_txt;
    }
}
