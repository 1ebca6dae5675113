package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.operate.dp.DpElectricLowPower;

/**
 * 电池设置: opens the battery settings; shown when the device has the battery low-power data point.
 */
public class FuncDevElectric extends DevFunc {
    private final ITuyaSmartCamera mTuyaCamera;

    public FuncDevElectric(ITuyaSmartCamera camera, int id) {
        super(id);
        mTuyaCamera = camera;
    }

    @Override
    public boolean isSupport() {
        // Hidden when the device bean is missing or lacks the battery low-power data point.
        return DpFunc.hasDp(mTuyaCamera, DpElectricLowPower.ID);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_electric_txt;
    }
}
