package com.tuya.smart.camera.view;

import com.tuya.smart.camera.camerasdk.mode.ChimeMode;

/**
 * Same contract as ISettingChimeView; the flags tell whether a control is shown or enabled.
 */
public interface ISelectedBellTypeView {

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
