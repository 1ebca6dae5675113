/*
 * Callbacks for the SD-card playback screen. They cover video loading, snapshots, recording,
 * orientation, mute and play status, the time ruler and current time, the day label, and several
 * error entry points for general, no-SD-card and SD-card failures. isScreenOperatorVisible is the
 * only query; every other method only pushes state into the view.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.camera.camerasdk.bean.TimePieceBean;

import java.util.List;

public interface ICameraPlaybackView {
    void showVideoLoading(int type, int status);

    void startSnapshot();

    void startVideoSnapshot();

    void startRecordRefresh();

    void stopRecordRefresh();

    void showToast(int tocast, int type);

    void screenViewConfigurationChanged(boolean isLandscape);

    void showPhoto(String uri, String path);

    void dissmissPhoto();

    boolean isScreenOperatorVisible();

    void showFormatSDCardDialog();

    void screenToolBarShow(boolean isShow);

    void setCurrentTimeInMillisecond(long time);

    /**
     * Uses the camerasdk TimePieceBean, which differs from the uiview one in ICameraCloudView.
     */
    void updateTimerRuler(List<TimePieceBean> dataList, long time);

    void muteView(int isMute);

    void allControllerBtnEnableState(boolean enabled);

    void otherControllerBtnEableLiveState(boolean enabled);

    void hideLoading();

    void showLoading(int type);

    void showCameraPlaybackUI();

    /**
     * This overloads the single-argument errorCameraPlaybackUI, so an implementor must handle the
     * case with a type and the case without one.
     */
    void errorCameraPlaybackUI(int errorCode, int type);

    void errorCameraPlaybackUI(int errorCode);

    void errorByNoSdcardCameraPlaybackUI();

    void errorBySdcardCameraPlaybackUI(int errorCode);

    /**
     * Clears the ruler's piece data, separately from updateTimerRuler replacing it.
     */
    void clearTimeViewPieceData();

    void updateDayText(String index);

    void updatePlayUIStatus(boolean isPlay);

    void noDeviceOnline();
}
