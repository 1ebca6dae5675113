package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

/**
 * 固件信息: asks the host to check the firmware version.
 */
public class FuncBaseFirmWareInfo extends DevFunc {
    public FuncBaseFirmWareInfo(int id, ITuyaSmartCamera camera) {
        // The camera is not kept. The row is always shown and only sends its code.
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_firmware_txt;
    }
}
