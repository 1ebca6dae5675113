package com.tuya.smart.camera.utils;

import android.content.res.Resources;

/**
 * Converts pixels to dp with the screen's density.
 */
public class DensityUtil {
    public static int px2dip(float px) {
        // Uses the system density, not a context's, and rounds. 45 px at density 3.0 gives 15 dp.
        return Math.round(px / Resources.getSystem().getDisplayMetrics().density);
    }
}
