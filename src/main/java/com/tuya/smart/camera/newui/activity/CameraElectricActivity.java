/*
 * Gets its list from BaseListActivity and its values from CameraElectricPresenter, which is
 * created right after the list exists. The slider dialog passes the chosen value to the presenter
 * through setElectricLowPowerLevelValue and then calls putElectricLowPowerLevelValue.
 */
package com.tuya.smart.camera.newui.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.SeekBar;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.newui.presenter.CameraElectricPresenter;
import com.tuya.smart.camera.newui.view.ICameraElectricView;

/**
 * Low battery threshold of a battery camera: the list shows the threshold, a tap opens a slider
 * from the lowest to the highest value, and OK sends the chosen value.
 */
public class CameraElectricActivity extends BaseListActivity implements ICameraElectricView {
    private CameraElectricPresenter mPresenter;
    private AlertDialog mLowPowerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = new CameraElectricPresenter(this, this, mDevId);
    }

    @Override
    String getActivityTitle() {
        return getString(R.string.ipc_electric_title);
    }

    @Override
    public void onClick(String key) {
        // Every row tap opens the dialog, whatever the key.
        showLowPowerDialog();
    }

    @Override
    public void showLowPowerDialog() {
        final int min = mPresenter.getMinElectricTip();
        final SeekBar seekBar = new SeekBar(this);
        // A SeekBar counts from 0, so the range is shifted by min. With min 10 and max 50 the bar
        // runs from 0 to 40, a level of 20 starts at progress 10, and progress 15 sends 25.
        seekBar.setMax(mPresenter.getMaxElectricTip() - min);
        seekBar.setProgress(mPresenter.getElectricLowPowerLevelValue() - min);
        mLowPowerDialog = new AlertDialog.Builder(this)
                .setTitle(R.string.ipc_electric_low_power)
                .setView(seekBar)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The value is set on the presenter before the put call, so
                        // putElectricLowPowerLevelValue sees the new value.
                        mPresenter.setElectricLowPowerLevelValue(min + seekBar.getProgress());
                        mPresenter.putElectricLowPowerLevelValue();
                    }
                })
                .show();
    }

    @Override
    public void hideLowPowerDialog() {
        // Closes the last dialog opened; the field is null until one has been shown.
        if (mLowPowerDialog != null) {
            mLowPowerDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
