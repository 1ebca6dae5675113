/*
 * Shows and sets the camera's cruise mode. The constructor reads the current mode from
 * CameraCruiseModel, and changes go out through setCruiseMode. Message 7102 from the model
 * re-reads the mode and reports success or failure to the view. onDestroy tears down the model
 * before the base presenter.
 */
package com.tuya.smart.camera.newui.presenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Message;

import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;
import com.tuya.smart.camera.factory.base.presenter.CameraBasePresenter;
import com.tuya.smart.camera.newui.model.CameraCruiseModel;
import com.tuya.smart.camera.newui.model.ICameraCruiseModel;
import com.tuya.smart.camera.newui.view.ICameraCruiseModeView;

public class CameraCruiseModelPresenter extends CameraBasePresenter {
    private ICameraCruiseModel mModel;
    private ICameraCruiseModeView cruiseModeView;

    @SuppressLint("TuyaJavaMethodName")
    public CameraCruiseModelPresenter(Context context, String devId, ICameraCruiseModeView modeView) {
        super(context);
        cruiseModeView = modeView;
        mModel = new CameraCruiseModel(context, devId, mHandler);
        initModeSwitch();
    }

    /**
     * The model's mode string is compared with the memory value's string; any other value is shown
     * as full cruise.
     */
    private void initModeSwitch() {
        if (mModel.getCruiseMode().toString().equals(MemoryCruiseMode.MEMORY_CURISE.getDpValue()))
            cruiseModeView.setCruiseMode(MemoryCruiseMode.MEMORY_CURISE);
        else
            cruiseModeView.setCruiseMode(MemoryCruiseMode.FULL_CURISE);

    }


    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            // The mode is read again before setSuccess so the view shows what the model now holds.
            case 7102:
                if (msg.arg1 == 0) {
                    initModeSwitch();
                    cruiseModeView.setSuccess();
                } else {
                    cruiseModeView.setFailed();
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }


    /**
     * No view update here; the result arrives later as code 7102.
     */
    public void setCruiseMode(MemoryCruiseMode mode) {
        mModel.setCruiseMode(mode);
    }

    @Override
    public void onDestroy() {
        mModel.onDestroy();
        super.onDestroy();
    }

}
