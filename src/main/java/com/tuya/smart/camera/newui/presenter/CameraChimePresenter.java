package com.tuya.smart.camera.newui.presenter;

import android.content.Context;

import com.tuya.smart.camera.newui.view.ISelectedBellTypeView;

/**
 * The chime type presenter of the newer screens: the same presenter as
 * com.tuya.smart.camera.presenter.CameraChimePresenter, over the newer view contract.
 */
public class CameraChimePresenter extends com.tuya.smart.camera.presenter.CameraChimePresenter {

    /**
     * Adds nothing; the view is only typed as ISelectedBellTypeView.
     */
    public CameraChimePresenter(Context context, String devId, ISelectedBellTypeView view) {
        super(context, devId, view);
    }
}
