/*
 * Robolectric tests drive the two speech widgets through their public calls and check what becomes
 * visible. The mic test sends synthetic touches to MicView and counts press and release callbacks.
 * It sleeps on the real clock because MicView times its presses with it. The message test pauses
 * the Choreographer and advances the main looper in 50 ms steps, so SpeechMsgView's light
 * animation runs in simulated time. It then follows the add-to-desktop click into
 * AddShortcutActivity.
 */
package com.tuya.smart.speech.widget;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.speech.R;
import com.tuya.smart.speech.activity.AddShortcutActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpeechWidgetsTest {
    private final Activity activity = Robolectric.setupActivity(Activity.class);

    private static void touch(View v, int action) {
        // Down time and event time are both 0 and the point (10, 10) lies inside the view. The
        // event goes straight to the view's dispatchTouchEvent, so only the view's own handling
        // runs.
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
    }

    /** Each step of the clock draws one frame. */
    private static void frames(int millis) {
        // Rounds up to whole 50 ms steps: frames(500) idles 10 times and frames(75) idles 2 times.
        for (int t = 0; t < millis; t += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    @Test
    public void micView() throws InterruptedException {
        MicView mic = new MicView(activity);
        activity.setContentView(mic);
        // calls[0] counts onPress and calls[1] counts onRelease. An array is used because the
        // anonymous listener can only capture effectively final locals.
        final int[] calls = new int[2];
        mic.setTouchListener(new MicView.onButtonTouchListener() {
            public void onPress() { calls[0]++; }
            public void onRelease() { calls[1]++; }
        });
        View progress = mic.findViewById(R.id.ivProgress);
        // Sleeping past the 800 ms gate before the first press makes that press count.
        Thread.sleep(850); // MicView times presses with the real clock
        touch(mic, MotionEvent.ACTION_DOWN);
        assertEquals(1, calls[0]);
        assertEquals(View.GONE, mic.findViewById(R.id.ivLogo).getVisibility());
        assertTrue(((AnimationDrawable) progress.getBackground()).isRunning());
        touch(mic, MotionEvent.ACTION_UP);
        // The CANCEL after the UP must not fire a second release, so calls[1] stays at 1.
        touch(mic, MotionEvent.ACTION_CANCEL);
        assertEquals(1, calls[1]);

        // reset hides the progress animation and shows the press tip again.
        mic.reset();
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, mic.findViewById(R.id.tvTipPress).getVisibility());
        touch(mic, MotionEvent.ACTION_DOWN); // re-armed, but within 800 ms: dropped
        assertEquals(1, calls[0]);
        Thread.sleep(850);
        touch(mic, MotionEvent.ACTION_DOWN);
        assertEquals(2, calls[0]);
    }

    @Test
    public void speechMsgView() {
        ShadowChoreographer.setPaused(true); // frames wait for the clock, so the light animates in time
        SpeechMsgView msg = new SpeechMsgView(activity);
        activity.setContentView(msg);
        msg.start();
        assertEquals(View.VISIBLE, msg.findViewById(R.id.tvInListening).getVisibility());
        // waiting shrinks the light line away; its pulse stops with it
        View light = msg.findViewById(R.id.ivCenterLight);
        frames(500); // grown in, now pulsing
        msg.waiting();
        frames(1000);
        // After 1000 ms of frames the light's alpha is exactly 0, so the pulse no longer brings it
        // back.
        assertEquals(0f, light.getAlpha(), 0f);
        msg.start();
        msg.inputMsg("Turn on the light");
        msg.outMsg("The light is on");
        assertEquals(View.GONE, msg.findViewById(R.id.tvInListening).getVisibility());
        assertEquals("Turn on the light", ((TextView) msg.findViewById(R.id.tvInputMsg)).getText().toString());
        assertEquals("The light is on", ((TextView) msg.findViewById(R.id.tvOutputMsg)).getText().toString());

        // The click starts the shortcut screen through the host activity. The recorded intent is
        // then replayed to build that activity.
        msg.findViewById(R.id.tvAddToDeskTop).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        Activity shortcut = Robolectric.buildActivity(AddShortcutActivity.class, next).setup().get();
        assertEquals(AddShortcutActivity.class, shortcut.getClass());
        // The check only requires the tip text to be non-empty, not any particular wording.
        assertTrue(((TextView) shortcut.findViewById(R.id.tvShortcutTip)).getText().length() > 0);
    }
}
