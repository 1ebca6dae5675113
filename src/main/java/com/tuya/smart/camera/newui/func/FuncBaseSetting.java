package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

/**
 * 基本设置: opens the basic settings (WDR, watermark); shown when the camera has one of them.
 */
public class FuncBaseSetting extends DevFunc {
    private final ITuyaSmartCamera mTuyaCamera;

    public FuncBaseSetting(ITuyaSmartCamera camera, int id) {
        super(id);
        mTuyaCamera = camera;
    }

    @Override
    public boolean isSupport() {
        // Hidden only when the camera supports neither WDR nor the watermark.
        return mTuyaCamera.isSupportWDR() || mTuyaCamera.isSupportWaterMark();
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_basic_txt;
    }
}
