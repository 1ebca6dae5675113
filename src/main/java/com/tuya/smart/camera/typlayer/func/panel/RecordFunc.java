/*
 * Record button of the camera panel whose status mirrors whether the camera is recording. A press
 * posts a message whose obj is the video folder path chosen at construction.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.utils.Constants;
import com.tuyasmart.stencil.utils.StorageUtil;

public class RecordFunc extends BasePanelFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;
    private String mVideoPath;

    public RecordFunc(ITuyaSmartCamera tuyaCamera) {
        super(tuyaCamera);
        // API 19 and above take the path from Constants.recordPath and older versions from
        // StorageUtil; unlike the screenshot button, nothing here creates the folder.
        if (Build.VERSION.SDK_INT >= 19) {
            mVideoPath = Constants.recordPath();
        } else {
            mVideoPath = StorageUtil.getSystemVedioPath();
        }
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_record_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_record;
    }

    @Override
    public ControlFuncBean getControlBean() {
        ControlFuncBean controlBean = super.getControlBean();
        // A stored UN_ENABLE is kept until setStatus replaces it; any other value is overwritten
        // on each call from isRecording, giving SELECT while recording and UN_SELECT otherwise.
        if (status != ControlFuncBean.STATUS.UN_ENABLE) {
            status = mTuyaCamera.isRecording() ? ControlFuncBean.STATUS.SELECT : ControlFuncBean.STATUS.UN_SELECT;
        }
        controlBean.setStatus(status);
        return controlBean;
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    public void onOperate(String id, Handler handler) {
        Message message = new Message();
        message.what = 91294;
        message.obj = mVideoPath;
        handler.sendMessage(message);
    }

}
