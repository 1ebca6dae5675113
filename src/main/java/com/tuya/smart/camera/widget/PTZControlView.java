/*
 * A custom view that draws a dark circle, plus a lighter dot moved toward the pressed quarter.
 * onTouchEvent sets pressed from the down point through directionAt, reports it to the listener,
 * and clears it on up or cancel. The pressed field is the one piece of state shared by touch
 * handling and drawing, and every change to it calls invalidate so onDraw shows it. Moving the
 * finger while it is down does not change the direction.
 */
package com.tuya.smart.camera.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.tuya.smart.camera.camerasdk.mode.PTZDirection;

/**
 * Round pan/tilt pad: a press in one of its four quarters reports that direction, lifting the
 * finger reports the release. The pressed quarter is drawn lighter.
 */
public class PTZControlView extends View {
    private OnPTZTouchLisenter mOnPTZTouchLisenter;
    private PTZDirection pressed;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnPTZTouchLisenter {
        void onPTZPress(PTZDirection direction);

        void onPTZRelease();
    }

    public PTZControlView(Context context) {
        this(context, null);
    }

    public PTZControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setmOnPTZTouchLisenter(OnPTZTouchLisenter listener) {
        mOnPTZTouchLisenter = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // r is the largest radius that fits, so a view that isn't square still gets a centred
        // round pad.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy);
        paint.setColor(Color.DKGRAY);
        canvas.drawCircle(cx, cy, r, paint);
        if (pressed != null) {
            paint.setColor(Color.LTGRAY);
            // The dot sits halfway from the centre toward the pressed side: in a 200×200 view with
            // RIGHT pressed, r = 100 and a dot of radius 33 is drawn at (150, 100).
            float dx = pressed == PTZDirection.LEFT ? -r / 2 : pressed == PTZDirection.RIGHT ? r / 2 : 0;
            float dy = pressed == PTZDirection.UP ? -r / 2 : pressed == PTZDirection.DOWN ? r / 2 : 0;
            canvas.drawCircle(cx + dx, cy + dy, r / 3, paint);
        }
    }

    private PTZDirection directionAt(float x, float y) {
        float dx = x - getWidth() / 2f, dy = y - getHeight() / 2f;
        // The larger offset picks the axis. On a tie, including the exact centre, the vertical
        // branch is taken and a dy of 0 gives DOWN. In a 200×200 view, a touch at (130, 80) gives
        // dx = 30 and dy = -20, so RIGHT.
        if (Math.abs(dx) > Math.abs(dy)) {
            return dx < 0 ? PTZDirection.LEFT : PTZDirection.RIGHT;
        }
        return dy < 0 ? PTZDirection.UP : PTZDirection.DOWN;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                pressed = directionAt(event.getX(), event.getY());
                if (mOnPTZTouchLisenter != null) {
                    mOnPTZTouchLisenter.onPTZPress(pressed);
                }
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // A release is reported only when a press was recorded, so an up with no matching
                // down sends nothing.
                if (pressed != null && mOnPTZTouchLisenter != null) {
                    mOnPTZTouchLisenter.onPTZRelease();
                }
                pressed = null;
                invalidate();
                return true;
            default:
                // Returning true for every action keeps the rest of the gesture coming to this
                // view.
                return true;
        }
    }
}
