/*
 * Callbacks for a cloud-platform control screen. They set the moving-track and cruise switches,
 * the cruise mode and timed-cruise setting, the motion time ranges and the saved points, and
 * report outcomes through setFailed or showResultToast. None of the methods has a default body, so
 * an implementor must supply every one.
 */
package com.tuya.smart.camera.newui.view;

import android.content.Intent;

import com.tuya.smart.camera.bean.CameraCloudPlatformError;
import com.tuya.smart.camera.bean.CloudPlatformPointsBean;
import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;
import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;

import java.util.List;

public interface ICameraCloudPlatformView {
    void setMovingTrack(boolean isOpen);

    void setCameraCruise(boolean isOpen);

    void setCruiseMode(MemoryCruiseMode mode);

    /**
     * The custom time comes in as a String next to its MemoryTimeCruiseMode, so the caller formats
     * it and the view only displays it.
     */
    void setCruiseCustomTime(MemoryTimeCruiseMode mode, String time);

    void updateCloudMotionLayout(int visible);

    void updateMotionRecycleView(List<TimeRangeBean> dataList);

    void updateCruiseState(String text);

    void setFailed();

    void notifyPointList(List<CloudPlatformPointsBean> list);

    void gotoActivity(Intent intent);

    void disMissCloudTip();

    void showResultToast(CameraCloudPlatformError error);

    void btnClickable(boolean clickable);
}
