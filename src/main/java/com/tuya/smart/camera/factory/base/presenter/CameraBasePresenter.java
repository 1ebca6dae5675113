/*
 * Only passes the context on to BasePresenter and adds no state or behavior of its own.
 */
package com.tuya.smart.camera.factory.base.presenter;

import android.content.Context;

import com.tuya.smart.android.mvp.presenter.BasePresenter;

/**
 * Base of the camera screen presenters.
 */
public class CameraBasePresenter extends BasePresenter {

    public CameraBasePresenter(Context context) {
        super(context);
    }
}
