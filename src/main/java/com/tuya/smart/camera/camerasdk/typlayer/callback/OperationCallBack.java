package com.tuya.smart.camera.camerasdk.typlayer.callback;

/**
 * The result of one P2P operation; the same type serves as success and as failure callback.
 */
public interface OperationCallBack {
    void onSuccess(String data);

    /**
     * A failure carries only a code and no text.
     */
    void onFailure(int errCode);
}
