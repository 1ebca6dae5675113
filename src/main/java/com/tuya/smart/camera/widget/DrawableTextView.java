package com.tuya.smart.camera.widget;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * A text with its icon (compound drawable), used as a flat button.
 */
public class DrawableTextView extends AppCompatTextView {

    public DrawableTextView(Context context) {
        // Every construction goes through the two-argument constructor.
        this(context, null);
    }

    public DrawableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Clickable even without a listener, so it shows pressed state and consumes taps like a
        // button.
        setClickable(true);
    }
}
