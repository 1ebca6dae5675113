/*
 * Declares the contract for a settings entry: its label, id, support check, the rows it adds to a
 * list, and how it reacts when one of those rows is operated.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ICameraFunc {

    enum OPERATE_TYPE {
        CLICK, CHECK, SWITCH, SEEK
    }

    int getNameResId();

    String getId();

    boolean isSupport();

    List<IDisplayableItem> getDisplayableItemClassType(Context context);

    /**
     * point carries the boolean outcome of a CHECK or SWITCH, as the WDR and watermark funcs use
     * it.
     */
    void onOperate(String diplayId, OPERATE_TYPE type, boolean point, Handler handler);

}
