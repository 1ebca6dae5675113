/*
 * Declares the main camera panel contract: live view, SD card playback, talk-back, recording,
 * pan-tilt moves and device queries. The boolean getters report either capability (the isSupport
 * methods) or current state (isMonitoring, isRecording and others). The void request and query
 * methods return nothing, so their results must arrive outside the call. Playback dates are
 * queried by month through backDataInitInquiry and backDataInquiry and by day through
 * backDataInquiryByDay. A cache is exposed by getBackDataCache, hasBackDataCache and
 * clearBackDataCache, and time pieces are read by a string key.
 */
package com.tuya.smart.camera.newui.model;

import android.view.SurfaceView;

import com.tuya.smart.camera.camerasdk.bean.TimePieceBean;
import com.tuya.smart.camera.camerasdk.mode.PTZDirection;
import com.tuya.smart.camera.factory.base.model.IPanelModel;
import com.tuya.tutk.view.TutkMoniterVideoView;

import java.util.List;
import java.util.Map;

public interface ICameraOperateMode extends IPanelModel {
    /**
     * These error codes are strings, not ints, so compare them with equals. Two of them are
     * negative numbers held as text.
     */
    String ERROR_CODE_NONE_SD_CARD = "1003";

    String ERROR_CODE_SD_CARD_NODATA = "1004";

    String ERROR_CODE_OTHER_USE_PLAYBACK = "-14";

    String ERROR_CODE_PLAYBACK_RESUME = "-1";

    @Override
    boolean isInitCamera();

    boolean isCameraMoving();

    boolean isSupportPTZ();

    boolean isSupportWifi();

    boolean isSupportElectric();

    boolean isSupportWirelessWake();

    boolean isWirelessWake();

    boolean isSupportHumidity();

    boolean isSupportTemperature();

    boolean isSupportCameraChime();

    boolean isExistPlaybackData();

    boolean isRecording();

    boolean isMonitoring();

    boolean isTalkBacking();

    boolean isMuting();

    boolean isBackPlaying();

    boolean isPlaybackOver();

    boolean isPlaybackPause();

    int getWidth();

    int getHeight();

    int getElectricModelValue();

    /**
     * This returns Object, unlike the int from getElectricModelValue, so callers must check its
     * type before use.
     */
    Object getElectricValue();


    /**
     * @deprecated 后续会删除此方案
     */
    @Deprecated
    TutkMoniterVideoView generateCameraView();

    /**
     * This overload takes a view the caller supplies, instead of the deprecated form that returns
     * one.
     */
    void generateCameraView(TutkMoniterVideoView moniterVideoView);

    @Override
    void onPause();

    @Override
    void onResume();

    void connectIPC();

    void disconnectIPC();

    void enableWirelessWake();

    void setExistPlaybackData(boolean existPlaybackData);

    void clearBackDataCache();

    boolean hasBackDataCache();

    Map<String, List<String>> getBackDataCache();

    /**
     * This pairs with stopCameraMove, and isCameraMoving reports whether a move is under way.
     */
    void startCameraMove(PTZDirection ptzDirection);

    void stopCameraMove();

    void playMonitor(SurfaceView surfaceView);

    void stopPlayMonitor();

    void monitorQualityShift(SurfaceView surfaceView);

    /**
     * addRecordTimeCount, getCurrentRecordTime and stopRecordTime together form the recording
     * timer, whose value is read as a string.
     */
    void addRecordTimeCount();

    String getCurrentRecordTime();

    void stopRecordTime();

    void snap();

    /**
     * This takes the same year, month and day ints as backDataInquiryByDay.
     */
    String getCurrentDataBackDataStart(int year, int month, int day);

    void backDataInquiry(int year, int month);

    /**
     * backDataInitInquiry 初始化录像包含哪些天
     *
     * @param year
     * @param month
     */
    void backDataInitInquiry(int year, int month);

    void backDataInquiryByDay(int year, int month, int day);

    List<TimePieceBean> getBackDataTimePiece(String key);

    /**
     * There are two seek forms: one by a start time string, and seekBackVideo2 by a TimePieceBean
     * such as one from getBackDataTimePiece.
     */
    void seekBackVideo(String startTime);

    void seekBackVideo2(TimePieceBean timePieceBean);

    int currentP2pState();


    void stop();
    /**
     * 实现VideoControl将视频开启
     *
     * @param moniterVideoView 绘图的表面
     * @param devId            设备ID
     */
    void play(SurfaceView moniterVideoView, String devId);

    void pause();

    void pauseNoCallBack();

    void resume();

    void startTalkBack();

    void stopTalkBack();

    void mute();

    Object getCameraChime();

    void firmwareUpgrade();

    void checkCameraVersion();

    /**
     * This takes an int start time, unlike the no-argument stopVideoRecord in the other models.
     */
    void stopVideoRecord(int mStartTime);

    void queryTemperature();

    void queryHumidity();

    void formatSDCard();

    void requestSDFormatPercent();

    void requestCurrentBackDataTime();

    void requestWifiSignal();

    void operateBulb(boolean isPWSM);



    void requestFirmwareUpgradeProcess();
}
