/*
 * Shared base for camera panel buttons that builds each button's ControlFuncBean once from the
 * subclass's icon and name resources and caches it. Subclasses get this same bean back on every
 * call and then stamp their current status on it.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

import unnamed.AppServices;

public abstract class BasePanelFunc implements IPanelFunc {
    protected ControlFuncBean mControlFuncBean;
    protected ITuyaSmartCamera mTuyaCamera;

    public BasePanelFunc(ITuyaSmartCamera tuyaCamera) {
        this.mTuyaCamera = tuyaCamera;
    }

    protected abstract int getIconResId();

    protected abstract int getNameResId();

    @Override
    public ControlFuncBean getControlBean() {
        if (mControlFuncBean == null) {
            this.mControlFuncBean = new ControlFuncBean();
            mControlFuncBean.setId(getID());
            // A name resource id of 0 or less leaves the name unset.
            if (getNameResId() > 0) {
                mControlFuncBean.setName(AppServices.getContext().getString(getNameResId()));
            }
            mControlFuncBean.setFuncRes(getIconResId());
        }
        return mControlFuncBean;
    }

    @Override
    public String getID() {
        // The id is the icon resource id as text, so two buttons with the same icon would have the
        // same id.
        return String.valueOf(getIconResId());
    }

}
