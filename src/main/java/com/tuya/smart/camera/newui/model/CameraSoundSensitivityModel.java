/*
 * Supplies the sound sensitivity screen's rows from a single function entry and passes the
 * screen's operations and SOUND_SENSITIVITY notifications to that entry or to a list refresh.
 */
package com.tuya.smart.camera.newui.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.newui.func.FuncChangeSoundSensitivity;
import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

public class CameraSoundSensitivityModel extends BaseCameraModel implements ICameraSoundSensitivityModel {

    private List<IDisplayableItem> mData = new ArrayList<>();
    private List<ICameraFunc> mFuncList = new ArrayList<>();

    public CameraSoundSensitivityModel(Context ctx, String devId, SafeHandler handler) {
        super(ctx, devId, handler);
        initAllFuncList();
    }

    @Override
    public List<IDisplayableItem> getListShowData() {
        initList();
        return mData;
    }
    private void initList(){
        mData.clear();
        // The first entry is the sensitivity entry added by initAllFuncList; when it is
        // unsupported the list stays empty. With motion monitoring off only its rows are shown;
        // with it on, every supported entry contributes, which with one entry gives the same rows.
        ICameraFunc changeSoundSensitivityFunc=mFuncList.get(0);
        if (changeSoundSensitivityFunc.isSupport()){
            if (mTuyaSmartCamera.isMotionMonitorOpen()){
                for (ICameraFunc iCameraFunc : mFuncList) {
                    if (iCameraFunc.isSupport()) {
                        mData.addAll(iCameraFunc.getDisplayableItemClassType(mContext));
                    }
                }
            }else{
                mData.addAll(changeSoundSensitivityFunc.getDisplayableItemClassType(mContext));
            }
        }

    }
    private void initAllFuncList() {
        mFuncList.add(new FuncChangeSoundSensitivity(mTuyaSmartCamera));
    }


    @Override
    public void onEventMainThread(CameraNotifyModel cameraNotifyModel) {
        super.onEventMainThread(cameraNotifyModel);
        switch (cameraNotifyModel.getAction()) {
            case SOUND_SENSITIVITY:
                // Reuses the settings screen's refresh code, so the screen's handler must act on
                // that value.
                mHandler.sendEmptyMessage(CameraSettingModel.MSG_UPDATE_LIST);
                break;
            default:
                break;
        }
    }


    @Override
    public void onOperate(String id, ICameraFunc.OPERATE_TYPE operate_type, boolean isOpen) {
        for (ICameraFunc iCameraFunc : mFuncList) {
            // The prefix test lets row ids made of the entry id plus a suffix reach the entry;
            // only the first match is called.
            if (iCameraFunc.getId().equals(id) || id.startsWith(iCameraFunc.getId())) {
                iCameraFunc.onOperate(id, operate_type, isOpen, mHandler);
                break;
            }
        }
    }
}
