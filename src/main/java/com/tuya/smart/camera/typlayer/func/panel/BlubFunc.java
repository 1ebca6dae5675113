/*
 * Light button of the camera panel whose status follows the camera's bulb state; pressing it posts
 * a fixed empty message to the caller's handler and ignores the id.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class BlubFunc extends BasePanelFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    public BlubFunc(ITuyaSmartCamera tuyaCamera) {
        super(tuyaCamera);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_bulb_switch_btn;
    }


    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_light;
    }


    @Override
    public ControlFuncBean getControlBean() {
        ControlFuncBean controlBean = super.getControlBean();
        // UN_ENABLE is sticky: once set through setStatus it lasts until setStatus stores another
        // value. Otherwise each call reads isBulbOpen, giving SELECT when the bulb is on and
        // UN_SELECT when it is off.
        if (status != ControlFuncBean.STATUS.UN_ENABLE) {
            status = mTuyaCamera.isBulbOpen() ? ControlFuncBean.STATUS.SELECT : ControlFuncBean.STATUS.UN_SELECT;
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
        handler.sendEmptyMessage(91298);
    }
}
