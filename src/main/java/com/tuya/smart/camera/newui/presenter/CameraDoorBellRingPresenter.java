/*
 * Manages a doorbell's paired ring. Construction shows either the matched-ring settings or the
 * no-match view. Add and remove show loading and ask CameraDoorBellRingModel to match or remove.
 * The model replies on mHandler, and every reply first hides loading. Status replies re-run the
 * status check, setting replies redraw the list, and click replies become model calls for removal,
 * sound choice or volume.
 */
package com.tuya.smart.camera.newui.presenter;

import android.content.Context;
import android.os.Message;

import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.camerasdk.mode.DoorBellRingMode;
import com.tuya.smart.camera.camerasdk.mode.DoorBellRingSoundsMode;
import com.tuya.smart.camera.newui.model.CameraDoorBellRingModel;
import com.tuya.smart.camera.newui.model.ICameraDoorBellRingModel;
import com.tuya.smart.camera.newui.view.ICameraDoorBellRingView;

public class CameraDoorBellRingPresenter extends BasePresenter {
    private ICameraDoorBellRingModel mModel;
    private ICameraDoorBellRingView mView;

    public CameraDoorBellRingPresenter(Context context, String devId, ICameraDoorBellRingView view) {
        super(context);
        mView = view;
        mModel = new CameraDoorBellRingModel(context, devId, mHandler);
        getRingStatus();
    }

    /**
     * Any status other than 0 or 1 only hides loading and changes no other view.
     */
    private void getRingStatus() {
        int status = mModel.getRingExistStatus();
        mView.hideLoading();
        // 1: a ring is matched, 0: no ring matched
        if (1 == (status)) {
            mView.updateSettingList(mModel.getListShowData());
            mView.showMatchRingView();
        } else if (status == 0) {
            mView.showNoMatchRingView();
        }
    }

    public void addRing() {
        mView.showLoading();
        mModel.addRing(DoorBellRingMode.MATCH);
    }

    public void removeRing() {
        mView.showLoading();
        mModel.removeRing(DoorBellRingMode.REMOVE);
    }

    public void onClicked(String key) {
        mModel.onOperateClick(key);
    }

    /**
     * Checks and progress changes show loading; the model's reply, routed through handleMessage,
     * hides it.
     */
    public void onChecked(String key, boolean isChecked) {
        mView.showLoading();
        mModel.onOperateCheck(key, isChecked);
    }

    public void onProgressChanged(String key, int progress) {
        mView.showLoading();
        mModel.onOpreateProgressChanged(key, progress);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Loading is hidden for every code, including ones not handled below.
        mView.hideLoading();
        switch (msg.what) {
            case ICameraDoorBellRingModel.MSG_RING_STATUS:
                getRingStatus();
                break;
            case ICameraDoorBellRingModel.MSG_RING_SOUNDS_SELECT:
            case ICameraDoorBellRingModel.MSG_RING_VOLUMES:
                mView.updateSettingList(mModel.getListShowData());
                break;
            // A remove click goes through removeRing, which shows loading again right after it was
            // hidden above.
            case ICameraDoorBellRingModel.MSG_CLICK_REMOVE:
                removeRing();
                break;
            case ICameraDoorBellRingModel.MSG_RING_CLICK_SELECT:
                handleSoundsSelect(msg);
                break;
            case ICameraDoorBellRingModel.MSG_RING_CLICK_VOLUMES:
                handleRingVolume(msg);
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    /**
     * The model's stored progress is sent; nothing is read from msg.
     */
    private void handleRingVolume(Message msg) {
        mModel.controlRingVolume(mModel.getVolumeProgress());
    }

    private void handleSoundsSelect(Message msg) {
        // msg.obj holds the ring id as a string. "1" to "4" select RING_1 to RING_4, and any other
        // id, including null, selects nothing.
        String id = (String) msg.obj;
        if ("1".equals(id)) {
            mModel.choiceRingSongs(DoorBellRingSoundsMode.RING_1);
        } else if ("2".equals(id)) {
            mModel.choiceRingSongs(DoorBellRingSoundsMode.RING_2);
        } else if ("3".equals(id)) {
            mModel.choiceRingSongs(DoorBellRingSoundsMode.RING_3);
        } else if ("4".equals(id)) {
            mModel.choiceRingSongs(DoorBellRingSoundsMode.RING_4);
        }
    }

    /**
     * mModel is always a CameraDoorBellRingModel here, so the cast depends on that class being a
     * BaseModel.
     */
    @Override
    public void onDestroy() {
        ((BaseModel) mModel).onDestroy();
        super.onDestroy();
    }
}
