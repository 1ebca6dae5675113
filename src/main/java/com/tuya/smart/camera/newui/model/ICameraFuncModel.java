/*
 * Declares the camera function-list model. It offers device identity getters, the displayable
 * items, lookup of a function object by id, and calls to start calibration and choose a night
 * mode.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.camerasdk.mode.NightStatusMode;
import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ICameraFuncModel {

    String getDeviceName();

    String getDevId();

    String getProductId();

    void startCalibrate();

    ICameraFunc getCameraFuncById(String funcId);

    void chooseNightMode(NightStatusMode nightStatusMode);


    List<IDisplayableItem> getListShowData();


}
