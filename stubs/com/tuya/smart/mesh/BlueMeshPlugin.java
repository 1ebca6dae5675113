// Stand-in for the mesh SDK's service: one view manager per activity, each searching for mesh
// devices from its creation until the search is stopped.
package com.tuya.smart.mesh;

import android.app.Activity;

import java.util.WeakHashMap;

public class BlueMeshPlugin extends BlueMeshService {
    private final WeakHashMap<Activity, IBlueMeshViewManager> managers = new WeakHashMap<>();
    private boolean searching;

    @Override
    public synchronized IBlueMeshViewManager getBlueMeshViewManager(Activity activity) {
        IBlueMeshViewManager manager = managers.get(activity);
        if (manager == null) {
            manager = new IBlueMeshViewManager() {
            };
            managers.put(activity, manager);
        }
        searching = true;
        return manager;
    }

    @Override
    public synchronized void stopMeshSearch() {
        searching = false;
    }

    public synchronized boolean isSearching() {
        return searching;
    }
}
