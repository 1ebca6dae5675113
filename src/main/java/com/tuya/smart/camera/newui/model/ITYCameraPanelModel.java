/*
 * Declares the main camera panel model around a live stream. It covers connect and disconnect,
 * start and stop play, talk, recording with a timer, snapshots, pan-tilt moves and mute and
 * clarity for each play mode. It also handles device sleep, wireless wake, and SD card,
 * temperature, humidity, Wi-Fi and cloud queries. queryTimeRange takes a CloudDayBean with two int
 * counts, and getTimeRangeBeanList returns TimeRangeBean items. Memory points are published or
 * deleted by uid, and a live mute value can be saved and later passed to resumeMuteValue with a
 * mode.
 */
package com.tuya.smart.camera.newui.model;

import com.tuya.smart.camera.bean.CloudDayBean;
import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.camera.camerasdk.mode.PTZDirection;
import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P;
import com.tuya.smart.camera.factory.base.model.IPanelModel;

import java.util.List;

public interface ITYCameraPanelModel extends IPanelModel {

    void queryTimeRange(CloudDayBean cloudDayBean, String type, int maxLocalCount, int pageCount);
    String getCurrentPlaybackDay();
    int callMode();
    void generateMonitor(Object obj);
    boolean isSupportPTZ();
    void stopPtz();
    void startPlay();
    void stopPlay();
    void connect();
    void disconnect();
    int stateSDCard();
    void startVideoRecord(String uid,String videoRecordFilePath);
    void stopVideoRecord();
    boolean isTalking();
    void startTalk();
    boolean isPlaying();
    void stopTalk();
    ICameraP2P.PLAYMODE mode();
    void stopRecordTime();
    void enableWirelessWake();
    void setMuteValue(ICameraP2P.PLAYMODE mode);
    void resumeMuteValue(ICameraP2P.PLAYMODE mode, int muteValue);
    void setLiveLastMuteValue(int muteValue);
    int getLiveLastMuteValue();
    void getMuteValue();
    void enableDeviceSleep(boolean enable);
    void setVideoClarity();
    boolean isFont();
    void setPlayMode(ICameraP2P.PLAYMODE mode);
    void getVideoClarity();
    void addRecordTimeCount();
    void checkCameraVersion();
    boolean isShowCollection();
    boolean isPtz();
    String getCurrentRecordTime();
    boolean isRecording();
    boolean isMuting();
    boolean isDeviceSleep();
    boolean isSupportWirelessWake();
    boolean isWirelessWake();
    @Override
    boolean isShare();
    void requestCameraInfo(boolean isNeedClear);
    /**
     * There are two snapshot forms: snapshot takes a uid and a file path, while snapShot takes
     * only a file name.
     */
    void snapshot(String uid,String snapShootFilePath);
    void formatSDCard();
    void requestSDFormatPercent();
    void requestWifiSignal();
    void queryTemperature();
    void queryHumidity();
    void getCloudServiced();
    List<TimeRangeBean> getTimeRangeBeanList();
    void snapShot(String fileName);
    void requestCruiseStatus();

    void deleteMemoryPoint(String uid);

    void publishMemory(String uid);

    /**
     * This starts a move in a PTZDirection, and stopPtz is its counterpart. isSupportPTZ and isPtz
     * are separate checks.
     */
    void startPtz(PTZDirection ptzDirection);

    boolean isSupportSleep();

    void getCloudStorageUrl();

    boolean isCruiseSet();

    @Override
    void onDestroy();

}
