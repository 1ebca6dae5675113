/*
 * Camera variant of the firmware upgrade screen. A static factory packs the device id, the upgrade
 * info and a night_theme flag into an intent. onCreate applies that flag and checks the device id
 * before the base class runs. initData then starts an OtaPresenter for the device and attaches
 * CameraOtaUtils. On either upgrade outcome the activity finishes and calls
 * CameraConstant.finishCamera.
 */
package com.tuya.smart.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatDelegate;

import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.camera.utils.CameraConstant;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.panel.firmware.activity.OTAActivity;

import unnamed.CameraOtaUtils;
import unnamed.OtaPresenter;

public class CameraOTAActivity extends OTAActivity {

    public static Intent getGotoCameraOTAActivity(String devId, UpgradeInfoBean upgradeInfo, Context context) {
        Intent intent = new Intent(context, CameraOTAActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        intent.putExtra("upgradeInfo", upgradeInfo);
        // Launches from the camera panel or camera settings screens get the day theme. Any other
        // context, including one that is not an activity, gets night.
        if (context instanceof CameraPanelActivity || context instanceof CameraSettingActivity) {
            intent.putExtra("night_theme", false);
        } else {
            intent.putExtra("night_theme", true);
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // A missing extra reads as false, which gives day mode. nightMode is kept so that
        // isNightMode can return it.
        if (getIntent().getBooleanExtra("night_theme", false)) {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_YES);
            nightMode = true;
        } else {
            getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
            nightMode = false;
        }
        checkDevId();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData() {
        devId = getIntent().getStringExtra("extra_camera_uuid");
        otaPresenter = new OtaPresenter(this, this, devId);
        otaPresenter.start();
        CameraOtaUtils.attach(this);
    }


    private void checkDevId() {
        Intent intent = getIntent();
        if (devId == null && intent == null) {
            CameraConstant.finishCamera();
            finish();
            return;
        }
        // With no stored id and no id extra, this branch runs only CameraConstant.finishCamera and
        // returns.
        if (devId == null && intent.getStringExtra("extra_camera_uuid") == null) {
            CameraConstant.finishCamera();
            return;
        }

        if ((intent.getStringExtra("extra_camera_uuid") != null)) {
            devId = intent.getStringExtra("extra_camera_uuid");
            // An id that matches no known device bean closes the camera flow and this screen.
            if (TuyaHomeSdk.getDataInstance().getDeviceBean(devId) == null) {
                CameraConstant.finishCamera();
                finish();
            }
        }
    }


    @Override
    public void afterFailed() {
        finish();
        CameraConstant.finishCamera();
    }

    @Override
    public void afterSuccess() {
        finish();
        CameraConstant.finishCamera();
    }

    @Override
    public boolean isNightMode() {
        return nightMode;
    }
}
