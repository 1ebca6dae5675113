/*
 * Shows a captured photo as a self-dismissing overlay. loadImage puts an optional caption and the
 * image file into the inflated layout, then runs a 3-second alpha animation that makes the whole
 * layout visible and finally hides it. The animator is built once and restarted on later loads.
 * When the view leaves the window it is cancelled and dropped, so the next load builds it anew.
 * getPhotoBtn exposes the link text view so a host can attach its own click handling.
 */
package com.tuya.smart.cmera.uiview.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.cmera.uiview.R;

import java.io.File;

public class PhotoLayout extends LinearLayout {
    private SimpleDraweeView mIvPhoto;
    private TextView mTipTxt;
    private TextView mTvGotoPhoto;
    private ObjectAnimator alphaAnimator;

    public PhotoLayout(Context context) {
        super(context);
        initView(context);
    }

    public PhotoLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PhotoLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Inflates with attachToRoot true, so the layout's children become children of this view and
     * the lookups below search them.
     */
    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.camera_photo_layout, this, true);
        mIvPhoto = (SimpleDraweeView) view.findViewById(R.id.camera_photo_sdv);
        mTipTxt = (TextView) view.findViewById(R.id.camera_photo_tv);
        mTvGotoPhoto = (TextView) view.findViewById(R.id.camera_tv_goto_photos);
    }

    public void loadImage(String filePath, String txt) {
        // An empty or null caption leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(txt)) {
            mTipTxt.setText(txt);
        }

        Uri uri = Uri.fromFile(new File(filePath));
        if (uri != null) {
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri).build();
            mIvPhoto.setController(controller);
            alphaAnimation();
        }
    }

    private void alphaAnimation() {
        // On a repeat load the fade is restarted from its beginning, so a new photo gets the full
        // three seconds on screen.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();

            alphaAnimator.start();
        } else {
            // Four evenly spaced keyframes over 3000 ms hold full opacity from 0 to 2000 ms and
            // fade from 1 to 0 only in the last 1000 ms.
            alphaAnimator = ObjectAnimator.ofFloat(this, "alpha", 1, 1, 1, 0);
            alphaAnimator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                    // Visibility is driven by this listener: starting the animation shows the
                    // layout, and it becomes GONE once the fade ends.
                    PhotoLayout.this.setVisibility(VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    PhotoLayout.this.setVisibility(GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {

                }
            });
            alphaAnimator.setDuration(3000);
            alphaAnimator.start();
        }
    }

    public View getPhotoBtn() {
        return mTvGotoPhoto;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the field makes the next alphaAnimation call build a fresh animator with its
        // listener.
        if (alphaAnimator != null) {
            alphaAnimator.cancel();
            alphaAnimator = null;
        }
    }
}
