/*
 * Motion-detection settings screen built on BaseListActivity: it supplies the title and routes
 * each list row event, identified by a string key, to MotionMonitorPresenter. The presenter is
 * created after the base onCreate runs, using mDevId, and is released before the base class tears
 * down.
 */
package com.tuya.smart.camera.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.newui.presenter.MotionMonitorPresenter;

public class MotionMonitorActivity extends BaseListActivity {
    private MotionMonitorPresenter mPresenter;

    /**
     * The camera id is the only extra, stored under EXTRA_CAMERA_UUID.
     */
    public static Intent getGotoMovementCheckActivityIntent(String cameraId, Context context) {
        Intent intent = new Intent(context, MotionMonitorActivity.class);
        intent.putExtra(EXTRA_CAMERA_UUID, cameraId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new MotionMonitorPresenter(this, this, mDevId);
    }

    @Override
    public void onClick(String key) {
        mPresenter.onClick(key);
    }

    @Override
    public void onSwitched(String key, boolean value) {
        mPresenter.onSwitched(key, value);
    }

    @Override
    public void onChecked(String key,boolean value) {
        mPresenter.onChecked(key,value);
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.ipc_motion_settings);
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }

}
