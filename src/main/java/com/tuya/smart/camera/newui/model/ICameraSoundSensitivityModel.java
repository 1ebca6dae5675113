/*
 * Declares the sound sensitivity screen model. It offers device identity, the displayable items,
 * and one onOperate entry keyed by item string, operation type and checked flag.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ICameraSoundSensitivityModel {
    String getDeviceName();
    String getDevId();
    String getProductId();

    List<IDisplayableItem> getListShowData();

    void onOperate(String key,ICameraFunc.OPERATE_TYPE type,boolean isChecked);
}
