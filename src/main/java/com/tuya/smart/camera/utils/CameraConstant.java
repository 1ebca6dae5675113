package com.tuya.smart.camera.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open camera screens (each BaseCameraActivity adds itself while it lives), so that the whole
 * camera flow can be closed at once.
 */
public class CameraConstant {

    /**
     * Keeps each screen referenced until removeActivity is called for it.
     */
    private static final List<Activity> CAMERA_ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        CAMERA_ACTIVITIES.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        CAMERA_ACTIVITIES.remove(activity);
    }

    /** Finishes every open camera screen. */
    public static synchronized void finishCamera() {
        // Loops over a copy so the list can change during finish() without breaking the loop.
        for (Activity activity : new ArrayList<>(CAMERA_ACTIVITIES)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied even for screens that were already finishing.
        CAMERA_ACTIVITIES.clear();
    }
}
