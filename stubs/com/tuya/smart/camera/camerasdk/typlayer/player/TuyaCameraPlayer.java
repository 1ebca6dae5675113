// Stand-in for the maker's native P2P player: the camera device of CameraP2PDevice.
package com.tuya.smart.camera.camerasdk.typlayer.player;

import com.tuya.smart.camera.camerasdk.p2p.CameraP2PDevice;

public class TuyaCameraPlayer extends CameraP2PDevice {
}
