/*
 * Fades a view through its ViewPropertyAnimator.
 */
package com.tuya.smart.camera.utils;

import android.view.View;

/**
 * Fades a view in (made visible first) or out (gone at the end).
 */
public class AnimatorUtil {

    public enum AnimationState {
        STATE_SHOW, STATE_HIDDEN
    }

    public static void showAndHiddenAnimation(final View view, AnimationState state, long duration) {
        final boolean show = state == AnimationState.STATE_SHOW;
        // Cancelling first stops an earlier fade, so its end action does not hide the view after a
        // new show.
        view.animate().cancel();
        // A view that is already visible fades from its current alpha, so a half-done fade-out
        // turns back smoothly.
        if (show && view.getVisibility() != View.VISIBLE) {
            view.setAlpha(0f);
            view.setVisibility(View.VISIBLE);
        }
        view.animate().alpha(show ? 1f : 0f).setDuration(duration).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (!show) {
                    view.setVisibility(View.GONE);
                }
            }
        }).start();
    }
}
