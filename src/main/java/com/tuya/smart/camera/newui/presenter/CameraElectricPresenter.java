/*
 * Edits a camera's low-power level value. On construction the view gets the model's settings list.
 * The level is read and set through the model, then sent with putElectricLowPowerLevelValue, which
 * shows loading. The model's MSG_ELECTRIC_LOW_POW_TIP reply hides loading, redraws the list and
 * closes the dialog.
 */
package com.tuya.smart.camera.newui.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.newui.model.CameraElectricModel;
import com.tuya.smart.camera.newui.model.ICameraElectricModel;
import com.tuya.smart.camera.newui.view.ICameraElectricView;

public class CameraElectricPresenter extends BasePresenter {

    private ICameraElectricModel mModel;
    private ICameraElectricView mView;

    public CameraElectricPresenter(Context context, ICameraElectricView view, String devId) {
        super(context);
        mView = view;
        mModel = new CameraElectricModel(context, mHandler, devId);
        mView.updateSettingList(mModel.getListShowData());
    }

    public int getElectricLowPowerLevelValue() {
        return mModel.getLowPowerLevelValue();
    }

    /**
     * Sending the value is a separate call, putElectricLowPowerLevelValue.
     */
    public void setElectricLowPowerLevelValue(int electricLevel) {
        mModel.setLowPowerLevelValue(electricLevel);
    }

    public int getMinElectricTip() {
        return mModel.getMinElectricTip();
    }

    public int getMaxElectricTip() {
        return mModel.getMaxElectricTip();
    }

    public void putElectricLowPowerLevelValue() {
        mView.showLoading();
        mModel.putElectricLowPowerLevelValue();
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only this code is handled. There is no arg1 check, so the list is redrawn and the dialog
        // closed on any reply.
        if (msg.what == ICameraElectricModel.MSG_ELECTRIC_LOW_POW_TIP) {
            mView.hideLoading();
            mView.updateSettingList(mModel.getListShowData());
            mView.hideLowPowerDialog();
        }
        return super.handleMessage(msg);
    }

    /**
     * The cast relies on CameraElectricModel being a BaseModel, since mModel is always that class.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) mModel).onDestroy();
        super.onDestroy();
    }

}
