/*
 * Shows who shared the device as a text row with no arrow. The text starts empty and changes only
 * through setShareFrom, so the host must set it and rebuild the rows to show it.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemIcon;
import unnamed.ItemStyle;

/**
 * 设备来自: who shared the device, once the cloud has told; not tappable.
 */
public class FuncDevFrom extends DevFunc {
    /**
     * Kept non-null so the row always has a sub title to show.
     */
    private String mShareFrom = "";

    public FuncDevFrom() {
        // -1 is the message code and the id "-1"; this row's tap never sends it.
        super(-1);
    }

    public void setShareFrom(String shareFrom) {
        // A null name is stored as empty.
        mShareFrom = shareFrom == null ? "" : shareFrom;
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_dev_from_txt;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // Unlike DevFunc's row, shows no arrow and passes false for the last flag, where the
        // host-handled rows pass true.
        items.add(DelegateUtil.generateCheckClickItem(getId(), context.getString(getNameResId()), mShareFrom,
                ItemStyle.Size.MIDDLE, ItemIcon.Type.NONE, false));
        return items;
    }

    /**
     * Overrides DevFunc's send, so a tap on this row never reaches the host handler.
     */
    @Override
    public void onOperate(String diplayId, OPERATE_TYPE type, boolean point, Handler handler) {
    }
}
