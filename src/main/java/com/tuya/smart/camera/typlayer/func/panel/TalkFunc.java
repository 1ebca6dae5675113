/*
 * Speak button of the camera panel whose status mirrors the camera's talking state unless it has
 * been disabled; a press forwards the caller's id to the handler.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class TalkFunc extends BasePanelFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    public TalkFunc(ITuyaSmartCamera tuyaCamera) {
        super(tuyaCamera);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_mic_selector;
    }


    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_speak;
    }


    @Override
    public ControlFuncBean getControlBean() {
        ControlFuncBean controlBean = super.getControlBean();
        // UN_ENABLE stays until setStatus replaces it; otherwise isTalking decides, so a call made
        // while talking yields SELECT.
        if (status != ControlFuncBean.STATUS.UN_ENABLE) {
            status = mTuyaCamera.isTalking() ? ControlFuncBean.STATUS.SELECT : ControlFuncBean.STATUS.UN_SELECT;
        }
        controlBean.setStatus(status);
        return controlBean;
    }


    @Override
    public void onOperate(String id, Handler handler) {
        Message message = new Message();
        // Unlike the other buttons, this message carries the id passed to onOperate, under code
        // 91293.
        message.obj = id;
        message.what = 91293;
        handler.sendMessage(message);
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }
}
