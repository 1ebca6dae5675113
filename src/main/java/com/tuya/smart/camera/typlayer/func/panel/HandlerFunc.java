/*
 * Base for panel buttons whose press only posts an empty message to the handler, using the code
 * fixed at construction and ignoring the id.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public abstract class HandlerFunc extends BasePanelFunc {
    private int mMsgWhat;

    public HandlerFunc(ITuyaSmartCamera tuyaCamera,int msgWhat) {
        super(tuyaCamera);
        this.mMsgWhat = msgWhat;
    }

    @Override
    public void onOperate(String id, Handler handler) {
        handler.sendEmptyMessage(mMsgWhat);
    }
}
