/*
 * Direction button of the camera panel. It reuses HandlerFunc's constructor but overrides the
 * press, so the message it posts does not depend on the msgWhat passed in. Its status is held only
 * as setStatus leaves it.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class PtzFunc extends HandlerFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    public PtzFunc(ITuyaSmartCamera tuyaCamera, int msgWhat) {
        super(tuyaCamera,msgWhat);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_ptz_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_direction;
    }

    @Override
    public ControlFuncBean getControlBean() {
        ControlFuncBean controlBean = super.getControlBean();
        controlBean.setStatus(status);
        return controlBean;
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    public void onOperate(String id, Handler handler) {
		// Always the fixed code 91296, sent as an empty message.
		handler.sendEmptyMessage(91296);
    }

}
