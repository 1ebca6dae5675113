/*
 * Callbacks for a doorbell picture view that loads an image from a path or shows a status for a
 * URL that failed.
 */
package com.tuya.smart.camera.newui.view;

public interface IDoorBellView {
    void loadPicture(String path);

    void errorPictureStatue(String url,int statue);
}
