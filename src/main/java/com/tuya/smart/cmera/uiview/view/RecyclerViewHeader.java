/*
 * Header view for a pull-to-refresh list that holds one inflated container and tracks a refresh
 * state. setState records the new state only when it differs from the current one. The
 * visible-extent methods resize the container by writing and reading the same layout-params field,
 * clamping negative input to zero. getRealityHeight gives the full extent as 60 dp converted to
 * pixels.
 */
package com.tuya.smart.cmera.uiview.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tuya.smart.cmera.uiview.R;

import unnamed.DensityUtil;

public class RecyclerViewHeader extends LinearLayout {

    /**
     * States are compared by value in setState; any other integer is still stored, through the
     * default branch.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_READY = 1;
    public static final int STATE_REFRESHING = 2;

    private LinearLayout mContainer;

    private int mState = STATE_NORMAL;

    public RecyclerViewHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public RecyclerViewHeader(Context context) {
        this(context, null);
    }

    public RecyclerViewHeader(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }


    @SuppressLint("WrongViewCast")
    private void init(Context context) {
        // The container starts at zero, the same value getVisibleHeight reports until
        // setVisibleHeight changes it.
        LayoutParams lp = new LayoutParams(0, LayoutParams.MATCH_PARENT);

        //初始的高度是：0
        mContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.pullrefrefh_recyclerview_header, (ViewGroup) getParent(), true);

        lp.gravity = Gravity.CENTER_VERTICAL;
        addView(mContainer, lp);
        setGravity(Gravity.CENTER_VERTICAL);
    }

    public void setState(int state) {
        // Repeating the current state returns early, so mState only changes on a real transition.
        if (mState == state) {
            return;
        }
        switch (state) {
            case STATE_REFRESHING:
                if (mState == STATE_NORMAL) {

                } else if (mState == STATE_READY) {

                }
                break;
            case STATE_READY:
                if (mState == STATE_NORMAL || mState == STATE_REFRESHING) {

                }
                break;
            case STATE_NORMAL:

                break;
            default:
                break;
        }
        mState = state;
    }

    /**
     * 返回实际高度
     */
    public int getRealityHeight() {
        return DensityUtil.dpToPx(60.0F);
    }

    /**
     * 设置显示高度
     */
    public void setVisibleHeight(int height) {
        // Negative drag distances are clamped, so a value of -15 is stored as 0.
        if (height < 0)
            height = 0;


        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.width = height;

        // Assigning the params back is what requests a new layout pass; changing the field alone
        // would not resize the container.
        mContainer.setLayoutParams(lp);
    }

    /**
     * 获取显示高度
     */
    public int getVisibleHeight() {
        return mContainer.getLayoutParams().width;
    }
}
