/*
 * Panel button for the light. Unless it has been disabled, its selected state follows the camera's
 * bulb flag on each getControlBean() call. A tap only posts a message code to the caller's
 * handler.
 */
package com.tuya.smart.camera.newui.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class BlubFunc extends BasePanelFunc{


    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    public BlubFunc(ITuyaSmartCamera camera) {
        super(camera);
    }

    @Override
    public ControlFuncBean getControlBean() {
        ControlFuncBean controlBean = super.getControlBean();
        // UN_ENABLE sticks: once setStatus(UN_ENABLE) runs, the bulb flag is ignored until
        // setStatus sets another value. Otherwise bulb on gives SELECT and bulb off gives
        // UN_SELECT.
        if (status != ControlFuncBean.STATUS.UN_ENABLE){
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
    public void onOperate(String diplayId, Handler handler) {
        // Posts empty message 91298. The handler's owner performs the toggle.
        handler.sendEmptyMessage(91298);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_bulb_switch_btn;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_light;
    }
}
