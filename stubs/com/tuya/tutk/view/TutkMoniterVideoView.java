// Stand-in for the TUTK P2P library's video view, the surface a camera's stream is drawn on:
// a plain framework view here, since the stand-in players draw no frames.
package com.tuya.tutk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class TutkMoniterVideoView extends FrameLayout {
    public TutkMoniterVideoView(Context context) {
        super(context);
    }

    public TutkMoniterVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
