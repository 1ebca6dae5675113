// Stand-in for the mesh SDK's manager of the mesh screens of one activity.
package com.tuya.smart.mesh;

public interface IBlueMeshViewManager {
}
