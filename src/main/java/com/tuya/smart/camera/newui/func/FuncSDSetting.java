package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

/**
 * SD存储卡: opens the SD card page; shown when the device reports its SD card status.
 */
public class FuncSDSetting extends DevFunc {
    /** The SD card status data point. */
    public static final String DP_SD_STATUS = "150";
    private final ITuyaSmartCamera mTuyaCamera;

    public FuncSDSetting(int id, ITuyaSmartCamera camera) {
        super(id);
        mTuyaCamera = camera;
    }

    @Override
    public boolean isSupport() {
        // Hidden when the device bean is missing or lacks this data point. No SD state is read
        // here.
        return DpFunc.hasDp(mTuyaCamera, DP_SD_STATUS);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_sd_txt;
    }
}
