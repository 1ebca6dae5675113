/*
 * Contract for a control-panel button: what a tap does, its display bean, its id and an external
 * status setter.
 */
package com.tuya.smart.camera.newui.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.bean.ControlFuncBean;

public interface IPanelFunc {
    void onOperate(String diplayId, Handler handler);
    ControlFuncBean getControlBean();
    String getID();
    void setStatus(ControlFuncBean.STATUS status);
}
