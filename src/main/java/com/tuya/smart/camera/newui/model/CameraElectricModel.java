/*
 * Keeps a local low-power threshold, seeded from the device's data point and refreshed whenever
 * the device reports a change. A caller adjusts it through setLowPowerLevelValue, which clamps it,
 * then sends it with putElectricLowPowerLevelValue. The list row shows the device's value, not the
 * pending local one.
 */
package com.tuya.smart.camera.newui.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.operate.dp.DpElectricLowPower;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemIcon;
import unnamed.ItemStyle;

/**
 * Low battery threshold of a battery camera. The value is chosen locally (kept within 10..50) and
 * sent by putElectricLowPowerLevelValue; the device's answer is MSG_ELECTRIC_LOW_POW_TIP.
 */
public class CameraElectricModel extends BaseCameraModel implements ICameraElectricModel {
    public static final String KEY_LOW_POWER = "electric_low_power";

    private final DpElectricLowPower mLowPower;
    private int mLowPowerValue;

    public CameraElectricModel(Context context, SafeHandler handler, String devId) {
        super(context, devId, handler);
        mLowPower = new DpElectricLowPower(mDeviceBean != null ? mDeviceBean : new DeviceBean());
        // Goes through the setter, so a device value outside the range is clamped from the start.
        setLowPowerLevelValue(getDeviceValue());
    }

    private int getDeviceValue() {
        Object value = mLowPower.getCurValue();
        // A missing or non-numeric value falls back to the minimum.
        return value instanceof Number ? ((Number) value).intValue() : MIN_LOWPOWER_VALUE;
    }

    @Override
    public void onEventMainThread(CameraNotifyModel model) {
        super.onEventMainThread(model);
        if (model.getAction() == CameraNotifyModel.ACTION.ELECTRIC_LOW_POWER) {
            // A device report replaces any local value not yet sent.
            setLowPowerLevelValue(getDeviceValue());
            mHandler.sendEmptyMessage(MSG_ELECTRIC_LOW_POW_TIP);
        }
    }

    @Override
    public List<IDisplayableItem> getListShowData() {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(DelegateUtil.generateCheckClickItem(KEY_LOW_POWER, mContext.getString(R.string.ipc_electric_low_power),
                getDeviceValue() + "%", ItemStyle.Size.MIDDLE, ItemIcon.Type.ARROW, true));
        return items;
    }

    @Override
    public int getMaxElectricTip() {
        return MAX_LOWPOWER_VALUE;
    }

    @Override
    public int getMinElectricTip() {
        return MIN_LOWPOWER_VALUE;
    }

    @Override
    public void putElectricLowPowerLevelValue() {
        mLowPower.publishValue(mLowPowerValue);
    }

    @Override
    public int getLowPowerLevelValue() {
        return mLowPowerValue;
    }

    @Override
    public void setLowPowerLevelValue(int newProgress) {
        // Example with the range 10..50: 5 becomes 10, 70 becomes 50, and 30 stays 30.
        mLowPowerValue = Math.max(MIN_LOWPOWER_VALUE, Math.min(MAX_LOWPOWER_VALUE, newProgress));
    }
}
