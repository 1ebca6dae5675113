/*
 * Callbacks for a cloud-recording playback screen. They cover loading and empty or data states,
 * the day list, the time ruler with its current position, time ranges, orientation, recording
 * refresh, snapshots, toasts, mute state, controller-button enabling and live errors.
 */
package com.tuya.smart.camera.newui.view;

import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.cmera.uiview.bean.TimePieceBean;

import java.util.List;

public interface ICameraCloudView {
    void showLoading(int type);

    void hideLoading();

    void dayListViewFirstAutoClick();

    void updateDayListView();

    void showNoCloudDataView();

    void showCloudDataView();

    /**
     * The TimePieceBean here comes from the uiview bean package, not the camerasdk one that
     * ICameraPlaybackView uses, so lists of one kind cannot be passed to the other view.
     */
    void updateTimerRuler(List<TimePieceBean> dataList, long startTime);

    void updateTimeRangeListView(List<TimeRangeBean> dataList);

    void updateTimerRulerCurrentTime(long time);

    void screenViewConfigurationChanged(boolean isLandscape);

    void showFormatSDCardDialog();

    void startRecordRefresh();

    void stopRecordRefresh();

    void videoOnPause();

    void videoOnResume();

    void showPhoto(String uri, String path);

    void showToast(int toast, int type);

    void showVideoLoading(int type, int status);

    void muteView(int mute);

    void allControllerBtnEnableState(boolean enabled);

    void otherControllerBtnEableState(boolean enabled);

    void errorCameraCloudLiveUI(int errorCode);
}
