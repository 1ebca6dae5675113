/*
 * Base for the buttons on the camera control panel. It builds one ControlFuncBean on first request
 * and caches it, filled with an id, a label and an icon from the subclass's resource ids.
 * Subclasses then set only the status on that shared bean.
 */
package com.tuya.smart.camera.newui.func.panel;

import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

import unnamed.AppServices;

public abstract class BasePanelFunc implements IPanelFunc {

    protected ControlFuncBean mControlFuncBean;

    protected ITuyaSmartCamera mTuyaCamera;

    public BasePanelFunc(ITuyaSmartCamera camera) {
        this.mTuyaCamera = camera;
    }

    @Override
    public ControlFuncBean getControlBean(){
        // Lazy creation means name, id and icon are fixed on the first call; later calls return
        // the same bean.
        if (mControlFuncBean == null){
            mControlFuncBean = new ControlFuncBean();
            mControlFuncBean.setId(getID());
            // A zero name id skips the label, leaving the bean's name unset.
            if (getNameResId() > 0){
                mControlFuncBean.setName(AppServices.getContext().getString(getNameResId()));
            }
            mControlFuncBean.setFuncRes(getIconResId());
        }
        return mControlFuncBean;
    }

    @Override
    public String getID() {
        // The id is the icon resource id as text, so two panel funcs that share an icon also share
        // an id.
        return String.valueOf(getIconResId());
    }

    protected abstract int getNameResId();
    protected abstract int getIconResId();
}
