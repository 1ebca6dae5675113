/*
 * Shows an on-screen watermark switch in the settings list and passes each toggle straight to the
 * camera. Support, the initial switch position and getCurrentValue() are all read live from the
 * camera, so toggling needs no state kept in this object.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemStyle;

/**
 * 带状态的水印
 */

public class FuncWaterMark extends DpFunc {


    public FuncWaterMark(ITuyaSmartCamera camera) {
        super(camera);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_basic_osd_watermark;
    }

    @Override
    public boolean isSupport() {
        return mITuyaSmartCamera.isSupportWaterMark();
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> displayableItems = new ArrayList<>();
        // The switch is drawn from the camera's current watermark flag when the list is built.
        displayableItems.add(DelegateUtil.generateSwitchItem(getId(), context.getString(getNameResId()), ItemStyle.Size.MIDDLE, mITuyaSmartCamera.isWaterMarkOpen()));
        return displayableItems;
    }

    @Override
    public void onOperate(String displayId, OPERATE_TYPE type, boolean point, Handler handler) {
        // Only point matters: true turns the watermark on and false turns it off. displayId, type
        // and handler are ignored.
        mITuyaSmartCamera.enableWaterMark(point);
    }

    @Override
    Object getCurrentValue() {
        // Boxed Boolean with the same value as the switch's initial state.
        return mITuyaSmartCamera.isWaterMarkOpen();
    }

    @Override
    public String getDescribe(Context context) {
        return "";
    }

    @Override
    public String getId() {
        // Enum name() gives "WATERMARK", the same id the switch row carries.
        return CameraNotifyModel.ACTION.WATERMARK.name();
    }
}
