/*
 * Screenshot button of the camera panel. It picks a picture folder when constructed and keeps its
 * status only as setStatus leaves it. On a press it posts a message to the caller's handler, which
 * receives the folder path as message.obj.
 */
package com.tuya.smart.camera.typlayer.func.panel;

import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuyasmart.stencil.utils.StorageUtil;

import java.io.File;

public class CutFunc extends BasePanelFunc {
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;
    private String mPicturePath;

    public CutFunc(ITuyaSmartCamera tuyaCamera) {
        super(tuyaCamera);
        // On API 19 and above the folder is Camera under the external storage root, created with
        // mkdir, which makes only that last level; older versions take the album path from
        // StorageUtil without creating it.
        if (Build.VERSION.SDK_INT >= 19) {
            mPicturePath = Environment.getExternalStorageDirectory().getAbsolutePath()+"/Camera";
            File file = new File(mPicturePath);
            if (!file.exists()) {
                file.mkdir();
            }     
        } else {
            mPicturePath = StorageUtil.getSystemAblumPath();
        }
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_photo_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_screenshot;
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
    public void onOperate(String id, Handler handler) {
        // Checked again on each press, this time with mkdirs, so a folder removed since
        // construction is rebuilt before its path is sent.
        File file = new File(mPicturePath);
        if (!file.exists()) {
            file.mkdirs();
        }
        Message message = new Message();
        message.what = 91295;

        message.obj = mPicturePath;
        handler.sendMessage(message);
    }

}
