/*
 * Declares the SD card playback panel model. It covers connection, playing a TimePieceBean with
 * pause and resume, snapshots, recording with a timer, mute and clarity, SD card format, device
 * sleep and wireless wake. Playback data is loaded per month with backDataInitInquiryByMonth and
 * per day with backDataInquiryByDay, then read as time pieces for a day string.
 * checkExistTimepiece looks up a piece by a time given in seconds. A mute value can be stored with
 * setPlaybackLastMuteValue and later passed to resumeMuteValue together with a play mode.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.camera.camerasdk.bean.TimePieceBean;
import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.factory.base.model.IPanelModel;

import java.util.List;
import java.util.Map;

public interface INewUICameraPalybackModel extends IPanelModel {

    void snapShoot(String snapShootFilePath);
    void startVideoRecord(String uid,String videoRecordFilePath);
    void connect();
    int playbackState();
    void playbackResume();
    void playbackPause();
    int callMode();
    void stopPlayback();
    void disconnect();
    void generateMonitor(Object obj);
    void addRecordTimeCount();
    void requestCameraInfo();
    void requestSDFormatPercent();
    /**
     * mode reports the current ICameraP2P.PLAYMODE, and setPlayMode changes it. Mute is set for a
     * given mode through setMuteValue.
     */
    ICameraP2P.PLAYMODE mode();
    void getMuteValue();
    void setMuteValue(ICameraP2P.PLAYMODE mode);
    void setVideoClarity();
    boolean isFont();
    void setPlayMode(ICameraP2P.PLAYMODE mode);
    void setPlaybackLastMuteValue(int muteValue);
    int getPlaybackLastMuteValue();
    void resumeMuteValue(ICameraP2P.PLAYMODE mode,int muteValue);
    void getVideoClarity();
    boolean isPlaying();
    boolean isRecording();
    boolean isMuting();
    String getCurrentRecordTime();
    int stateSDCard();
    void stopVideoRecord();
    /**
     * This starts playback of one time piece. getCurrentTimePieceBean and
     * deleteCurrentTimePieceBean then act on the current piece.
     */
    void startPlayback(TimePieceBean timePieceBean);
    void stopRecordTime();

    String getCurrentPlaybackDay();
    void formatSDCard();
    Map<String, List<String>> getBackDataCache();
    int waitTimePieceListIndexOf();


    List<TimePieceBean> getPlaybackDataInDay(String day);
    void backDataInitInquiryByMonth(int year, int month);
    void backDataInquiryByDay(String day, boolean isPlayback);
    TimePieceBean getCurrentTimePieceBean();
    void deleteCurrentTimePieceBean();
    TimePieceBean checkExistTimepiece(int secondTime);

    boolean isDeviceSleep();
    void enableDeviceSleep(boolean enable);
    void enableWirelessWake();
    boolean isWirelessWake();
    boolean isSupportWirelessWake();

    List<TimeRangeBean> getTimeRangeBeanList();

    void seekBackVideo(TimePieceBean timePieceBean);
    @Override
    void onDestroy();
}
