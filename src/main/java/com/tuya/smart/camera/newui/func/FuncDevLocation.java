/*
 * A host-handled row that opens the device's real-time location once its message code reaches the
 * handler.
 */
package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;

/**
 * 实时定位: opens the device's real-time location.
 */
public class FuncDevLocation extends DevFunc {

    public FuncDevLocation(int id) {
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_location_txt;
    }
}
