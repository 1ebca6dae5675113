/*
 * A host-handled row that opens the device information once its message code reaches the handler.
 */
package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;

/**
 * 设备信息: opens the device's information.
 */
public class FuncDevInfo extends DevFunc {

    public FuncDevInfo(int id) {
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_dev_info_txt;
    }
}
