/*
 * Settings-list screen contract that adds toasts, exiting with a result code, a PIR dialog, and
 * starting an activity for a result.
 */
package com.tuya.smart.camera.newui.view;

import android.content.Intent;

public interface ICameraSettingView extends IBaseListView {

    void showToast(int id);

    void exit(int resultCode);

    void showPIRDialog();

    /**
     * This repeats the gotoActivity(Intent) inherited from IBaseListView with the same signature,
     * so one implementation satisfies both.
     */
    void gotoActivity(Intent intent);

    void gotoActivity(Intent intent, int requestCode);
}
