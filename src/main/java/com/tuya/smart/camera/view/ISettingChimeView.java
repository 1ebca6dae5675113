package com.tuya.smart.camera.view;

import com.tuya.smart.camera.camerasdk.mode.ChimeMode;

/**
 * The isEnable flag decides whether the plus and minus controls are enabled.
 */
public interface ISettingChimeView {

    void setMode(ChimeMode mode);

    void closePage();

    void resetCheckBoxAndButton();

    void displayRunTime(boolean isShow);

    void setRunTime(int runTime);

    void displayFinish(boolean isShow);

    void addEnable(boolean isEnable);

    void minusEnable(boolean isEnable);

    void showToast(int id);
}
