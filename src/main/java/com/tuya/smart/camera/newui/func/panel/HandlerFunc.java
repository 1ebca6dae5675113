/*
 * Panel button whose tap only posts an empty message with the code chosen at construction, so
 * subclasses need supply only their icon and label.
 */
package com.tuya.smart.camera.newui.func.panel;

import android.os.Handler;

import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;

public abstract class HandlerFunc extends BasePanelFunc {

    private int mMsgWhat;

    public HandlerFunc(ITuyaSmartCamera camera, int msgWhat) {
        super(camera);
        this.mMsgWhat = msgWhat;
    }

    @Override
    public void onOperate(String diplayId, Handler handler) {
        // Subclasses that override onOperate send their own code instead.
        handler.sendEmptyMessage(mMsgWhat);
    }
}
