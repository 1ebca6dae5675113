/*
 * Shows a wide-dynamic-range on/off switch in the settings list and forwards toggles to the
 * camera. The switch's initial state, getCurrentValue() and isSupport() each query the camera
 * live, so nothing is cached here. The id is the name of the matching notify-action constant.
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
 * 宽动态，带状态
 */

public class FuncWDR extends DpFunc {

    public FuncWDR(ITuyaSmartCamera camera) {
        super(camera);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_basic_wdr;
    }

    @Override
    public boolean isSupport() {
        // When the camera returns false here, the switch has no support flag to show it.
        return mITuyaSmartCamera.isSupportWDR();
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> displayableItems = new ArrayList<>();
        // The switch starts in whatever state the camera reports when the list is built; it does
        // not update later unless the list is rebuilt.
        displayableItems.add(DelegateUtil.generateSwitchItem(getId(), context.getString(getNameResId()), ItemStyle.Size.MIDDLE, mITuyaSmartCamera.isWDROpen()));
        return displayableItems;
    }

    /**
     * point is the new switch position, for example true to enable. The display id, operation type
     * and handler are not used.
     */
    @Override
    public void onOperate(String diplayId, OPERATE_TYPE type, boolean point, Handler handler) {
        mITuyaSmartCamera.enableWDR(point);
    }

    @Override
    Object getCurrentValue() {
        // Returns a boxed Boolean that matches the switch state.
        return mITuyaSmartCamera.isWDROpen();
    }

    @Override
    public String getDescribe(Context context) {
        return "";
    }

    @Override
    public String getId() {
        // Enum name() gives "WDR", which is also the id given to the switch row above.
        return CameraNotifyModel.ACTION.WDR.name();
    }
}
