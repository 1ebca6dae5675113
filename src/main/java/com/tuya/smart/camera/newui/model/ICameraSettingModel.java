/*
 * Declares the camera settings screen model: renaming, version check, PIR level, motion tracking,
 * restart, removal of owned or shared devices, and list items with switch and click handlers. It
 * has its own onResume, onPause and onDestroy. The int constants are message codes for firmware,
 * cloud service, PIR and motion-tracking outcomes. Most sit at 2081 to 2092, with upgrade failure
 * at 11015.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.camerasdk.mode.PIRMode;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ICameraSettingModel {

    /**
     * MIN_PIR 0 and MAX_PIR 3 bound the int PIR value returned by getPIRValue.
     */
    int MAX_PIR = 3;

    int MIN_PIR = 0;

    int MSG_FIRMWARE_VERSION_CHECK_SUCC = 2081;

    int MSG_FIRMWARE_UPGRADE_BEGIN = 2082;

    int MSG_FIRMWARE_VERSION_CHECK_FAIL = 2083;

    int MSG_FIRMWARE_GRADE_PERCENT_UPDATE = 2085;

    int MSG_FIRMWARE_UPGRADE_SUCCESS = 2086;

    int MSG_FIRMWARE_UPGRADE_FAIL = 11015;

    int MSG_GO_CLOUD_SERVIED_SUCC = 2087;

    int MSG_GO_CLOUD_SERVIED_FAIL = 2088;

    int MSG_PIR_ERROR = 2089;

    int MSG_PIR_SUC = 2090;

    int MSG_MOTION_TRACKING_ERROR = 2091;

    int MSG_MOTION_TRACKING_SUC = 2092;


    String getDeviceName();

    String getUUID();

    void renameTitle(String title);

    void checkVersion();

    List<IDisplayableItem> getListShowData();

    String getDevId();

    String getProductId();

    void onOperateSwitchItem(String key,boolean isChecked);

    void onOperateClickItem(String key);

    void setPIRValue(PIRMode pirMode);

    int getPIRValue();

    void onResume();

    void publishPIR();

    void onPause();

    void removeDevice();

    void removeShareDevice();

    void enableMotionTracking(boolean enable);

    void restartDevice();

    void onDestroy();
}
