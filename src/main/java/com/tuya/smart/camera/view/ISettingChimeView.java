package com.tuya.smart.camera.view;

import com.tuya.smart.camera.camerasdk.mode.ChimeMode;

/**
 * The isInIntialState flag decides whether the plus and minus controls are enabled.
 */
public interface ISettingChimeView {

    void setMode(ChimeMode mode);

    void closePage();

    void resetCheckBoxAndButton();

    void displayRunTime(boolean isChimeOn);

    void setRunTime(int times);

    void displayFinish(boolean isChimeOn);

    void addEnable(boolean isInIntialState);

    void minusEnable(boolean isInIntialState);

    void showToast(int id);
}
