/*
 * Panel button for taking a screenshot. It picks a picture directory when constructed. On each tap
 * it makes sure the directory exists and sends that path to the caller's handler. Status is set
 * only from outside.
 */
package com.tuya.smart.camera.newui.func.panel;

import android.os.Environment;
import android.os.Handler;
import android.os.Message;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.ControlFuncBean;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuyasmart.stencil.utils.StorageUtil;

import java.io.File;

public class CutFunc extends BasePanelFunc {

    private String mPicturePath;
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    public CutFunc(ITuyaSmartCamera camera) {
        super(camera);
        // On API 19 and above the path is "<external storage>/Camera"; below that, the system
        // album path from StorageUtil is used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mPicturePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera";
        } else {
            mPicturePath = StorageUtil.getSystemAblumPath();
        }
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
    public void onOperate(String diplayId, Handler handler) {
        File dirFile = new File(mPicturePath);
        // mkdirs also creates any missing parent directories. It runs on every tap, so a directory
        // deleted after construction is made again.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        Message message = new Message();
        message.what = 91295;
        // The handler gets the directory path, not a file name, in message 91295.
        message.obj = mPicturePath;
        handler.sendMessage(message);
    }

    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_photo_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_screenshot;
    }
}
