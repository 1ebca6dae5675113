/*
 * Supplies the settings list with a single title row that shows the cloud-storage warning text,
 * keyed by this func's id.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 云存储警告提示
 */
public class FuncVideoCloudStorageWarning extends DevFunc {

    public FuncVideoCloudStorageWarning(int id) {
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.camera_video_cloud_blank_tab;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> displayableItems = new ArrayList<>();
        // The title row takes its id from getId(), so any handler that looks rows up by id finds
        // this func's id on it.
        displayableItems.add(DelegateUtil.generateTitleItem(getId(), context.getString(R.string.camera_video_cloud_warning)));
        return displayableItems;
    }
}
