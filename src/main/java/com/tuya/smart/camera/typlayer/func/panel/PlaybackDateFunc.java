/*
 * Camera panel button with the calendar icon and label. It stores the status set from outside and
 * writes it onto the shared cached bean whenever the bean is requested. On a press it posts a
 * fixed empty message to the handler.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class PlaybackDateFunc extends BasePanelFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    public PlaybackDateFunc(ITuyaSmartCamera tuyaCamera) {
        super(tuyaCamera);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_calender_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_calendar;
    }

    @Override
    public ControlFuncBean getControlBean() {
        ControlFuncBean controlBean = super.getControlBean();
        // The status changes only through setStatus.
        controlBean.setStatus(status);
        return controlBean;
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    public void onOperate(String id, Handler handler) {
        // The id argument plays no part here; the handler sees only the message code.
        handler.sendEmptyMessage(91291);
    }
}
