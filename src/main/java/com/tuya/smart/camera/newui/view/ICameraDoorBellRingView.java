/*
 * Callbacks for a doorbell-ring settings list that can show or hide loading and switch between a
 * matching-ring view and a no-match view.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ICameraDoorBellRingView {
    void updateSettingList(List<IDisplayableItem> settingList);

    void showLoading();

    /**
     * This overloads the no-argument showLoading, so an implementor must provide both forms.
     */
    void showLoading(int type);

    void hideLoading();

    void showMatchRingView();

    void showNoMatchRingView();
}
