/*
 * Panel button for motion detection. Its status comes only from setStatus(), and a tap posts a
 * fixed message code to the caller's handler.
 */
package com.tuya.smart.camera.newui.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class MonitorCheckFunc extends BasePanelFunc {

    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    public MonitorCheckFunc(ITuyaSmartCamera camera) {
        super(camera);
    }

    @Override
    public ControlFuncBean getControlBean() {
        ControlFuncBean controlBean = super.getControlBean();
        // Writes the stored status onto the cached bean each call, so setStatus changes show on
        // the next request.
        controlBean.setStatus(status);
        return controlBean;
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    public void onOperate(String diplayId, Handler handler) {
        // Empty message 91297. The handler owner decides what to open.
        handler.sendEmptyMessage(91297);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_motion_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_alarm;
    }
}
