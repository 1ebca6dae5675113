package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.operate.dp.DpDoorBellRing;

/**
 * 门铃按钮呼叫: opens the doorbell ring settings; shown when the device has the ring data point.
 */
public class FuncDoorBellRingSetting extends DevFunc {
    private final ITuyaSmartCamera mTuyaCamera;

    public FuncDoorBellRingSetting(int id, ITuyaSmartCamera camera) {
        super(id);
        mTuyaCamera = camera;
    }

    @Override
    public boolean isSupport() {
        // Hidden when the device bean is missing or has no ring data point.
        return DpFunc.hasDp(mTuyaCamera, DpDoorBellRing.ID);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_ring_txt;
    }
}
