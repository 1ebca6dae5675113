/*
 * Pipeline task whose run step logs an error-level note and then calls init on the instance
 * returned by MeshGlobalManager.getInstance().
 */
package com.tuya.smart.bluemesh;

import com.tuya.smart.android.common.utils.L;

import unnamed.AppPipeTask;
import unnamed.MeshGlobalManager;

public class MeshAppAsyncPipeLine extends AppPipeTask {
    @Override
    public void run() {
        L.e("MeshAppAsyncPipeLine", "init MeshGlobalManager");
        MeshGlobalManager.getInstance().init();
    }
}
