/*
 * Declares the controls of a P2P camera player, generic in the view type T it renders into:
 * connection, live preview, two-way talk, device playback by date, cloud playback, per-mode mute,
 * local MP4 recording, snapshots and clarity. Many operations return void, so their outcome
 * reaches the caller through the OnDelegateCameraListener registered with
 * setOnDelegateCameraListener. That listener's callbacks mirror these calls: channel start,
 * playback start, pause and resume, record queries and clarity.
 */
package com.tuya.smart.camera.camerasdk.p2p;

import android.content.Context;

import com.tuya.smart.camera.camerasdk.tutk.OnDelegateCameraListener;
import com.tuya.smart.camera.camerasdk.typlayer.callback.OperationCallBack;

/**
 * 统一摄像机的接口定义
 *
 */

public interface ICameraP2P<T> {


    /**
     * Mute states 0 and 1, kept distinct from the clarity values 2 and 4 declared next.
     */
    int UNMUTE = 0;
    int MUTE = 1;
    /**
     * Clarity levels, an int like the one setVideoClarity takes.
     */
    int STANDEND = 2;
    int HD = 4;


    /**
     * Selects which stream a mute or snapshot call applies to. Each constant carries a fixed code
     * from 0 to 3 that equals its declared position, but getValue stays correct if the constants
     * are reordered.
     */
    enum PLAYMODE {
        // 直播
        LIVE(0),
        // 回放
        PLAYBACK(1),
        // 云存储
        CLOUD(2),
        // 普通视频
        VIDEO(3);

        int value;

        PLAYMODE(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }


    void init(T view);


    /**
     * Device ids come as varargs, so the array is empty when called with no argument.
     */
    void connect(String... uid);


    void startPreview();


    int stopPreview();


    void startAudioTalk();


    int stopAudioTalk();


    /**
     * The void record queries below report back through the listener's ByMonth and ByDay success
     * and failure callbacks.
     */
    void startPlayBack(int year, int month, int day);

    /**
     * 查询日有回放的日期列表
     */
    void queryRecordDaysByMonth(int year, int month);

    /**
     * 查询某日的回放片段
     */
    void queryRecordTimeSliceByDay(int year, int month, int day);

    /**
     * 云存储播放
     *
     * @param startTime
     * @param endTime
     * @param isMute
     * @param devId
     * @param cloudId
     * @param success
     * @param failure
     */
    void playCloudDataWithStartTime(long startTime, long endTime, boolean isMute, String devId, String cloudId, OperationCallBack success, OperationCallBack failure);

    int getMute(PLAYMODE mode);

    /**
     * 播放模式开始
     *
     * @param mode
     */
    void setUnMute(PLAYMODE mode);


    /**
     * 区分直播CLOUD回放的静音,这里的静音都是渲染层的,并不会发送开关静音的指令
     * 回放不能发送,因为流只有一路,这里需要区分直播和回放的原因是
     * 因为在利用AT通道播放云存储的视频文件,底层对直播和回放的声音有过滤所以要区分
     * 当然回放的静音是默认的
     *
     * @param mode
     */

    void setMute(PLAYMODE mode, int state);

    void setRecordMute(PLAYMODE mode);

    /**
     * 暂停
     */
    void pausePlayBack();

    /**
     * 停止
     */
    void stopPlayBack();

    /**
     * 恢复
     */
    void resumePlayBack();


    void generateCameraView(T monitorView);

    /**
     * Superseded by the four-argument overload at the end, which also takes the P2P type and a
     * password.
     */
    @Deprecated
    void createDevice(String id, String uid);


    void destroyCameraView();


    void destroyCamera();


    void destoryCloud();


    int checkDeviceOnline(String devId);


    // 随机分配一条音视频通道
    void connectPlayback();

    // 停止回放(云存储和APP回放都需要区分)
    void disconnect();

    int snapshot(String snapshotPath, String snapshotName);


    int startRecordLocalMp4(String recordPath, String recordName, Context context);

    int startCloudRecordLocalMP4(String recordPath, String recordName, Context context);

    int startRecordLocalMp4WithoutAudio(String recordPath, String recordName, Context context);

    int stopRecordLocalMp4();

    int stopCloudRecordLocalMP4();

    /**
     * Returns nothing; the listener's onDefinitionStatusCallback is the only callback here that
     * carries a definition.
     */
    void getVideoClarity();

    void setVideoClarity(int definition);

    int configCloudDataTags(String devId);

    int pausePlayCloudVideo();

    int resumePlayCloudVideo();

    int stopPlayCloudVideo();

    int snapshot(String snapshotPath, Context context, PLAYMODE mode);

    boolean isRecording();

    boolean isTalking();

    String getDayKey();

    String getMonthKey();

    boolean isConnecting();

    void setOnDelegateCameraListener(OnDelegateCameraListener listener);

    void generateCloudCameraView(T camera);


    void createDevice(String id, String uid, int p2pType, String password);
}
