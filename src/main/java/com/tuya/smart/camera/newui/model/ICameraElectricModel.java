/*
 * Declares the battery settings model. It sets, reads and puts a low-power tip level, bounded by
 * MIN_LOWPOWER_VALUE 10 and MAX_LOWPOWER_VALUE 50, and returns the displayable items.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ICameraElectricModel {

    int MSG_ELECTRIC_LOW_POW_TIP = 1;

    int MAX_LOWPOWER_VALUE = 50;

    int MIN_LOWPOWER_VALUE = 10;

    List<IDisplayableItem> getListShowData();


    int getMaxElectricTip();

    int getMinElectricTip();

    void putElectricLowPowerLevelValue();

    int getLowPowerLevelValue();

    void setLowPowerLevelValue(int newProgress);
}
