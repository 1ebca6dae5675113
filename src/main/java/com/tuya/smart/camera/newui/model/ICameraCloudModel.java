package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.bean.CloudDayBean;
import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.camera.camerasdk.CameraSdkProvider;
import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.factory.base.model.IPanelModel;
import com.tuya.smart.cmera.uiview.bean.TimePieceBean;

import java.util.List;

/**
 * Cloud-storage playback of one camera: its days, a day's clips, the P2P cloud stream and saving
 * pictures and videos of it. Results reach the handler as the MSG_* codes (arg1 0 = done).
 */
public interface ICameraCloudModel extends IPanelModel {
    /**
     * These codes share one handler, so each has to stay distinct.
     */
    int MSG_NO_CLOUD_DATA = 0;
    int MSG_SNAPSHOT = 2017;
    int MSG_RECORD_FAIL = 2018;
    int MSG_RECORD_BEGIN = 2019;
    int MSG_RECORD_OVER = 2020;
    int MSG_MUTE = 2024;
    int MSG_TIME_LINE = 2074;
    int MSG_TIME_RANGE = 2073;
    int MSG_PLAY = 2076;
    int MSG_PAUSE = 2077;
    int MSG_RESUME = 2078;
    /** The cloud service answered; getCloudStorageDays holds the days (2088, as CameraCloudPresenter reads it). */
    int MSG_CLOUD_INIT = 2088;
    /**
     * The getPlayState value while a clip plays.
     */
    int PLAY_STATE_PLAYING = 3;

    String getDeviceName();

    String getDevId();

    String getProductId();

    /** Toggles the sound of the mode and reports it (MSG_MUTE, obj the new ICameraP2P mute value). */
    void setMuteValue(ICameraP2P.PLAYMODE mode);

    boolean isRecording();

    void startCloudRecordLocalMP4();

    void stopCloudRecordLocalMP4();

    void setCurrentCloudBean(CloudDayBean cloudDayBean);

    CloudDayBean getCurrentCloudBean();

    /** The clips between the two times (seconds) as time pieces (MSG_TIME_LINE, Result.obj the first). */
    void getTimeLineInfo(String startTime, String endTime);

    void getTimeRange(CloudDayBean cloudDayBean);

    void playCloudDataWithStartTime(int startTime, int endTime, boolean isFromRange);

    TimePieceBean getWaitingTimePiece();

    CameraSdkProvider getSdkProvider();

    int getPlayState();

    boolean isClickPause();

    void pausePlayCloudVideo(boolean byUser);

    void resumePlayCloudVideo();

    void stopPlayCloudVideo();

    void generateMonitor(Object monitor);

    /** Never null. */
    List<CloudDayBean> getCloudStorageDays();

    void snapshot();

    List<TimeRangeBean> getmTimeRangeList();

    List<TimePieceBean> getmTimePieceList();
}
