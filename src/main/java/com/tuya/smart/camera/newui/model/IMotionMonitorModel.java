/*
 * Declares the motion monitor screen model. It offers support and on/off getters for motion
 * monitoring, sound check and the motion screen, a screen snapshot flag, list items, and one
 * onOperate entry for item events.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface IMotionMonitorModel {
    boolean isMotionMonitorOpen();

    boolean isSoundOpen();

    boolean isMotionScreenOpen();

    boolean isSupportMotionMonitor();

    boolean isSupportSoundCheck();

    boolean isSupportMotionScreen();

    String getDevId();

    boolean getScreenNapShot();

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
