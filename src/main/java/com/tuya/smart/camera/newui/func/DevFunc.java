package com.tuya.smart.camera.newui.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemIcon;
import unnamed.ItemStyle;

/**
 * A settings row the host acts on: it is made with a message code, and a tap sends that code to
 * the handler (the host then opens a screen or asks for a confirmation).
 */
public abstract class DevFunc implements ICameraFunc {
    /**
     * The message code sent on a tap. It is also the row's id, written as decimal text.
     */
    private final int mId;

    public DevFunc(int id) {
        mId = id;
    }

    @Override
    public String getId() {
        // For example, a code of 7 gives the row id "7".
        return String.valueOf(mId);
    }

    @Override
    public boolean isSupport() {
        return true;
    }

    /** The row's sub title; none unless a row shows a value. */
    public String getDescribe(Context context) {
        return "";
    }

    /** One row with the name, the sub title and an arrow. */
    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(DelegateUtil.generateCheckClickItem(getId(), context.getString(getNameResId()), getDescribe(context),
                ItemStyle.Size.MIDDLE, ItemIcon.Type.ARROW, true));
        return items;
    }

    @Override
    public void onOperate(String diplayId, OPERATE_TYPE type, boolean point, Handler handler) {
        // Only the code is sent, with no arguments. The diplayId, type and point values are
        // ignored here.
        handler.sendEmptyMessage(mId);
    }
}
