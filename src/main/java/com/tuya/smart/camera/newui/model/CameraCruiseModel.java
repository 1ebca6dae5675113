/*
 * Wraps five device data points (cruise switch, cruise mode, time mode, custom time and human
 * filter) and the camera object's motion tracking behind ICameraCruiseModel. All five data point
 * objects are built once, on one shared device bean. Setters only publish a value and store
 * nothing in this class. onEventMainThread maps camera notifications to handler messages by action
 * and sub action. Actions it does not know are dropped without a message.
 */
package com.tuya.smart.camera.newui.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;
import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;
import com.tuya.smart.camera.camerasdk.operate.dp.DpHumanFilter;
import com.tuya.smart.camera.camerasdk.operate.dp.DpMemoryCruiseSetting;
import com.tuya.smart.camera.camerasdk.operate.dp.DpMemoryCuriseMode;
import com.tuya.smart.camera.camerasdk.operate.dp.DpMemoryTimeCruiseSetting;
import com.tuya.smart.camera.camerasdk.operate.dp.DpMemoryTimeCuriseMode;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.utils.MessageUtil;

/**
 * Cruise settings of a PTZ camera: human filter, motion tracking, the cruise switch, its mode and
 * its time. Each change is published to the device; the device's answer reaches the handler as
 * 7010 (human filter), 7011 (tracking), 7101 (cruise switch), 7102 (mode), 7103 (time mode) or
 * 7104 (custom time), arg1 0 when taken and 1 when not. The mode getters give the data point
 * strings ("0"/"1").
 */
public class CameraCruiseModel extends BaseCameraModel implements ICameraCruiseModel {
    /**
     * Each Dp* object is built on the same bean in the constructor and is never replaced, so reads
     * and publishes for all five go through that one bean.
     */
    private final DpHumanFilter mHumanFilter;
    private final DpMemoryCruiseSetting mCruise;
    private final DpMemoryCuriseMode mCruiseMode;
    private final DpMemoryTimeCuriseMode mTimeMode;
    private final DpMemoryTimeCruiseSetting mTime;

    public CameraCruiseModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        // an unknown device gets a blank bean: nothing is on and every publish is refused
        DeviceBean bean = mDeviceBean != null ? mDeviceBean : new DeviceBean();
        mHumanFilter = new DpHumanFilter(bean);
        mCruise = new DpMemoryCruiseSetting(bean);
        mCruiseMode = new DpMemoryCuriseMode(bean);
        mTimeMode = new DpMemoryTimeCuriseMode(bean);
        mTime = new DpMemoryTimeCruiseSetting(bean);
    }

    @Override
    public void onEventMainThread(CameraNotifyModel model) {
        // The base handling runs before the mapping below, whatever the action.
        super.onEventMainThread(model);
        int what;
        // Only the human filter event updates a local data point. On success the event's object is
        // fed to mHumanFilter, which isHumanFilterOpen reads. Tracking and memory point events
        // change nothing here.
        if (model.getAction() == CameraNotifyModel.ACTION.HUNAN_FILTER) {
            what = 7010;
            if (model.getStatus() == CameraNotifyModel.STATUS_SUCCESS) {
                mHumanFilter.onDpUpdate(model.getObj());
            }
        } else if (model.getAction() == CameraNotifyModel.ACTION.MOTION_TRACKING) {
            what = 7011;
        } else if (model.getAction() != CameraNotifyModel.ACTION.MEMORY_POINT || model.getSubAction() == null) {
            return;
        } else {
            switch (model.getSubAction()) {
                case MEMORY_POINT_CRUISE_SETTING:
                    what = 7101;
                    break;
                case MEMORY_POINT_CRUISE_MODE:
                    what = 7102;
                    break;
                case MEMORY_POINT_TIME_CRUISE_MODE:
                    what = 7103;
                    break;
                case MEMORY_POINT_TIME_SETTING:
                    what = 7104;
                    break;
                default:
                    return;
            }
        }
        mHandler.sendMessage(MessageUtil.getMessage(what, model.getStatus() == CameraNotifyModel.STATUS_SUCCESS ? 0 : 1));
    }

    @Override
    public void enableCameraCruiseSwitch(boolean enable) {
        mCruise.publishValue(enable);
    }

    @Override
    public boolean isCameraCruiseOpen() {
        // Boolean.TRUE.equals is false for null or any non-Boolean value, so an unset data point
        // reads as closed.
        return Boolean.TRUE.equals(mCruise.getCurValue());
    }

    @Override
    public Object getCruiseMode() {
        // String.valueOf turns a null value into the string "null" instead of throwing, so callers
        // compare strings rather than testing for null.
        return String.valueOf(mCruiseMode.getCurValue());
    }

    @Override
    public void setCruiseMode(MemoryCruiseMode mode) {
        mCruiseMode.publishValue(mode);
    }

    @Override
    public void setCruiseCustomTime(String time) {
        mTime.publishValue(time);
    }

    @Override
    public String getCruiseCustomTime() {
        Object time = mTime.getCurValue();
        // Unlike the mode getters, this returns a real null when no time is held.
        return time == null ? null : time.toString();
    }

    @Override
    public Object getCruiseTimeMode() {
        return String.valueOf(mTimeMode.getCurValue());
    }

    @Override
    public void setCruiseTimeMode(MemoryTimeCruiseMode mode) {
        mTimeMode.publishValue(mode);
    }

    @Override
    public void enableMotionTracking(boolean enable) {
        // Tracking goes through the camera object rather than a data point; the device's answer
        // comes back as the MOTION_TRACKING event (7011).
        mTuyaSmartCamera.enableMotionTracking(enable);
    }

    @Override
    public boolean isMotionTracking() {
        // Reads as off when there is no camera object.
        return mTuyaSmartCamera != null && mTuyaSmartCamera.isMotionTrackingOpen();
    }

    @Override
    public void enableHumanFilterSwitch(boolean enable) {
        mHumanFilter.publishValue(enable);
    }

    @Override
    public boolean isHumanFilterOpen() {
        return Boolean.TRUE.equals(mHumanFilter.getCurValue());
    }
}
