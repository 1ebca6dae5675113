/*
 * Checks when the Bugly start-up pipeline starts crash reporting: a logout event sent through
 * AppEventRouter stores open_bugly as false, so a later run does not start it, and a run starts
 * reporting only in the app's main process.
 */
package com.tuya.smart.bugly;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;

import unnamed.AppEventRouter;
import unnamed.BuglyInitializer;

@RunWith(RobolectricTestRunner.class)
public class BuglyTest {

    @Before
    public void setUp() {
        // Reporting is stopped before each test so that isStarted reflects only that test's run.
        BuglyInitializer.stop();
    }

    @Test
    public void logoutTurnsCrashReportingOffForTheNextStart() {
        Bundle extras = new Bundle();
        extras.putBoolean("login", false);
        AppEventRouter.sendEvent("global_user_event", extras);

        assertFalse(PreferencesGlobalUtil.getBoolean("open_bugly", true));
        new BuglyPipleLine().run();
        assertFalse(BuglyInitializer.isStarted());
    }

    @Test
    public void startsOnlyInTheMainProcess() {
        // The Robolectric process name drives the main-process check: the push process is refused,
        // and the package's own name is accepted.
        ShadowApplication.setProcessName("com.tuya.smart:push");
        new BuglyPipleLine().run();
        assertFalse(BuglyInitializer.isStarted());

        ShadowApplication.setProcessName("com.tuya.smart");
        new BuglyPipleLine().run();
        assertTrue(BuglyInitializer.isStarted());
    }
}
