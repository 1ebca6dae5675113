/*
 * Declares the firmware info screen model: version check, upgrade start, upgrade info and int
 * progress, list items with click and operate handlers, and onDestroy. Its message codes run from
 * 3010 to 3015, apart from the 2081-range and 11015 firmware codes in ICameraSettingModel.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface IFirmWareInfoModel {

    int MSG_FIRMWARE_VERSION_CHECK_SUCC = 3010;

    int MSG_FIRMWARE_UPGRADE_BEGIN = 3011;

    int MSG_FIRMWARE_VERSION_CHECK_FAIL = 3012;

    int MSG_FIRMWARE_GRADE_PERCENT_UPDATE = 3013;


    int MSG_FIRMWARE_UPGRADE_FAIL = 3014;


    int MSG_FIRMWARE_UPGRADE_SUCCESS = 3015;



    void checkVersion();

    UpgradeInfoBean getUpgradeInfo();

    List<IDisplayableItem> getListShowData();

    int getProgress();

    void setProgress(int newProgress);

    void onOperateClickItem(String key);

    void onOperate(String key,ICameraFunc.OPERATE_TYPE type,boolean isChecked);

    void onDestroy();

    void firmwareUpgrade();


}
