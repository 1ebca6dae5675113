package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

/**
 * 重启设备: asks the host to restart the device.
 */
public class FuncRestartDev extends DevFunc {
    public FuncRestartDev(int id, ITuyaSmartCamera camera) {
        // The camera is not kept. The row is always shown and only sends its code.
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_restart_txt;
    }
}
