/*
 * Panel button for video recording. It picks the save directory when constructed. Its selected
 * state follows the camera's recording flag unless the button has been disabled. A tap sends the
 * save path to the caller's handler, which starts or stops the recording.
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

public class RecordFunc extends BasePanelFunc {

    private String mVideoPath;
    private ControlFuncBean.STATUS status = ControlFuncBean.STATUS.UN_SELECT;

    public RecordFunc(ITuyaSmartCamera camera) {
        super(camera);
        // On API 19 and above the path is "<external storage>/Camera"; below that, StorageUtil's
        // system video path is used.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            mVideoPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Camera";
            File dirFile = new File(mVideoPath);
            if (!dirFile.exists()) {
                // mkdir creates only the last directory level, and only on this branch, once at
                // construction.
                dirFile.mkdir();
            }
        } else {
            mVideoPath = StorageUtil.getSystemVedioPath();
        }
    }

    @Override
    public ControlFuncBean getControlBean() {
        ControlFuncBean controlBean = super.getControlBean();
        // UN_ENABLE stays until setStatus sets another value. Otherwise recording gives SELECT and
        // idle gives UN_SELECT.
        if (status != ControlFuncBean.STATUS.UN_ENABLE){
            status = mTuyaCamera.isRecording() ? ControlFuncBean.STATUS.SELECT : ControlFuncBean.STATUS.UN_SELECT;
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
        Message message = new Message();
        message.what = 91294;
        // Message 91294 carries the directory path as obj.
        message.obj = mVideoPath;
        handler.sendMessage(message);
    }


    @Override
    protected int getIconResId() {
        return R.drawable.camera_icon_record_selector;
    }

    @Override
    protected int getNameResId() {
        return R.string.ipc_panel_button_record;
    }
}
