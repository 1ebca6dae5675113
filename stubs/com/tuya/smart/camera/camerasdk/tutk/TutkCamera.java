// Stand-in for the TUTK P2P camera: the camera device of CameraP2PDevice.
package com.tuya.smart.camera.camerasdk.tutk;

import android.content.Context;

import com.tuya.smart.camera.camerasdk.p2p.CameraP2PDevice;

public class TutkCamera extends CameraP2PDevice {
    private final Context mContext;

    public TutkCamera(Context context) {
        mContext = context;
    }
}
