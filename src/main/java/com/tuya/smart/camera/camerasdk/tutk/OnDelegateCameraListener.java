/*
 * Receives the asynchronous results of camera operations: channel start, connection errors,
 * per-mode mute changes, clarity and talk outcomes, frame arrival, snapshots, record-date queries
 * and playback control. Success callbacks mostly take no data, while failures carry either an
 * error code and message or the requested start and end times.
 */
package com.tuya.smart.camera.camerasdk.tutk;

import com.tuya.smart.camera.camerasdk.bean.TimePieceBean;
import com.tuya.tutk.OnTutkCameraListener;

import java.util.List;

/**
 * 摄像机操作的回调
 */
public interface OnDelegateCameraListener {
    // 0，1,4,2通道开启成功
    void onChannel0StartSuccess();

    void onChannel1StartSuccess();

    /**
     * Reports channels other than 0 and 1, which have their own callbacks.
     */
    void onChannelOtherStatus(int channel);

    // connect 错误状态返回
    void connectFail(String errCode, String errMsg);

    // 预览模式下静音状态的返回
    void onPreviewMuteOperateSuccess(int mute);

    // 回放模式下静音状态的返回
    void onPlaybackMuteOperateSuccess(int mute);

    // 定义设置清晰度状态
    void onDefinitionStatusCallback(boolean isSuccess, OnTutkCameraListener.ORDER_DEFINITION definition);

    void onSpeakSuccessCallback(boolean isVideoMessage);

    void onSpeakFailueCallback();

    void onPlaybackEnd();

    /**
     * Signals only that frame data arrived; no frame is passed.
     */
    void onreceiveFrameDataCallback();

    void snapshotCallback(String imgPath);

    /***************************** 回放查询月日期/日回放的数据 ******************************/
    /**
     * 失败
     *
     * @param code
     * @param errMsg
     */
    void onQueryPlaybackDataFailureByMonth(int code, String errMsg);

    /**
     * 成功
     */
    void onQueryPlaybackDataSuccessByMonth(int year, int month, List<String> dateList);

    /**
     * 失败
     */
    void onQueryPlaybackDataFailureByDay(int code, String errMsg);

    /**
     * 成功
     */
    void onQueryPlaybackDataSuccessByDay(String rectime, List<TimePieceBean> timeList);



    /***************************** 回放操作返回结果 ******************************/
    void onPlaybackEnterFail(String startTime,String endTime);

    /**
     * Start and enter failures return the requested time range as strings, unlike pause and resume
     * failures, which return a code and message.
     */
    void onPlaybackStartSuccess();

    void onPlaybackStartFail(String startTime,String endTime);

    void onPlaybackPauseSuccess();

    void onPlaybackPauseFail(String errCode, String errMsg);

    void onPlaybackResumeSuccess();

    void onPlaybackResumeFail(String errCode, String errMsg);
}
