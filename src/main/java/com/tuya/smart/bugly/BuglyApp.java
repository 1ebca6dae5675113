/*
 * Router that does nothing on route calls and reacts only to the global_user_event event. It picks
 * between a login hook, which only logs, and a logout hook, which stores false under the
 * open_bugly preference.
 */
package com.tuya.smart.bugly;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.tuya.smart.android.common.utils.L;
import com.tuyasmart.stencil.utils.PreferencesGlobalUtil;

import unnamed.AppEventRouter;

public class BuglyApp extends AppEventRouter {

    @Override
    public void route(Context context, String target, Bundle extras, int requestCode) {

    }

    @Override
    public void invokeEvent(String event, Bundle extras) {
        if (TextUtils.equals(event, "global_user_event")) {
            // A Bundle without the login key reads as false, so that event takes the logout path.
            if (extras.getBoolean("login")) {
                onLogin();
            } else {
                onLogout();
            }
        }
    }

    private void onLogout() {
        L.i("BuglyApp", "afterLogin");
        PreferencesGlobalUtil.set("open_bugly", false);
    }

    private void onLogin() {
        L.i("BuglyApp", "afterLogin");
    }
}
