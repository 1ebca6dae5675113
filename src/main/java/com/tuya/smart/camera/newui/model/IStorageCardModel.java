/*
 * Declares the storage card panel model: SD card presence, format with progress requests, storage
 * query, recording switch state, and list items with click, check and switch handlers.
 * isExistSDCard returns void, so its answer must arrive outside the call.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.factory.base.model.IPanelModel;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface IStorageCardModel extends IPanelModel {

    //查询是否存在SD卡
    void isExistSDCard();

    //格式化SD卡
    void formatSDCard();

    List<IDisplayableItem> getListShowData();

    //存储空间和录像开关
    void onOperateClick(String key);

    //选择录像存储类型
    void onOperateCheck(String key,boolean isChecked);

    //sd卡录制开关
    void onOperateSwitch(String key,boolean isChecked);

    //sd卡录制开关状态
    boolean isSDCardRecordSwitch();
    //请求sd卡格式化进度
    void requestSDFormatPercent();

    void requestSDStorage();
}
