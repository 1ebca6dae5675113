/*
 * startActivityForResult starts the screen, then applies the transition, then finishes the caller
 * if asked. The transition has to follow the start call because overridePendingTransition applies
 * to the transition just requested.
 */
package com.tuyasmart.stencil.utils;

import android.app.Activity;
import android.content.Intent;

/** Starts screens with the app's transitions: 0 none, 3 slide in from the right, 4 slide out to the right, others fade. */
public class ActivityUtils {

    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, int animType, boolean finish) {
        activity.startActivityForResult(intent, requestCode);
        overridePendingTransition(activity, animType);
        if (finish) {
            activity.finish();
        }
    }

    public static void overridePendingTransition(Activity activity, int animType) {
        switch (animType) {
            case 0:
                activity.overridePendingTransition(0, 0);
                break;
            // Type 3 pairs the platform's slide_in_left for the entering screen with fade_out for
            // the leaving one.
            case 3:
                activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
                break;
            // Type 4 fades the new screen in while the old one slides out to the right.
            case 4:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
                break;
            // Any other value, 1 and 2 included, cross-fades.
            default:
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }
}
