/*
 * Adds a value-added-services entry to the settings list, shown only when the camera reports
 * cloud-storage support. It builds a section header plus one clickable row. Its id is a fixed
 * string, so that row can be matched no matter which id the constructor was given.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemIcon;
import unnamed.ItemStyle;

/**
 * 云存储商店
 */
public class FuncVideoCloudStore extends DevFunc {
    private ITuyaSmartCamera mTuyaCamera;

    public FuncVideoCloudStore(int id, ITuyaSmartCamera tuyaCamera) {
        super(id);
        this.mTuyaCamera = tuyaCamera;
    }

    /**
     * Asks the camera each time instead of caching, so the result follows the camera's current
     * capability report.
     */
    @Override
    public boolean isSupport() {
        return mTuyaCamera.isSupportCloudStorage();
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> displayableItems = new ArrayList<>();
        // The header gets an empty id, so only the row below carries this func's id.
        displayableItems.add(DelegateUtil.generateTitleItem("", context.getString(R.string.ipc_settings_page_value_added_services_txt)));
        // Uses getNameResId() for the row label, so the label and the header come from two
        // different strings.
        displayableItems.add(DelegateUtil.generateCheckClickItem(getId(), context.getString(getNameResId()), "", ItemStyle.Size.MIDDLE, ItemIcon.Type.NONE, true));
        return displayableItems;
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_value_added_services;
    }

    /**
     * Overrides the id passed to the constructor, so getId() always returns this constant.
     */
    @Override
    public String getId() {
        return "FuncVideoCloudStore";
    }
}
