/*
 * Panel button for two-way talk. Its selected state follows the camera's talking flag unless the
 * button has been disabled. A tap forwards the display id to the caller's handler.
 */
package com.tuya.smart.camera.newui.func.panel;

import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class TalkFunc extends BasePanelFunc {

    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    public TalkFunc(ITuyaSmartCamera camera) {
        super(camera);
    }

    @Override
    public ControlFuncBean getControlBean() {
        ControlFuncBean controlBean = super.getControlBean();
        // UN_ENABLE is kept until setStatus changes it. Otherwise talking gives SELECT and not
        // talking gives UN_SELECT.
        if (status != ControlFuncBean.STATUS.UN_ENABLE){
            status = mTuyaCamera.isTalking() ? ControlFuncBean.STATUS.SELECT : ControlFuncBean.STATUS.UN_SELECT;
        }
        controlBean.setStatus(status);
        return controlBean;
    }

    @Override
    public void onOperate(String diplayId, Handler handler) {
        Message message = new Message();
        // Unlike the other panel buttons, this one passes the display id as obj of message 91293.
        message.obj = diplayId;
        message.what = 91293;
        handler.sendMessage(message);
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_mic_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_speak;
    }
}
