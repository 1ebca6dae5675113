/*
 * Inline panel, a LinearLayout rather than a PopupWindow, that inflates the large PTZ control
 * layout into itself and hides itself when its title bar is tapped. Every constructor runs
 * initView, so mControlView exists before setmPtzLisenter forwards a listener to it. isShow is a
 * separate flag that callers set when they reveal the panel.
 */
package com.tuya.smart.camera.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tuya.smart.camera.R;

public class PTZPopupWindow extends LinearLayout implements View.OnClickListener {
    private Context mContext;
    private LinearLayout mLvCameraPTZTitle;
    private PTZControlView mControlView;
    private boolean isShow;

    public void setmPtzLisenter(PTZControlView.OnPTZTouchLisenter ptzLisenter) {
        this.mPtzLisenter = ptzLisenter;
        mControlView.setmOnPTZTouchLisenter(mPtzLisenter);
    }

    private PTZControlView.OnPTZTouchLisenter mPtzLisenter;

    public PTZPopupWindow(Context context) {
        super(context);

        this.mContext = context;
        initView();
    }

    public PTZPopupWindow(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView();

    }

    public PTZPopupWindow(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView();

    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    private void initView() {
        // attachToRoot true adds the inflated views as children of this layout, which is why
        // findViewById works on this layout right afterwards.
        LayoutInflater.from(mContext).inflate(R.layout.camera_dialog_ptz_control_big, this, true);
        mLvCameraPTZTitle = (LinearLayout) findViewById(R.id.ptz_title_layout);
        mLvCameraPTZTitle.setOnClickListener(this);
        mControlView = (PTZControlView) findViewById(R.id.ptz_control);
    }

    @Override
    public void onClick(View v) {
        if (R.id.ptz_title_layout == v.getId()) {
            setVisibility(GONE);
            // Visibility and isShow change together here; other code that changes visibility must
            // call setShow to keep the two in step.
            setShow(false);
        }
    }
}
