/*
 * Contract for a camera panel button: its display bean, status, press action and id.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.bean.ControlFuncBean;

public interface IPanelFunc {
    ControlFuncBean getControlBean();

    void setStatus(ControlFuncBean.STATUS status);

    void onOperate(String id, Handler mHandler);

    String getID();
}
