/*
 * Lets the user pick one of three chime modes (MECHIANEL, DIGITAL, WITHOUT) for the device and
 * adjust a run time, while CameraChimePresenter holds the choice and decides which controls are
 * visible. Each mode has a checkbox inside a clickable row, and a click on either becomes a
 * presenter call. The presenter answers through ISelectedBellTypeView methods: it checks one box,
 * shows or hides the run-time row and finish button, updates the run-time text and swaps the add
 * and minus icons. The finish button asks the presenter to apply the choice, after which it may
 * call closePage.
 */
package com.tuya.smart.camera.newui.activity;

import android.app.Activity;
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
import com.tuya.smart.camera.activity.BaseCameraActivity;
import com.tuya.smart.camera.camerasdk.mode.ChimeMode;
import com.tuya.smart.camera.newui.presenter.CameraChimePresenter;
import com.tuya.smart.camera.newui.view.ISelectedBellTypeView;
import com.tuyasmart.stencil.utils.ActivityUtils;

public class SelectBellTypeActivity extends BaseCameraActivity implements View.OnClickListener, ISelectedBellTypeView {
    private static final String TAG = "SelectBellTypeActivity";
    private AppCompatCheckBox cbMechanical;
    private AppCompatCheckBox cbDigital;
    private AppCompatCheckBox cbWithout;
    private ImageView ivAdd;
    private ImageView ivMinus;
    private TextView tvRunTIme;
    private Button btFinish;
    private RelativeLayout rlRunTimeSetting;
    private LinearLayout mLvMachianelLayout;
    private LinearLayout mDiagitalLayout;
    private LinearLayout mWithoutLayout;
    private CameraChimePresenter cameraChimePresenter;

    /**
     * Opens the chime type selection page for the given device.
     *
     * @param devId
     * @param activity
     * @param requestCode
     */
    public static void gotoSelectBellTypeActivity(String devId, Activity activity, int requestCode) {
        // The device id goes under EXTRA_CAMERA_UUID, and the page is started for a result so the
        // caller receives requestCode back when the page closes.
        Intent intent = new Intent(activity, SelectBellTypeActivity.class);
        intent.putExtra(EXTRA_CAMERA_UUID, devId);
        ActivityUtils.startActivityForResult(activity, intent, requestCode, 3, false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before the layout is inflated so that the inflated views pick it
        // up.
        setTheme(R.style.chimeTransparent);
        View view = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.camera_activity_newui_select_bell, null);
        setContentView(view);
        // initView must run first because init attaches listeners to the views that initView looks
        // up.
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
        cameraChimePresenter = new CameraChimePresenter(this, mDevId, this);
        // Listeners are attached only after the presenter exists, so no click can reach a null
        // presenter.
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
        // A checkbox toggles itself before its click listener runs, so these branches read the new
        // state. Checked means the user just selected that mode; unchecked means the user cleared
        // it, so the mode becomes NONE and every box is reset.
        if (R.id.cb_mechanical == v.getId()) {
            if (cbMechanical.isChecked()) {
                cameraChimePresenter.selectType(ChimeMode.MECHIANEL);
                setMode(ChimeMode.MECHIANEL);
            } else {
                cameraChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if (R.id.machanical_layout == v.getId()) {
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
        } else if (R.id.cb_digital == v.getId() || R.id.digital_layout == v.getId()) {
            if (cbDigital.isChecked()) {
                cameraChimePresenter.selectType(ChimeMode.DIGITAL);
                setMode(ChimeMode.DIGITAL);
            } else {
                cameraChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if (R.id.cb_without == v.getId() || R.id.without_layout == v.getId()) {
            if (cbWithout.isChecked()) {
                cameraChimePresenter.selectType(ChimeMode.WITHOUT);
                setMode(ChimeMode.WITHOUT);
            } else {
                cameraChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if (R.id.iv_minus_time == v.getId()) {
            cameraChimePresenter.minusRunTime();
        } else if (R.id.iv_add_time == v.getId()) {
            cameraChimePresenter.addRunTime();
        } else if (R.id.bt_chime_finish == v.getId()) {
            cameraChimePresenter.setFinal();
        }
    }

    @Override
    public void setMode(ChimeMode chimeMode) {
        // Keeps the three boxes mutually exclusive: the chosen box is checked with black_03 text
        // and the other two are unchecked with text_color8. Any other mode, NONE included, leaves
        // the boxes unchanged.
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
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is released after the base class's own teardown has run.
        cameraChimePresenter.onDestroy();
    }

    @Override
    public void resetCheckBoxAndButton() {
        cbDigital.setChecked(false);
        cbMechanical.setChecked(false);
        cbWithout.setChecked(false);
        btFinish.setVisibility(View.GONE);
    }

    @Override
    public void displayRunTime(boolean show) {
        if (show) {
            rlRunTimeSetting.setVisibility(View.VISIBLE);
        } else {
            rlRunTimeSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void displayFinish(boolean show) {
        if (show) {
            btFinish.setVisibility(View.VISIBLE);
        } else {
            btFinish.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRunTime(int runTime) {
        // The run time is passed as a string into the ipc_chime_run_time pattern, so that
        // resource's placeholder must accept a string argument; for example, 5 is inserted as "5".
        String text = getResources().getString(R.string.ipc_chime_run_time);
        tvRunTIme.setText(String.format(text, String.valueOf(runTime)));
    }

    @Override
    public void addEnable(boolean enable) {
        if (enable) {
            // Only the icon changes; the click listener set in init stays attached, so add clicks
            // still reach the presenter while the disabled icon is shown.
            ivAdd.setImageResource(R.drawable.camera_chime_minutes_add);
        } else {
            ivAdd.setImageResource(R.drawable.camera_chime_add_cannot);
        }
    }

    @Override
    public void minusEnable(boolean enable) {
        if (enable) {
            // As with the add icon, only the image changes and minus clicks keep reaching the
            // presenter.
            ivMinus.setImageResource(R.drawable.camera_chime_minutes_minus);
        } else {
            ivMinus.setImageResource(R.drawable.camera_chime_minus_cannot);
        }
    }

    @Override
    public void closePage() {
        // Closes the page through the base class's finishActivity when the presenter is done.
        finishActivity();
    }

    @Override
    protected String getPageName() {
        return TAG;
    }
}
