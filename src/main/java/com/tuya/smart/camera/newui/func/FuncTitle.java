/*
 * A group heading whose text and visibility the host sets after construction; it shows one title
 * row and no sub title, and a tap still sends the message code through DevFunc.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;

import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The title over a group of settings rows; shown unless setSupport(false) hides it.
 */
public class FuncTitle extends DevFunc {
    /**
     * Must be set before the rows are built; the default 0 is not a string resource.
     */
    private int mNameResId;
    /**
     * Starts shown; setSupport(false) hides the heading.
     */
    private boolean mSupport = true;

    public FuncTitle(int id) {
        super(id);
    }

    public void setNameResId(int nameResId) {
        mNameResId = nameResId;
    }

    public void setSupport(boolean support) {
        mSupport = support;
    }

    @Override
    public int getNameResId() {
        return mNameResId;
    }

    @Override
    public boolean isSupport() {
        return mSupport;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(DelegateUtil.generateTitleItem(getId(), context.getString(mNameResId)));
        return items;
    }
}
