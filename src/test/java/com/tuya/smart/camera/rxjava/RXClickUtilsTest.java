/*
 * Checks that the click helper lets a button through at most once per second, with an RxJava
 * TestScheduler set as the computation scheduler so the window is passed by advancing fake time
 * rather than waiting.
 */
package com.tuya.smart.camera.rxjava;

import static org.junit.Assert.*;

import android.app.Activity;
import android.widget.Button;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

@RunWith(RobolectricTestRunner.class)
public class RXClickUtilsTest {
    @After
    public void tearDown() {
        // Removes the fake clock so it cannot leak into other tests that use the computation
        // scheduler.
        RxJavaPlugins.reset();
    }

    @Test
    public void oneClickPerSecond() {
        final TestScheduler clock = new TestScheduler();
        // Set before clickView is called, so the throttle window is timed on the fake clock.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        Activity activity = Robolectric.setupActivity(Activity.class);
        Button save = new Button(activity);
        activity.setContentView(save);
        final int[] clicks = new int[1];
        RXClickUtils.clickView(save, v -> clicks[0]++);
        save.performClick();
        save.performClick();
        assertEquals(1, clicks[0]);
        // One second of fake time closes the window, so the third click is handled.
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        save.performClick();
        assertEquals(2, clicks[0]);
    }
}
