package com.tuya.smart.tab.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;

import com.tuya.smart.api.tab.bar.ITabItemUi;

import unnamed.TabConfig;

/** A tab item that shows only its icon, tinted with the tab bar's colours. */
public class IconTabItemView extends AppCompatImageView implements ITabItemUi {

    public IconTabItemView(Context context) {
        super(context);
        // The icon takes the tab bar's colour list, so its colour follows the view's state.
        setImageTintList(TabConfig.getInstance().createTintColorList(context));
    }
}
