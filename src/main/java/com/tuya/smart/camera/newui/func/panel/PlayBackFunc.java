/*
 * Panel button for playback. It starts disabled and changes status only through setStatus(). A tap
 * posts a fixed message code.
 */
package com.tuya.smart.camera.newui.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class PlayBackFunc extends BasePanelFunc {

    /**
     * Starts as UN_ENABLE, unlike the other panel buttons, so the bean reads disabled until
     * someone calls setStatus.
     */
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_ENABLE;

    public PlayBackFunc(ITuyaSmartCamera camera) {
        super(camera);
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
        // Empty message 91299, posted whatever the current status is.
        handler.sendEmptyMessage(91299);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_playback_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.pps_flashback;
    }
}
