/*
 * Panel button for cloud storage. It keeps its status only from setStatus() and uses HandlerFunc's
 * tap behaviour, which posts the message code passed to the constructor.
 */
package com.tuya.smart.camera.newui.func.panel;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public class CloudStorageFunc extends HandlerFunc {

    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;


    public CloudStorageFunc(ITuyaSmartCamera camera, int msgWhat) {
        super(camera,msgWhat);
    }

    @Override
    public ControlFuncBean getControlBean() {
        // Copies the stored status onto the cached bean on every call. The default is UN_SELECT.
        ControlFuncBean controlBean = super.getControlBean();
        controlBean.setStatus(status);
        return controlBean;
    }

    @Override
    public void setStatus(ControlFuncBean.STATUS status) {
        this.status = status;
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_cloud_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_cstorage;
    }
}
