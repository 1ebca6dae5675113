package com.tuya.smart.camera.view;

import com.tuya.smart.camera.camerasdk.mode.ChimeMode;

/**
 * Same contract as ISettingChimeView; the flags tell whether the chime is on or the count is at
 * its start value.
 */
public interface ISelectedBellTypeView {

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
