/*
 * A push-to-talk button. A press calls the listener's onPress and plays the listening look: the
 * circle grows to double size, the logo is swapped for an animated progress image and the press
 * tip slides out. Release or cancel calls onRelease and shrinks the circle. Two atomic flags let
 * each press and each release fire at most once per cycle, and the reset field lets the shrink
 * play once, whichever of stop(), waiting() or reset() comes first. reset() brings back the idle
 * look, and onDestory must come last.
 */
package com.tuya.smart.speech.widget;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.speech.R;

import java.util.concurrent.atomic.AtomicBoolean;

public class MicView extends RelativeLayout implements View.OnTouchListener {

    private final String TAG = "MicView";

    private ImageView ivLogo;

    private RelativeLayout rlCircle;

    private ImageView ivProgress;

    private AnimationDrawable pointAnimation;

    private ScaleAnimation scaleAnimation;

    private ScaleAnimation scaleRestoreAnimation;

    private TextView tvTip;

    /**
     * Static, so the 800 ms press debounce is shared by every MicView in the process rather than
     * kept per instance.
     */
    private static long lastClickTime;

    public static final int MIN_CLICK_DELAY_TIME = 800;

    private onButtonTouchListener touchListener;

    /**
     * True while idle; a press sets it false and only reset() sets it true again, so a second
     * press before reset() is not reported.
     */
    private AtomicBoolean isTouch = new AtomicBoolean(true);

    /**
     * Set on release so that a later up or cancel event in the same cycle doesn't call onRelease
     * twice.
     */
    private AtomicBoolean isUp = new AtomicBoolean(false);

    /**
     * True while the circle holds the enlarged size from start(); it is cleared by whichever call
     * plays the shrink.
     */
    private boolean reset = false;

    private AnimationSet tipPressAnimation;

    private AnimationSet tipPressVisibleAnimation;

    private Animation logoViewVisibleAnimation;

    private final long duration = 300;

    public MicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MicView(Context context) {
        this(context, null);
    }

    public MicView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }


    private void init() {
        setGravity(Gravity.CENTER);
        // With attachToRoot true, inflate returns this MicView itself, so the touch listener
        // covers the whole widget.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.speech_view_touch_chat_button, this, true);
        ivLogo = view.findViewById(R.id.ivLogo);
        rlCircle = view.findViewById(R.id.rlCircle);
        ivProgress = view.findViewById(R.id.ivProgress);
        tvTip = view.findViewById(R.id.tvTipPress);
        view.setOnTouchListener(this);
        // The progress image's background in the layout must be an animation drawable, or this
        // cast throws.
        pointAnimation = (AnimationDrawable) ivProgress.getBackground();
        scaleAnimation = new ScaleAnimation(1, 2, 1, 2, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setDuration(500);
        // Holds the circle at double size after the grow ends, until scaleRestoreAnimation
        // replaces it; the restore sets no fill, so the circle ends at its natural size.
        scaleAnimation.setFillAfter(true);

        scaleRestoreAnimation = new ScaleAnimation(2, 1, 2, 1, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleRestoreAnimation.setRepeatCount(0);
        scaleRestoreAnimation.setDuration(500);
        logoViewVisibleAnimation = new AlphaAnimation(0, 1);
        logoViewVisibleAnimation.setDuration(duration);
        logoViewVisibleAnimation.setRepeatCount(0);

        AlphaAnimation InAlphaAnimation = new AlphaAnimation(0, 1);//0-1 消失到显示;1-0 显示到消失
        // Slides up from 150 pixels below while fading in; the out set below mirrors this, moving
        // downward.
        TranslateAnimation InTranslateAnimation = new TranslateAnimation(0, 0, 150, 0);
        tipPressVisibleAnimation = new AnimationSet(true);
        tipPressVisibleAnimation.addAnimation(InAlphaAnimation);
        tipPressVisibleAnimation.addAnimation(InTranslateAnimation);
        tipPressVisibleAnimation.setDuration(duration);
        tipPressVisibleAnimation.setRepeatCount(0);
        tipPressVisibleAnimation.setInterpolator(new DecelerateInterpolator());


        AlphaAnimation outAlphaAnimation = new AlphaAnimation(1, 0);//0-1 消失到显示;1-0 显示到消失
        TranslateAnimation outTranslateAnimation = new TranslateAnimation(0, 0, 0, 150);
        tipPressAnimation = new AnimationSet(true);
        tipPressAnimation.addAnimation(outAlphaAnimation);
        tipPressAnimation.addAnimation(outTranslateAnimation);
        tipPressAnimation.setDuration(duration);
        tipPressAnimation.setRepeatCount(0);
        tipPressAnimation.setInterpolator(new DecelerateInterpolator());
        tipPressAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Keeps the tip hidden once it has slid out.
                tvTip.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

    }

    private void start() {
        L.d(TAG, "start");
        pointAnimation.start();
        rlCircle.startAnimation(scaleAnimation);
        ivLogo.setVisibility(GONE);
        ivProgress.setVisibility(VISIBLE);
        // The parent still draws a hidden child while that child has an animation, so the
        // slide-out stays visible even though the tip is hidden first.
        tvTip.setVisibility(INVISIBLE);
        tvTip.startAnimation(tipPressAnimation);
        reset = true;
    }

    private void stop() {
        L.d(TAG, "stop");
        // Acts only after an accepted press that reset() hasn't yet undone; the progress image and
        // the logo are left for reset() to restore.
        if (!isTouch.get()) {
            if (reset) {
                reset = false;
                rlCircle.startAnimation(scaleRestoreAnimation);
            }
        }
    }

    public void waiting() {
        L.d(TAG, "waiting");
        if (reset) {
            reset = false;
            rlCircle.startAnimation(scaleRestoreAnimation);
        }
    }

    public void reset() {
        L.d(TAG, "reset");
        if (reset) {
            reset = false;
            rlCircle.startAnimation(scaleRestoreAnimation);
        }
        // The idle look returns only after a press, and both flags are re-armed so the next press
        // and release are reported.
        if (!isTouch.get()) {
            isTouch.set(true);
            isUp.set(false);
            pointAnimation.stop();
            ivProgress.setVisibility(GONE);
            ivLogo.setVisibility(VISIBLE);
            ivLogo.startAnimation(logoViewVisibleAnimation);
            tvTip.setVisibility(VISIBLE);
            tvTip.startAnimation(tipPressVisibleAnimation);
        }
    }


    /**
     * Call last: start() and reset() use animations that are nulled here.
     */
    public void onDestory() {
        if (scaleAnimation != null) {
            scaleAnimation.cancel();
            scaleAnimation = null;
        }

        if (tipPressAnimation != null) {
            tipPressAnimation.cancel();
            tipPressAnimation = null;
        }

        if (tipPressVisibleAnimation != null) {
            tipPressVisibleAnimation.cancel();
            tipPressVisibleAnimation = null;
        }

        if (logoViewVisibleAnimation != null) {
            logoViewVisibleAnimation.cancel();
            logoViewVisibleAnimation = null;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // ignore presses that follow the previous one too quickly
            long currentTime = System.currentTimeMillis();
            // Only an accepted press updates the timestamp. Presses at 1000, 1500 and 1900 ms keep
            // the first and the third, since 500 ≤ 800 but 900 > 800.
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;

            } else {
                return false;
            }

            // Returning true consumes the down event so the matching up or cancel comes back here;
            // with no listener the press is not handled.
            if (touchListener != null && isTouch.getAndSet(false)) {
                isUp.set(false);
                touchListener.onPress();
                start();
                return true;
            }

        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {

            // Up and cancel both count as a release, so a gesture that a parent takes over still
            // reports onRelease, and the flag stops a repeat.
            if (touchListener != null && !isUp.getAndSet(true)) {
                touchListener.onRelease();
                stop();
                return true;
            }
        }
        return false;
    }

    public void setTouchListener(onButtonTouchListener listener) {
        this.touchListener = listener;
    }


    public interface onButtonTouchListener {
        void onPress();

        void onRelease();
    }


}
