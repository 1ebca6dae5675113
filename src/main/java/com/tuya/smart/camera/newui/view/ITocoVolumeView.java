/*
 * Volume-list screen callbacks that overlap IBaseListView but do not extend it, and add a toast
 * and an isFront query.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface ITocoVolumeView {
    void updateSettingList(List<IDisplayableItem> settingList);

    void showLoading();

    void hideLoading();

    void showToast(int resId);

    boolean isFront();
}
