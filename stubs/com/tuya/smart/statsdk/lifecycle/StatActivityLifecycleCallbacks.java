// Stand-in for the maker's statistics SDK page tracker: each time an activity leaves the foreground it
// stores a "page_view" event with the activity's name and how long (ms) it was shown.
package com.tuya.smart.statsdk.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.SystemClock;

import com.tuya.smart.statsdk.analysis.EventAnalysis;

import java.util.HashMap;
import java.util.Map;

public class StatActivityLifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
    private final Map<Activity, Long> resumed = new HashMap<>();

    @Override
    public void onActivityResumed(Activity activity) {
        resumed.put(activity, SystemClock.elapsedRealtime());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        Long since = resumed.remove(activity);
        if (since != null) {
            Map<String, String> values = new HashMap<>();
            values.put("page", activity.getClass().getName());
            values.put("duration", String.valueOf(SystemClock.elapsedRealtime() - since));
            EventAnalysis.a().b("page_view", values);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
