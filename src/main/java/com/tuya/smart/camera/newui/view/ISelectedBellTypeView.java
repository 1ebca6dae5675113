/*
 * Chime-type selection contract that adds mode, run-time and button-state callbacks to the older
 * ISelectedBellTypeView.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.camera.camerasdk.mode.ChimeMode;

/**
 * The parent has the same simple name, so it is referenced by its fully qualified name in the
 * com.tuya.smart.camera.view package.
 */
public interface ISelectedBellTypeView extends com.tuya.smart.camera.view.ISelectedBellTypeView {
    void setMode(ChimeMode mode);

    void displayRunTime(boolean display);

    void setRunTime(int runTime);

    void displayFinish(boolean display);

    void addEnable(boolean enable);

    void minusEnable(boolean enable);

    void resetCheckBoxAndButton();

    void closePage();

    void showToast(int stringId);
}
