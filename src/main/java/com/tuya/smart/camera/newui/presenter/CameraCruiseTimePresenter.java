/*
 * Shows and edits when the camera cruises. Construction shows the current time mode and custom
 * time. Edits go to CameraCruiseModel, whose replies 7103 and 7104 become setSuccess or setFailed
 * on the view. Nothing is read back from the model after a reply.
 */
package com.tuya.smart.camera.newui.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;
import com.tuya.smart.camera.newui.model.CameraCruiseModel;
import com.tuya.smart.camera.newui.model.ICameraCruiseModel;
import com.tuya.smart.camera.newui.view.ICameraCruiseTimeView;

public class CameraCruiseTimePresenter extends BasePresenter {
    private ICameraCruiseModel mModel;
    private ICameraCruiseTimeView cruiseTimeView;

    @SuppressLint("TuyaJavaMethodName")
    public CameraCruiseTimePresenter(Context context, String devId, ICameraCruiseTimeView timeView) {
        super();
        cruiseTimeView = timeView;
        mModel = new CameraCruiseModel(context, devId, mHandler);
        initTimeSwitch();
    }

    /**
     * Any mode other than schedule shows as all day; the custom time is shown in both cases.
     */
    private void initTimeSwitch() {
        if (mModel.getCruiseTimeMode().toString().equals(MemoryTimeCruiseMode.SCHEDULE.getDpValue()))
            cruiseTimeView.setCruiseTimeMode(MemoryTimeCruiseMode.SCHEDULE);
        else
            cruiseTimeView.setCruiseTimeMode(MemoryTimeCruiseMode.ALL_DAY);
        cruiseTimeView.setCruiseCustomTime(mModel.getCruiseCustomTime());
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Codes 7103 and 7104 are handled alike; any other code goes only to the base handler.
        switch (msg.what) {
            case 7103:
                if (msg.arg1 == 0) {
                    cruiseTimeView.setSuccess();
                } else {
                    cruiseTimeView.setFailed();
                }
                break;
            case 7104:
                if (msg.arg1 == 0) {
                    cruiseTimeView.setSuccess();
                } else {
                    cruiseTimeView.setFailed();
                }
                break;
        }
        return super.handleMessage(msg);
    }


    public void setCruiseTimeMode(MemoryTimeCruiseMode mode) {
        mModel.setCruiseTimeMode(mode);
    }


    /**
     * The mode is switched to SCHEDULE before the custom time is sent, so setting a time also
     * selects schedule mode.
     */
    public void setCruiseCustomTime(String custom) {
        mModel.setCruiseTimeMode(MemoryTimeCruiseMode.SCHEDULE);
        mModel.setCruiseCustomTime(custom);
    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
        super.onDestroy();
    }

}
