/*
 * Shows a sleep switch whose state comes from the camera and sends the new state straight to the
 * camera when toggled. It keeps DevFunc's message code as its id but overrides the tap, so the
 * handler never receives that code.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemStyle;

/**
 * 休眠开关: puts the camera to sleep or wakes it; the device's answer comes as a SLEEP change.
 */
public class FuncDeviceSleepSwitch extends DevFunc {
    /**
     * Set once; used for support, the shown state and the change.
     */
    private final ITuyaSmartCamera mTuyaCamera;

    public FuncDeviceSleepSwitch(ITuyaSmartCamera camera, int id) {
        super(id);
        mTuyaCamera = camera;
    }

    @Override
    public boolean isSupport() {
        // Hidden when the camera does not support sleep.
        return mTuyaCamera.isSupportSleep();
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_sleep_txt;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // isSleepOpen is read when the rows are built, so the switch shows the state as of the
        // last rebuild.
        items.add(DelegateUtil.generateSwitchItem(getId(), context.getString(getNameResId()), ItemStyle.Size.MIDDLE,
                mTuyaCamera.isSleepOpen()));
        return items;
    }

    @Override
    public void onOperate(String diplayId, OPERATE_TYPE type, boolean point, Handler handler) {
        // point is the switch's new position; the handler goes unused.
        mTuyaCamera.enableSleep(point);
    }
}
