package com.tuya.smart.tab.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.view.Gravity;

import com.tuya.smart.api.tab.bar.ITabItemUi;

import unnamed.TabConfig;

/** A tab item that shows its icon above its title, the title tinted with the tab bar's colours. */
public class MixedTabItemView extends AppCompatTextView implements ITabItemUi {

    public MixedTabItemView(Context context) {
        super(context);
        // Centres the title, and the icon above it, in the item.
        setGravity(Gravity.CENTER);
        // Only the text is tinted, and the icon keeps its own colours.
        setTextColor(TabConfig.getInstance().createTintColorList(context));
    }
}
