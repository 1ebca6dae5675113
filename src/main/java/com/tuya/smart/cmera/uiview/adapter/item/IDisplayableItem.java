package com.tuya.smart.cmera.uiview.adapter.item;

import android.view.View;

import com.tuya.smart.cmera.uiview.adapter.OnItemOperateListener;

/**
 * One row of a settings list: its key, the layout it is drawn with, and how it fills that layout
 * and reports its use.
 */
public interface IDisplayableItem {

    String getId();

    /**
     * Also used as the adapter's view type. Items with equal layout ids share recycled views.
     */
    int getLayoutId();

    void bindView(View view, OnItemOperateListener listener);
}
