/*
 * Callbacks for a chime settings screen. It declares the same nine methods as the
 * ISelectedBellTypeView in this package, but neither type extends the other, so an implementation
 * of one is not an instance of the other.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.camera.camerasdk.mode.ChimeMode;

public interface ISettingChimeView {
    void setMode(ChimeMode mode);

    void displayRunTime(boolean display);

    void setRunTime(int runTime);

    void displayFinish(boolean display);

    void addEnable(boolean enable);

    void minusEnable(boolean enable);

    void resetCheckBoxAndButton();

    void closePage();

    void showToast(int strId);
}
