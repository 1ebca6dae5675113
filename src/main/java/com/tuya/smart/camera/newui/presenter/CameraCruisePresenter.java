/*
 * Backs the cruise settings screen. On construction the model's human-filter, motion-tracking and
 * cruise switches, plus cruise mode and time, are pushed into the view. Each switch method
 * forwards to CameraCruiseModel, which answers on mHandler with a code for that setting. On
 * success only that one value is read again from the model; on failure the view's setFailed is
 * called.
 */
package com.tuya.smart.camera.newui.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;
import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;
import com.tuya.smart.camera.newui.model.CameraCruiseModel;
import com.tuya.smart.camera.newui.model.ICameraCruiseModel;
import com.tuya.smart.camera.newui.view.ICameraCruiseView;

public class CameraCruisePresenter extends BasePresenter {
    private ICameraCruiseModel mModel;
    private ICameraCruiseView mView;


    @SuppressLint("TuyaJavaMethodName")
    public CameraCruisePresenter(Context context, String devId, ICameraCruiseView view) {
        super();
        mView = view;
        mModel = new CameraCruiseModel(context, devId, mHandler);
        // Runs after mView is assigned, since every step writes to the view.
        initSwitch();
    }

    private void initSwitch() {
        mView.setHumanFilter(mModel.isHumanFilterOpen());
        mView.setMovingTrack(mModel.isMotionTracking());
        mView.setCameraCruise(mModel.isCameraCruiseOpen());
        updateCruiseMode();
        updateCruiseTime();
    }

    /**
     * Any mode value other than the memory one maps to full cruise.
     */
    public void updateCruiseMode() {
        if (mModel.getCruiseMode().toString().equals(MemoryCruiseMode.MEMORY_CURISE.getDpValue()))
            mView.setCruiseMode(MemoryCruiseMode.MEMORY_CURISE);
        else
            mView.setCruiseMode(MemoryCruiseMode.FULL_CURISE);

    }

    /**
     * Schedule mode passes the model's custom time string; any other mode shows all day with an
     * empty string.
     */
    public void updateCruiseTime() {
        if (mModel.getCruiseTimeMode().toString().equals(MemoryTimeCruiseMode.SCHEDULE.getDpValue())) {
            mView.setCruiseCustomTime(MemoryTimeCruiseMode.SCHEDULE, mModel.getCruiseCustomTime());
        } else {
            mView.setCruiseCustomTime(MemoryTimeCruiseMode.ALL_DAY, "");
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 7010:
                if (msg.arg1 == 0) {
                    mView.setHumanFilter(mModel.isHumanFilterOpen());
                } else {
                    mView.setFailed();
                }
                break;
            case 7011:
                if (msg.arg1 == 0) {
                    mView.setMovingTrack(mModel.isMotionTracking());
                } else {
                    mView.setFailed();
                }
                break;
            case 7101:
                if (msg.arg1 == 0) {
                    mView.setCameraCruise(mModel.isCameraCruiseOpen());
                } else {
                    mView.setFailed();
                }
                break;
            case 7102:
                if (msg.arg1 == 0) {
                    updateCruiseMode();
                } else {
                    mView.setFailed();
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }


    /**
     * Each switch method only forwards to the model; the view changes when the matching reply code
     * arrives.
     */
    public void switchHumanFilter(boolean isChecked) {
        mModel.enableHumanFilterSwitch(isChecked);
    }

    public void switchMovingTrack(boolean isChecked) {
        mModel.enableMotionTracking(isChecked);
    }

    public void switchCameraCruise(boolean isChecked) {
        mModel.enableCameraCruiseSwitch(isChecked);
    }

    public void setCruiseMode(MemoryCruiseMode mode) {
        mModel.setCruiseMode(mode);
    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
        super.onDestroy();
    }
}
