/*
 * Callbacks for a list of motion messages with a select-to-delete mode. They cover the menu title,
 * the selected count, loading, toasts, the day label and replacing the message list, and can also
 * launch an Intent.
 */
package com.tuya.smart.camera.newui.view;

import android.content.Intent;

import com.tuya.smart.camera.bean.CameraMessageBean;

import java.util.List;

public interface IMoreMotionView {
    void setMenuTitle(int menuTitle);

    void setSelectToDeleteMode();

    void updateDeleteMessageCount(int selectCount);

    void showLoading();

    void hideLoading();

    void gotoActivity(Intent intent);

    void showToast(int id, int type);

    void updateDayText(String time);

    /**
     * The boolean switches the message list between selecting for deletion and normal display.
     */
    void changeMotionRecyclewView(boolean selectDelete);

    void updateMotionView(List<CameraMessageBean> beanList);
}
