/*
 * A host-handled row that opens device sharing once its message code reaches the handler.
 */
package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;

/**
 * 分享: opens sharing the device.
 */
public class FuncShare extends DevFunc {

    public FuncShare(int id) {
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_share_txt;
    }
}
