/*
 * Declares the control board panel model for live view and playback. It covers snapshots and video
 * recording into file paths the caller gives, talk-back, bulb control, and separate function
 * button lists for preview and playback. Clicks on those buttons are dispatched by key through
 * onFuncClick. State getters report monitoring, talk-back, playback and recording. Playback is
 * queried by day and read back as time pieces for a date string.
 */
package com.tuya.smart.camera.newui.model;

import android.view.SurfaceView;

import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.bean.TimePieceBean;
import com.tuya.smart.camera.factory.base.model.IPanelModel;

import java.util.List;

public interface IControlBoardModel extends IPanelModel {
    /**
     * These two adjacent message codes, 2049 and 2050, carry the success and failure outcomes.
     */
    int MSG_GET_CLOUD_SERVIED_SUCC = 2049;
    int MSG_GET_CLOUD_SERVIED_FAIL = 2050;

    void snapShoot(String uid, String snapShootFilePath);
    void startVideoRecord(String uid,String videoRecordFilePath);
    int stateSDCard();
    void stopVideoRecord();

    void stop();

    List<ControlFuncBean> getPreviewFuncList();
    List<ControlFuncBean> getPlaybackFuncList();

    void playMonitor(SurfaceView moniterVideoView);
    void stopPlayMonitor();

    void play(SurfaceView moniterVideoView, String devId);

    void startTalkBack();
    void stopTalkBack();

    void operateBulb();

    boolean isCalenderDate();
    void addRecordTimeCount();

    String getCurrentRecordTime();

    boolean isMonitoring();
    boolean isTalkBacking();
    boolean isBackPlaying();
    boolean isRecording();
    List<TimePieceBean> getBackDataTimePiece(String date);

    void requestCurrentBackDataTime();
    int getWidth();
    int getHeight();

    void backDataInquiryByDay(int year,int month,int day);

    void onFuncClick(String key);

    boolean isCurrentDataBackDataStart(int year,int month,int day);

    void requestWifiSignal();
}
