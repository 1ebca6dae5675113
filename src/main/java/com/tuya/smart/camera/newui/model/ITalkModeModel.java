/*
 * Declares the talk mode screen model. It offers list items, one onOperate handler for item
 * events, and updateDuplex, which takes the talk mode as an int.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ITalkModeModel {


    List<IDisplayableItem> getListShowData();

    /**
     *  处理不同功能的switch、进度条、点击等功能
     * @param key
     * @param type
     * @param isChecked
     */
    void onOperate(String key,ICameraFunc.OPERATE_TYPE type,boolean isChecked);

    void updateDuplex(int mode);
}
