/*
 * Screen for choosing a chime type and its run time. onCreate applies a transparent theme and
 * inflates the layout. It then builds a CameraChimePresenter for the device and registers this
 * activity as click listener on the three check boxes, their three rows, the plus and minus icons
 * and the finish button. Each choice goes to the presenter through selectType and is mirrored
 * locally by setMode or resetCheckBoxAndButton. The ISelectedBellTypeView methods below show the
 * run-time row, the finish button, the run time and the plus and minus icon states, and close the
 * page.
 */
package com.tuya.smart.camera.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.mode.ChimeMode;
import com.tuya.smart.camera.presenter.CameraChimePresenter;
import com.tuya.smart.camera.view.ISelectedBellTypeView;
import com.tuyasmart.stencil.utils.ActivityUtils;

public class SelectBellTypeActivity extends BaseCameraActivity implements View.OnClickListener, ISelectedBellTypeView {

    private static final String TAG = "SelectBellTypeActivity";
    private AppCompatCheckBox cbMechanical;
    private AppCompatCheckBox cbDigital;
    private AppCompatCheckBox cbWithout;
    private CameraChimePresenter cameraChimePresenter;
    private Button btFinish;
    private ImageView ivAdd;
    private ImageView ivMinus;
    private RelativeLayout rlRunTimeSetting;
    private TextView tvRunTIme;
    /**
     * Row layouts whose taps onClick treats as toggling the matching check box.
     */
    private LinearLayout mLvMachianelLayout, mDiagitalLayout, mWithoutLayout;


    /**
     * Puts the device id under extra_camera_uuid and starts this screen for a result with the
     * caller's request code. The values 3 and false are passed to ActivityUtils unchanged.
     */
    public static void gotoSelectBellTypeActivity(String devId, Activity activity, int requestCode) {
        Intent intent = new Intent(activity, SelectBellTypeActivity.class);
        intent.putExtra("extra_camera_uuid", devId);
        ActivityUtils.startActivityForResult(activity, intent, requestCode, 3, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before inflation, so the inflated layout
        // resolves its attributes against chimeTransparent.
        setTheme(R.style.chimeTransparent);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, so the root's own layout params are dropped and setContentView
        // supplies default ones.
        View view = inflater.inflate(R.layout.camera_activity_select_bell, null);
        setContentView(view);
        initView();
        init();
    }

    private void initView() {
        cbMechanical = (AppCompatCheckBox) findViewById(R.id.cb_mechanical);
        cbDigital = (AppCompatCheckBox) findViewById(R.id.cb_digital);
        cbWithout = (AppCompatCheckBox) findViewById(R.id.cb_without);
        btFinish = (Button) findViewById(R.id.bt_chime_finish);
        ivAdd = (ImageView) findViewById(R.id.iv_add_time);
        ivMinus = (ImageView) findViewById(R.id.iv_minus_time);
        rlRunTimeSetting = (RelativeLayout) findViewById(R.id.rl_chime_run_time);
        tvRunTIme = (TextView) findViewById(R.id.tv_run_time);
        mLvMachianelLayout = (LinearLayout) findViewById(R.id.machanical_layout);
        mDiagitalLayout = (LinearLayout) findViewById(R.id.digital_layout);
        mWithoutLayout = (LinearLayout) findViewById(R.id.without_layout);
    }

    private void init() {
        // The presenter is created and initialized before any listener is attached, so no click
        // can reach it first.
        cameraChimePresenter = new CameraChimePresenter(this, mDevId, this);
        cameraChimePresenter.init();
        cbMechanical.setOnClickListener(this);
        cbDigital.setOnClickListener(this);
        cbWithout.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
        ivMinus.setOnClickListener(this);
        btFinish.setOnClickListener(this);
        mLvMachianelLayout.setOnClickListener(this);
        mDiagitalLayout.setOnClickListener(this);
        mWithoutLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (R.id.cb_mechanical == v.getId()) {
            // A check box has already toggled its own state when onClick fires, so isChecked gives
            // the new state. A tap that turns the mechanical box on selects MECHIANEL, and a tap
            // that turns it off selects NONE.
            if (cbMechanical.isChecked()) {
                cameraChimePresenter.selectType(ChimeMode.MECHIANEL);
                setMode(ChimeMode.MECHIANEL);
            } else {
                cameraChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if (R.id.machanical_layout == v.getId()) {
            // A row tap leaves the box untouched, so the test is inverted. An unchecked box means
            // the tap turns the choice on, and a checked one means it turns it off.
            if (!cbMechanical.isChecked()) {
                cameraChimePresenter.selectType(ChimeMode.MECHIANEL);
                setMode(ChimeMode.MECHIANEL);
            } else {
                cameraChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if (R.id.digital_layout == v.getId()) {
            if (!cbDigital.isChecked()) {
                cameraChimePresenter.selectType(ChimeMode.DIGITAL);
                setMode(ChimeMode.DIGITAL);
            } else {
                cameraChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if (R.id.without_layout == v.getId()) {
            if (!cbWithout.isChecked()) {
                cameraChimePresenter.selectType(ChimeMode.WITHOUT);
                setMode(ChimeMode.WITHOUT);
            } else {
                cameraChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if ((R.id.cb_digital == v.getId()) || (R.id.digital_layout == v.getId())) {
            // A tap on the digital check box lands here. As with the mechanical box, isChecked
            // already holds the new state.
            if (cbDigital.isChecked()) {
                cameraChimePresenter.selectType(ChimeMode.DIGITAL);
                setMode(ChimeMode.DIGITAL);
            } else {
                cameraChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if ((R.id.cb_without == v.getId()) || (R.id.without_layout == v.getId())) {
            // The without check box follows the same rule as the digital one.
            if (cbWithout.isChecked()) {
                cameraChimePresenter.selectType(ChimeMode.WITHOUT);
                setMode(ChimeMode.WITHOUT);
            } else {
                cameraChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if (R.id.iv_minus_time == v.getId()) {
            // The plus and minus icons only forward the tap to the presenter; no bound is checked
            // here.
            cameraChimePresenter.minusRunTime();

        } else if (R.id.iv_add_time == v.getId()) {
            cameraChimePresenter.addRunTime();

        } else if (R.id.bt_chime_finish == v.getId()) {
            cameraChimePresenter.setFinal();

        }
    }

    @Override
    public void setMode(ChimeMode chimeMode) {
        // Makes the given mode the only checked box, with black_03 text, and gives the other two
        // boxes text_color8. NONE and any other value fall to default and leave the boxes as they
        // are.
        switch (chimeMode) {
            case MECHIANEL:
                cbMechanical.setChecked(true);
                cbMechanical.setTextColor(getResources().getColor(R.color.black_03));
                cbDigital.setChecked(false);
                cbDigital.setTextColor(getResources().getColor(R.color.text_color8));
                cbWithout.setChecked(false);
                cbWithout.setTextColor(getResources().getColor(R.color.text_color8));
                break;
            case DIGITAL:
                cbDigital.setChecked(true);
                cbDigital.setTextColor(getResources().getColor(R.color.black_03));
                cbMechanical.setChecked(false);
                cbMechanical.setTextColor(getResources().getColor(R.color.text_color8));
                cbWithout.setChecked(false);
                cbWithout.setTextColor(getResources().getColor(R.color.text_color8));
                break;
            case WITHOUT:
                cbWithout.setChecked(true);
                cbWithout.setTextColor(getResources().getColor(R.color.black_03));
                cbMechanical.setChecked(false);
                cbMechanical.setTextColor(getResources().getColor(R.color.text_color8));
                cbDigital.setChecked(false);
                cbDigital.setTextColor(getResources().getColor(R.color.text_color8));
                break;
            default:
                break;
        }
    }

    @Override
    public void resetCheckBoxAndButton() {
        // Unchecks all three boxes and hides the finish button. The text colors stay as setMode
        // last left them.
        cbDigital.setChecked(false);
        cbMechanical.setChecked(false);
        cbWithout.setChecked(false);
        btFinish.setVisibility(View.GONE);

    }

    @Override
    public void displayRunTime(boolean isDisplay) {
        // Shows the run-time row when true and removes it from layout with GONE when false.
        if (isDisplay) {
            rlRunTimeSetting.setVisibility(View.VISIBLE);
        } else {
            rlRunTimeSetting.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cameraChimePresenter.onDestroy();
    }

    @Override
    public void displayFinish(boolean isDisplay) {
        if (isDisplay) {
            btFinish.setVisibility(View.VISIBLE);
        } else {
            btFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRunTime(int runTime) {
        // The run time fills the placeholder of the ipc_chime_run_time string as text, so a run
        // time of 5 is passed as "5".
        tvRunTIme.setText(String.format(getResources().getString(R.string.ipc_chime_run_time), String.valueOf(runTime)));
    }

    @Override
    public void addEnable(boolean isEnable) {
        // Only the icon image changes. The click listener stays, so a tap on a disabled plus icon
        // still reaches addRunTime.
        if (isEnable) {
            ivAdd.setImageResource(R.drawable.camera_chime_minutes_add);
        } else {
            ivAdd.setImageResource(R.drawable.camera_chime_add_cannot);
        }
    }

    @Override
    public void minusEnable(boolean isEnable) {
        // The minus icon works the same way: the cannot image is only a visual state.
        if (isEnable) {
            ivMinus.setImageResource(R.drawable.camera_chime_minutes_minus);
        } else {
            ivMinus.setImageResource(R.drawable.camera_chime_minus_cannot);
        }
    }

    @Override
    public void closePage() {
        finishActivity();
    }

    @Override
    protected String getPageName() {
        return TAG;
    }
}
