/*
 * Callbacks for the live camera panel. They cover video loading and error states, snapshots,
 * recording refresh, orientation and full-screen PTZ, the toolbar, mute and talkback, clarity, the
 * Wi-Fi signal, firmware version results, adding points, call mode and launching Intents.
 * isScreenOperatorVisible is the only method that returns a value, so the caller can query the
 * view's state through it.
 */
package com.tuya.smart.camera.newui.view;

import android.content.Intent;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;

public interface ICameraPanelView {
    void showVideoLoading(int type, int status);

    void startSnapshot();

    void startVideoSnapshot();

    void startRecordRefresh();

    void stopRecordRefresh();

    void showToast(int tocast, int type);

    void screenViewConfigurationChanged(boolean isLandscape);

    void screenFullPtzShow(boolean isShow);

    void showPhoto(String uri, String path);

    void dissmissPhoto();

    /**
     * This is the only query here; the caller uses the boolean it returns, while every other
     * method only pushes state into the view.
     */
    boolean isScreenOperatorVisible();

    void showFormatSDCardDialog();

    void screenToolBarShow(boolean isShow);

    void muteView(int isMute);

    void allControllerBtnEnableState(boolean enabled);

    void otherControllerBtnEableByRecordState(boolean enabled);

    void errorCameraLiveUI(int errorCode, int type);

    void updateTitle(String title);

    void hideLoading();

    void showLoading(int type);

    void showCameraLiveUI();

    void errorMonitorUI(int errorCode,int type);

    /**
     * Both the firmware version string and the UpgradeInfoBean are handed over together, so the
     * view gets the version and the upgrade details in one call.
     */
    void versionCheckSuccCallback(String firmwareVersion, UpgradeInfoBean upgradeInfoBean);

    void updateWifiSignal(String signal);

    void setClarityView(int mode);

    void setClarityViewFail();

    void showAddPointView(String name);

    void noDeviceOnline();

    /**
     * Takes a talkback status together with a position, so the view can tell which control the
     * status belongs to.
     */
    void changeBtTalkbackStatus(boolean status, int position);

    /**
     * This has a sibling, stopSingleSpeakingWithOutMute, and an implementor must provide both
     * forms.
     */
    void stopSingleSpeaking();

    void stopSingleSpeakingWithOutMute();

    void gotoActivity(Intent intent);

    void changeCallmodeView(int mode);
}
