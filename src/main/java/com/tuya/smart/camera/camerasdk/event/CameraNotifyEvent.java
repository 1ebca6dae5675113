package com.tuya.smart.camera.camerasdk.event;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;

/**
 * Receives the camera changes sent through CameraEventSender, on the main thread.
 */
public interface CameraNotifyEvent {
    /**
     * Always called on the main thread, because CameraEventSender posts there. Keep the work
     * short.
     */
    void onEventMainThread(CameraNotifyModel model);
}
