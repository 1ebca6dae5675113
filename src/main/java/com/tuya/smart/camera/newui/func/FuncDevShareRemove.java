package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;

/**
 * 移除共享设备: asks to give back a device shared with the user.
 */
public class FuncDevShareRemove extends DevFunc {

    public FuncDevShareRemove(int id) {
        // Always shown. The host handles any confirmation after the code arrives.
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_remove_share_txt;
    }
}
