package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;

/**
 * 移除设备: asks to remove the user's own device.
 */
public class FuncRemoveDev extends DevFunc {

    public FuncRemoveDev(int id) {
        // Always shown. A tap only passes the code to the host.
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_remove_txt;
    }
}
