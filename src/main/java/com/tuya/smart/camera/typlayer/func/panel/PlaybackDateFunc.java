package com.tuya.smart.camera.typlayer.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

/**
 * Calendar button for playback.
 */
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
        // Unless disabled, the status is selected while the camera reports talking, so it follows
        // isTalking rather than any playback state.
        if (status != ControlFuncBean.STATUS.UN_ENABLE) {
            status = mTuyaCamera.isTalking() ? ControlFuncBean.STATUS.SELECT : ControlFuncBean.STATUS.UN_SELECT;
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
        // Sends the fixed code 91291.
        handler.sendEmptyMessage(91291);
    }
}
