/*
 * Sits between a settings list view and MotionMonitorModel: row events from the view become
 * onOperate calls on the model, and the model answers through messages on the inherited mHandler,
 * which handleMessage turns into a list refresh or a jump to the snapshot screen. The list is
 * drawn once in the constructor, with whatever rows the model holds right after it is created.
 */
package com.tuya.smart.camera.newui.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.activity.ScreenNapShotActivity;
import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.camera.newui.model.MotionMonitorModel;
import com.tuya.smart.camera.newui.view.IBaseListView;

/**
 * Motion detection settings: shows the model's rows, passes each row event to the model, and
 * shows the rows again when the device has answered.
 */
public class MotionMonitorPresenter extends BasePresenter {
    private final IBaseListView mView;
    private final MotionMonitorModel mModel;

    public MotionMonitorPresenter(Context context, IBaseListView view, String devId) {
        super(context);
        mView = view;
        mModel = new MotionMonitorModel(context, devId, mHandler);
        mView.updateSettingList(mModel.getListShowData());
    }

    public void onClick(String key) {
        // A click has no on/off value, so false is sent with it.
        mModel.onOperate(key, ICameraFunc.OPERATE_TYPE.CLICK, false);
    }

    public void onSwitched(String key, boolean value) {
        // Only switches show loading; the matching hideLoading is in the MSG_UPDATE_LIST branch of
        // handleMessage.
        mView.showLoading();
        mModel.onOperate(key, ICameraFunc.OPERATE_TYPE.SWITCH, value);
    }

    public void onChecked(String key, boolean value) {
        mModel.onOperate(key, ICameraFunc.OPERATE_TYPE.CHECK, value);
    }

    @Override
    public boolean handleMessage(Message msg) {
        if (msg.what == MotionMonitorModel.MSG_UPDATE_LIST) {
            mView.hideLoading();
            mView.updateSettingList(mModel.getListShowData());
        } else if (msg.what == MotionMonitorModel.MSG_GOTO_MOTION_SCREEN) {
            mView.gotoActivity(ScreenNapShotActivity.getScreenNapShotActivityIntent(mModel.getDevId(), mContext));
        }
        // The base class still sees every message, including the two handled here.
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mModel.onDestroy();
    }
}
