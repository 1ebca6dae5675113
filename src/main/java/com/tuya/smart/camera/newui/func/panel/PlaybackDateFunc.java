/*
 * Panel button for the playback calendar. Status is held locally and set from outside. Its tap
 * posts its own fixed code rather than the one handed to HandlerFunc.
 */
package com.tuya.smart.camera.newui.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class PlaybackDateFunc extends HandlerFunc {


    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;


    public PlaybackDateFunc(ITuyaSmartCamera camera, int msgWhat) {
        super(camera,msgWhat);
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
    public void onOperate(String diplayId, Handler handler) {
        // Sends 91291, so the msgWhat given to the constructor is not used for taps here.
        handler.sendEmptyMessage(91291);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_calender_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_calendar;
    }
}
