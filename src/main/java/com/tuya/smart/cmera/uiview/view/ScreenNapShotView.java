/*
 * Touch handling and drawing share mRect in view pixels: onTouchEvent changes it and calls
 * invalidate, so onDraw strokes it again as a 4 px white outline. A gesture's mode is fixed on the
 * down event and kept until up or cancel. mLastX and mLastY hold the previous point, so each move
 * applies only the change since the last event.
 */
package com.tuya.smart.cmera.uiview.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A rectangle over the camera picture that the user drags: a touch near its bottom right corner
 * resizes it, any other touch inside moves it. It stays inside the view, and the callback gets
 * the rectangle (pixels) when the finger lifts.
 */
public class ScreenNapShotView extends View {
    /**
     * A down less than 60 px from the bottom-right corner on both axes starts a resize.
     */
    private static final int CORNER = 60;
    /**
     * Smallest width and height that a resize can leave.
     */
    private static final int MIN_SIZE = 40;

    private final Rect mRect = new Rect();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private IScreenNapShotCallback mCallback;
    private boolean mResizing;
    private boolean mDragging;
    private float mLastX, mLastY;

    public ScreenNapShotView(Context context) {
        this(context, null);
    }

    public ScreenNapShotView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(4);
        mPaint.setColor(Color.WHITE);
    }

    public void setCallback(IScreenNapShotCallback callback) {
        mCallback = callback;
    }

    public void setRect(int left, int top, int right, int bottom) {
        mRect.set(left, top, right, bottom);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(mRect, mPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: with rect 100,100,300,200 and a down at 350,240, the gaps are 50 and
                // 40, so the gesture resizes even though the point is outside.
                mResizing = Math.abs(x - mRect.right) < CORNER && Math.abs(y - mRect.bottom) < CORNER;
                mDragging = mResizing || mRect.contains((int) x, (int) y);
                mLastX = x;
                mLastY = y;
                // Returning false on a miss means this view gets no further events of the gesture.
                return mDragging;
            case MotionEvent.ACTION_MOVE:
                if (mDragging) {
                    // The deltas are truncated to whole pixels while mLastX is reset to the raw
                    // point, so sub-pixel movement is dropped.
                    int dx = (int) (x - mLastX);
                    int dy = (int) (y - mLastY);
                    if (mResizing) {
                        // Example: left 100, right 300, width 720 and dx 500 give min(720, 800) =
                        // 720, which stays above left + 40.
                        mRect.right = Math.max(mRect.left + MIN_SIZE, Math.min(getWidth(), mRect.right + dx));
                        mRect.bottom = Math.max(mRect.top + MIN_SIZE, Math.min(getHeight(), mRect.bottom + dy));
                    } else {
                        // The shift is clamped so the rectangle stays inside the view: with left
                        // 10 and dx -30, it moves by -10.
                        dx = Math.max(-mRect.left, Math.min(getWidth() - mRect.right, dx));
                        dy = Math.max(-mRect.top, Math.min(getHeight() - mRect.bottom, dy));
                        mRect.offset(dx, dy);
                    }
                    mLastX = x;
                    mLastY = y;
                    invalidate();
                }
                return mDragging;
            // Cancel also reports the final rectangle.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging && mCallback != null) {
                    mCallback.onActionUp(mRect.left, mRect.top, mRect.right, mRect.bottom);
                }
                mDragging = false;
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    public interface IScreenNapShotCallback {
        void onActionUp(int left, int top, int right, int bottom);
    }
}
