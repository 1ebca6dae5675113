/*
 * onCreate fills the version line from the intent extra and, unless the activity is already
 * finishing, creates and starts the presenter. The presenter reports back through the IOtaView
 * methods: progress rewrites the text view, and both success and failure close the screen. devId
 * and nightMode are protected and never assigned in this class, so the presenter gets whatever a
 * subclass sets, otherwise null and false. onDestroy is passed on to the presenter.
 */
package com.tuya.smart.panel.firmware.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.tuya.smart.R;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.panel.firmware.view.IOtaView;

import unnamed.OtaPresenter;

/**
 * Firmware upgrade of one device: shows the versions of the "upgradeInfo" extra and the progress
 * while OtaPresenter (made in initData) upgrades the device.
 */
public class OTAActivity extends AppCompatActivity implements IOtaView {
    protected String devId;
    protected boolean nightMode;
    protected OtaPresenter otaPresenter;
    private TextView mTvProgress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.firmware_activity_ota);
        mTvProgress = (TextView) findViewById(R.id.tv_ota_progress);
        // The extra is optional; without it the version line keeps its layout text.
        UpgradeInfoBean info = (UpgradeInfoBean) getIntent().getSerializableExtra("upgradeInfo");
        if (info != null) {
            ((TextView) findViewById(R.id.tv_ota_version)).setText(
                    getString(R.string.firmware_version_to, info.getCurrentVersion(), info.getVersion()));
        }
        // Skips starting the upgrade when finish() was already called during creation.
        if (!isFinishing()) {
            initData();
        }
    }

    protected void initData() {
        otaPresenter = new OtaPresenter(this, this, devId);
        otaPresenter.start();
    }

    @Override
    public void updateProgress(int progress) {
        mTvProgress.setText(getString(R.string.firmware_upgrading, progress));
    }

    @Override
    public void afterSuccess() {
        finish();
    }

    @Override
    public void afterFailed() {
        finish();
    }

    @Override
    public boolean isNightMode() {
        return nightMode;
    }

    @Override
    protected void onDestroy() {
        // The presenter is null if initData never ran.
        if (otaPresenter != null) {
            otaPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
