/*
 * Declares the sound check screen model as list items plus one onOperate handler keyed by item
 * string, operation type and checked flag.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ISoundCheckModel {


    List<IDisplayableItem> getListShowData();

    //处理不同功能的switch、点击等操作
    void onOperate(String key,ICameraFunc.OPERATE_TYPE type,boolean isChecked);
}
