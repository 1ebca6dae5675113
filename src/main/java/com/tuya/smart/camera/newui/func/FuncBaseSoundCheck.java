/*
 * Shows sound detection as one switch row whose checked state comes from the device's data point,
 * and writes a toggle straight to the device instead of sending anything to the host handler.
 * Support, reading and writing each look up the camera's device bean again on every call, so they
 * always work on the latest bean.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.operate.dp.DpSoundCheck;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemStyle;

/**
 * 声音侦测: the sound detection switch, published to the device.
 */
public class FuncBaseSoundCheck extends DpFunc {
    /**
     * A fixed text id instead of a message code, so the host can find this row by name.
     */
    public static final String ID = "SOUND_CHECK";

    public FuncBaseSoundCheck(ITuyaSmartCamera camera) {
        super(camera);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_sound_check_txt;
    }

    @Override
    public String getId() {
        return ID;
    }

    @Override
    public boolean isSupport() {
        // Hidden when the device bean is missing or when its data points lack the sound check one.
        return hasDp(mITuyaSmartCamera, DpSoundCheck.ID);
    }

    @Override
    Object getCurrentValue() {
        return new DpSoundCheck(deviceOf(mITuyaSmartCamera)).getCurValue();
    }

    @Override
    public String getDescribe(Context context) {
        return "";
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // Only a Boolean TRUE checks the switch; null or any non-Boolean value shows it as off.
        items.add(DelegateUtil.generateSwitchItem(getId(), context.getString(getNameResId()), ItemStyle.Size.MIDDLE,
                Boolean.TRUE.equals(getCurrentValue())));
        return items;
    }

    @Override
    public void onOperate(String diplayId, OPERATE_TYPE type, boolean point, Handler handler) {
        // point is the switch's new position and the handler goes unused; the row's checked state
        // changes only when the rows are rebuilt.
        new DpSoundCheck(deviceOf(mITuyaSmartCamera)).publishValue(point);
    }
}
