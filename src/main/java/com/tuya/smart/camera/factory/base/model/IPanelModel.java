package com.tuya.smart.camera.factory.base.model;

/**
 * What every camera screen model offers its presenter: whether the camera is there, whether the
 * device is shared with the user, and the screen's lifecycle.
 */
public interface IPanelModel {

    boolean isInitCamera();

    boolean isShare();

    /**
     * These three follow the screen's own pause, resume and destroy calls.
     */
    void onPause();

    void onResume();

    void onDestroy();
}
