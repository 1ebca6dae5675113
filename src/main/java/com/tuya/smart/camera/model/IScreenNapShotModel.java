package com.tuya.smart.camera.model;

/**
 * The motion area being edited: loads the stored one (message 10002), takes the user's
 * rectangle and publishes it (message 10001).
 */
public interface IScreenNapShotModel {
    void getScreenNapShot();

    /** The rectangle the user drew, in pixels of the video view (left, top, right, bottom). */
    void setScreenNapShot(int left, int top, int right, int bottom);

    void publishScreenNapshot();

    void cancelSnapshot();
}
