// Stand-in for the mesh SDK's service API: the mesh screens' manager and the mesh device search.
package com.tuya.smart.mesh;

import android.app.Activity;

public abstract class BlueMeshService {
    public abstract IBlueMeshViewManager getBlueMeshViewManager(Activity activity);

    public abstract void stopMeshSearch();
}
