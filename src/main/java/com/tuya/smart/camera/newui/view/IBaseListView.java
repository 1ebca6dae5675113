/*
 * Contract for a screen that shows a replaceable list of displayable items, can toggle a loading
 * indicator and can launch an Intent.
 */
package com.tuya.smart.camera.newui.view;

import android.content.Intent;

import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

public interface IBaseListView {
    void updateSettingList(List<IDisplayableItem> settingList);

    void showLoading();

    void hideLoading();

    void gotoActivity(Intent intent);
}
