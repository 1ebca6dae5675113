/*
 * Declares the motion sensitivity screen model. It offers device identity, the displayable items,
 * and one onOperate entry that receives each item event as a key, an operation type and a checked
 * flag.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ICameraMotionSensitivityModel {
    String getDeviceName();
    String getDevId();
    String getProductId();

    List<IDisplayableItem> getListShowData();

    /**
     * 处理不同功能的switch、进度条、点击等功能
     *
     * @param key
     * @param type
     * @param isChecked
     */
    void onOperate(String key, ICameraFunc.OPERATE_TYPE type, boolean isChecked);
}
