package com.tuya.smart.camera.newui.func;

import android.content.Context;

import com.tuya.smart.camera.R;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * 设备名称: the device's name; a tap asks the host for a new one.
 */
public class FuncModifyDevName extends DevFunc {
    private final DeviceBean mDeviceBean;

    public FuncModifyDevName(DeviceBean deviceBean, int id) {
        super(id);
        mDeviceBean = deviceBean;
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_dev_name_txt;
    }

    @Override
    public String getDescribe(Context context) {
        // Read on each build from the bean given at construction, so it shows whatever name that
        // bean holds.
        return mDeviceBean.getName();
    }
}
