package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 回声: opens the voice assistant (Echo) page of a shared device.
 */
public class FuncEcho extends DevFunc {

    public FuncEcho(int id, DeviceBean deviceBean) {
        // The device bean is not kept. The row is always shown.
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_echo_txt;
    }
}
