/*
 * Placeholder view that only carries tab settings from XML. Its constructor reads the text, icon
 * and custom layout resource from the TabItem styleable attributes into final fields, then
 * recycles the attribute array.
 */
package com.tuya.smart.cmera.uiview.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.view.View;

import com.tuya.smart.cmera.uiview.R;

/**
 * 说明: 模拟{@link android.support.design.widget.TabItem}
 * <br>包名称: com.tuya.smart.cmera.uiview.view
 */

public class TabItem extends View {
    final CharSequence mText;
    final Drawable mIcon;
    final int mCustomLayout;

    public TabItem(Context context) {
        this(context, null);
    }


    public TabItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        TintTypedArray a = TintTypedArray.obtainStyledAttributes(context, attrs,
                R.styleable.TabItem);
        mText = a.getText(R.styleable.TabItem_android_text);
        mIcon = a.getDrawable(R.styleable.TabItem_android_icon);
        // Zero means no layout attribute was given.
        mCustomLayout = a.getResourceId(R.styleable.TabItem_android_layout, 0);
        a.recycle();
    }
}
