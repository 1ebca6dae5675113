/*
 * View contract: take a rectangle by its edges, render a Bitmap, and finish.
 */
package com.tuya.smart.camera.view;

import android.graphics.Bitmap;


public interface IScreenNapShotView {
    void setNapShotView(int left,int top,int right,int bottom);

    void renderBitmap(Bitmap bitmap);

    void finish();
}
