/*
 * Maps a CameraSdkProvider to a new ICameraP2P on each call: TUTK yields a TutkCamera built with a
 * null argument, while TUYA, TOCO and any other value yield a TuyaCameraPlayer.
 */
package com.tuya.smart.camera.camerasdk;

import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.camerasdk.tutk.TutkCamera;
import com.tuya.smart.camera.camerasdk.typlayer.player.TuyaCameraPlayer;

/**
 * @Description: 根据枚举类CameraSdk创建根据CameraSdk确定p2p类型
 **/
public class CameraStrategy {

    public static ICameraP2P getCamera(CameraSdkProvider provider) {
        switch (provider) {
            case TUYA:
                return new TuyaCameraPlayer();
            case TOCO:
                return new TuyaCameraPlayer();
            case TUTK:
                return new TutkCamera(null);
            default:
                return new TuyaCameraPlayer();
        }
    }
}
