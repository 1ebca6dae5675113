/*
 * A panel showing one speech exchange. start() clears the previous result and shows the listening
 * label and a light line that grows and then pulses until cancelled. inputMsg shows the heard
 * text; outMsg shows the reply, shrinks the light and reveals an underlined link that opens
 * AddShortcutActivity. waiting() and stop() share one body that shrinks the light and slides the
 * label away. No separate state is kept: each method reads its child views' visibility, so entry
 * and exit animations play only when a view actually changes between shown and hidden.
 */
package com.tuya.smart.speech.widget;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.activity.AddShortcutActivity;

public class SpeechMsgView extends RelativeLayout {

    private final String TAG = "SpeechMsgView";

    private TextView tvInListening;

    private LinearLayout llResult;

    private TextView tvInput;

    private TextView tvOutPut;

    private ImageView ivLightLine;

    /**
     * Grows the line and then pulses it without end; it never finishes on its own, so every path
     * that hides the line cancels it first.
     */
    private AnimatorSet centerLightAnim;

    /**
     * The reverse of the grow; its listener hides the line whether it finishes or is cancelled.
     */
    private ObjectAnimator centerLightStopAnim;

    private AnimationSet listeningViewAnim;

    private AnimationSet listeningViewStopAnim;

    private AnimationSet msgViewAnim;

    /**
     * Played only from start(), on the result container as it is hidden.
     */
    private AnimationSet msgViewStopAnim;

    /**
     * Milliseconds, shared by every animation in this view.
     */
    private long duration = 300;

    private TextView tvAddDeskTop;

    public SpeechMsgView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public SpeechMsgView(Context context) {
        this(context, null);
    }

    public SpeechMsgView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

    }

    private void init() {

        View view = LayoutInflater.from(getContext()).inflate(R.layout.speech_view_chat_show, this, true);
        tvInListening = view.findViewById(R.id.tvInListening);
        llResult = view.findViewById(R.id.llResult);
        tvInput = view.findViewById(R.id.tvInputMsg);
        tvOutPut = view.findViewById(R.id.tvOutputMsg);
        ivLightLine = view.findViewById(R.id.ivCenterLight);
        tvAddDeskTop = findViewById(R.id.tvAddToDeskTop);
        initLightLineAnim();
        initListeningAnim();
        initMsgAnim();
        // setFlags replaces the paint's whole flag set, so anti-aliasing is turned back on
        // afterwards; in the other order it would be lost.
        tvAddDeskTop.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvAddDeskTop.getPaint().setAntiAlias(true);
        tvAddDeskTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                getContext().startActivity(new Intent(getContext(), AddShortcutActivity.class));
            }
        });
    }

    private void initLightLineAnim() {

        PropertyValuesHolder propertyValuesHolderX = PropertyValuesHolder.ofFloat(View.SCALE_X, 0.1f, 1.0f);
        PropertyValuesHolder propertyValuesHolderY = PropertyValuesHolder.ofFloat(View.SCALE_Y, 0.1f, 1.0f);
        PropertyValuesHolder propertyValuesHolderAlpha = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
        // Scales from a tenth of full size to full while fading in, around the view's pivot, which
        // is its centre by default.
        ObjectAnimator lightGrowAnim = ObjectAnimator.ofPropertyValuesHolder(ivLightLine, propertyValuesHolderX, propertyValuesHolderY, propertyValuesHolderAlpha);
        lightGrowAnim.setDuration(duration);
        lightGrowAnim.setRepeatCount(0);

        // Alpha dips to 0.8 and back every 300 ms and repeats without end.
        ObjectAnimator lightPulseAnim = ObjectAnimator.ofFloat(ivLightLine, View.ALPHA, 1.0f, 0.8f, 1.0f);
        lightPulseAnim.setDuration(duration);
        lightPulseAnim.setRepeatCount(ValueAnimator.INFINITE);

        centerLightAnim = new AnimatorSet();
        // The pulse starts only once the grow has ended.
        centerLightAnim.play(lightGrowAnim).before(lightPulseAnim);


        PropertyValuesHolder propertyValuesHolderX2 = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 0.1f);
        PropertyValuesHolder propertyValuesHolderY2 = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 0.1f);
        PropertyValuesHolder propertyValuesHolderAlpha2 = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
        centerLightStopAnim = ObjectAnimator.ofPropertyValuesHolder(ivLightLine, propertyValuesHolderX2, propertyValuesHolderY2, propertyValuesHolderAlpha2);
        centerLightStopAnim.setDuration(duration);
        centerLightStopAnim.setRepeatCount(0);
        centerLightStopAnim.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                ivLightLine.setVisibility(GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // Because the line is also hidden on cancel, a shrink cut short still leaves it
                // gone.
                ivLightLine.setVisibility(GONE);
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    private void initListeningAnim() {


        AlphaAnimation InAlphaAnimation = new AlphaAnimation(0, 1);//0-1 消失到显示;1-0 显示到消失
        // Enters from 250 pixels below while fading in; the exit set moves 150 pixels up while
        // fading out.
        TranslateAnimation InTranslateAnimation = new TranslateAnimation(0, 0, 250, 0);
        listeningViewAnim = new AnimationSet(true);
        listeningViewAnim.addAnimation(InAlphaAnimation);
        listeningViewAnim.addAnimation(InTranslateAnimation);
        listeningViewAnim.setDuration(duration);
        listeningViewAnim.setRepeatCount(0);
        listeningViewAnim.setInterpolator(new DecelerateInterpolator());


        AlphaAnimation outAlphaAnimation = new AlphaAnimation(1, 0);//0-1 消失到显示;1-0 显示到消失
        TranslateAnimation outTranslateAnimation = new TranslateAnimation(0, 0, 0, -150);
        listeningViewStopAnim = new AnimationSet(true);
        listeningViewStopAnim.addAnimation(outAlphaAnimation);
        listeningViewStopAnim.addAnimation(outTranslateAnimation);
        listeningViewStopAnim.setDuration(duration);
        listeningViewStopAnim.setRepeatCount(0);
        listeningViewStopAnim.setInterpolator(new DecelerateInterpolator());
    }

    private void initMsgAnim() {
        // Uses the same enter and exit movements as the listening label, applied to the message
        // views.
        AlphaAnimation InAlphaAnimation = new AlphaAnimation(0, 1);//0-1 消失到显示;1-0 显示到消失
        TranslateAnimation InTranslateAnimation = new TranslateAnimation(0, 0, 250, 0);
        msgViewAnim = new AnimationSet(true);
        msgViewAnim.addAnimation(InAlphaAnimation);
        msgViewAnim.addAnimation(InTranslateAnimation);
        msgViewAnim.setDuration(duration);
        msgViewAnim.setRepeatCount(0);
        msgViewAnim.setInterpolator(new DecelerateInterpolator());


        AlphaAnimation outAlphaAnimation = new AlphaAnimation(1, 0);//0-1 消失到显示;1-0 显示到消失
        TranslateAnimation outTranslateAnimation = new TranslateAnimation(0, 0, 0, -150);
        msgViewStopAnim = new AnimationSet(true);
        msgViewStopAnim.addAnimation(outAlphaAnimation);
        msgViewStopAnim.addAnimation(outTranslateAnimation);
        msgViewStopAnim.setDuration(duration);
        msgViewStopAnim.setRepeatCount(0);
        msgViewStopAnim.setInterpolator(new DecelerateInterpolator());
    }

    public void start() {
        llResult.setVisibility(GONE);
        llResult.startAnimation(msgViewStopAnim);
        // Emptying and hiding both texts makes the next inputMsg and outMsg play their entry
        // animations again.
        tvInput.setText("");
        tvInput.setVisibility(GONE);
        tvOutPut.setText("");
        tvOutPut.setVisibility(GONE);
        tvInListening.setVisibility(VISIBLE);
        // The line is shown before its animator starts, and this VISIBLE state is what waiting(),
        // stop() and outMsg() test before shrinking it.
        ivLightLine.setVisibility(VISIBLE);
        centerLightAnim.start();
        tvInListening.startAnimation(listeningViewAnim);
    }

    public void waiting() {
        L.d(TAG, "waiting");
        // The pulse is cancelled and the line shrinks; the shrink's end listener hides it.
        if (ivLightLine.getVisibility() == VISIBLE) {
            centerLightAnim.cancel();
            centerLightStopAnim.start();
        }
        if (tvInListening.getVisibility() == VISIBLE) {
            // The parent keeps drawing a GONE child while it has an animation, so the label fades
            // out upward and then stays hidden.
            tvInListening.startAnimation(listeningViewStopAnim);
            tvInListening.setVisibility(GONE);
        }
    }

    public void stop() {
        L.d(TAG, "stop");
        // Each step checks visibility first, so a call made while nothing shows does nothing.
        if (ivLightLine.getVisibility() == VISIBLE) {
            centerLightAnim.cancel();
            centerLightStopAnim.start();
        }
        if (tvInListening.getVisibility() == VISIBLE) {
            tvInListening.startAnimation(listeningViewStopAnim);
            tvInListening.setVisibility(GONE);
        }
    }

    public void inputMsg(String msg) {
        // Null or empty text is ignored, and the panel stays as it was.
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        L.d(TAG, "inputMsg " + msg);
        // The first input replaces the listening label, and the light line is left running.
        if (tvInListening.getVisibility() == VISIBLE) {
            tvInListening.startAnimation(listeningViewStopAnim);
            tvInListening.setVisibility(GONE);
        }

        if (llResult.getVisibility() == GONE) {
            llResult.setVisibility(VISIBLE);
        }

        // Only the first input after start() animates in; later calls just replace the text.
        if (tvInput.getVisibility() == VISIBLE) {
            tvInput.setText(msg);
        } else {
            tvInput.startAnimation(msgViewAnim);
            tvInput.setVisibility(VISIBLE);
            tvInput.setText(msg);
        }
    }

    public void outMsg(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        L.d(TAG, "outMsg " + msg);
        // As in waiting(), the line's visibility is left to the shrink animation's end listener
        // to change.
        if (ivLightLine.getVisibility() == VISIBLE) {
            centerLightAnim.cancel();
            centerLightStopAnim.start();
        }

        if (llResult.getVisibility() == GONE) {
            llResult.setVisibility(VISIBLE);
        }
        // The same rule as for the input: the reply animates in once per start() cycle.
        if (tvOutPut.getVisibility() == VISIBLE) {
            tvOutPut.setText(msg);
        } else {
            tvOutPut.startAnimation(msgViewAnim);
            tvOutPut.setVisibility(VISIBLE);
            tvOutPut.setText(msg);
        }
        // The shortcut link appears with the first non-empty reply.
        tvAddDeskTop.setVisibility(VISIBLE);
    }

    /**
     * centerLightStopAnim is not cancelled here, and the others are nulled, so start(), inputMsg(),
     * outMsg(), and waiting() or stop() while the line shows, throw if called after this.
     */
    public void onDestory() {
        // Each animation is cancelled before it is dropped, so none keeps updating views after
        // teardown.
        if (centerLightAnim != null) {
            centerLightAnim.cancel();
            centerLightAnim = null;
        }
        if (listeningViewAnim != null) {
            listeningViewAnim.cancel();
            listeningViewAnim = null;
        }

        if (listeningViewStopAnim != null) {
            listeningViewStopAnim.cancel();
            listeningViewStopAnim = null;
        }
        if (msgViewStopAnim != null) {
            msgViewStopAnim.cancel();
            msgViewStopAnim = null;
        }
        if (msgViewAnim != null) {
            msgViewAnim.cancel();
            msgViewAnim = null;
        }
    }



}
