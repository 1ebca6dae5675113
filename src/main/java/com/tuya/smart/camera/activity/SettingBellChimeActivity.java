/*
 * Lets the user pick a doorbell chime type (mechanical, digital or none) and adjust the chime run
 * time, with a SettingChimePresenter holding the logic and this activity acting as its view. Taps
 * and checkbox changes are forwarded to the presenter, which calls back through the
 * ISettingChimeView methods to tick boxes, show or hide the run-time row, set the run-time text
 * and swap the plus and minus icons. The presenter is built before the views are bound, so every
 * listener finds it ready. The presenter is re-initialised on every resume. Leaving the page goes
 * through the presenter, which closes it by calling closePage.
 */
package com.tuya.smart.camera.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.mode.ChimeMode;
import com.tuya.smart.camera.presenter.SettingChimePresenter;
import com.tuya.smart.camera.view.ISettingChimeView;

/**
 * 门铃声音页面
 *
 */
public class SettingBellChimeActivity extends BaseCameraActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, ISettingChimeView {

    private AppCompatCheckBox cbMechanical;
    private AppCompatCheckBox cbDigital;
    private AppCompatCheckBox cbWithout;
    /**
     * Tappable rows that wrap the three checkboxes; onClick uses their ids to pick the chime type.
     */
    private LinearLayout mLvMachianelLayout, mDiagitalLayout, mWithoutLayout;
    private RelativeLayout rlRunTimeSetting;
    private ImageView ivAdd, ivMinus;
    private TextView tvRunTIme;

    private SettingChimePresenter mChimePresenter;
    private static final String TAG = "BellChimeActivity";

    /**
     * Builds the launch intent; the camera id travels under the "extra_camera_uuid" extra key.
     */
    public static Intent gotoSettingBellChimeActivity(String uuid, Context context) {
        Intent intent = new Intent(context, SettingBellChimeActivity.class);
        intent.putExtra("extra_camera_uuid", uuid);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_bell_chime);
        // Must run before initView, because the listeners registered there call straight into
        // mChimePresenter.
        initPresenter();
        initView();
        initToolbar();

    }

    private void initPresenter() {
        // The activity is passed twice, once as the Android context and once as the
        // ISettingChimeView that receives the callbacks.
        mChimePresenter = new SettingChimePresenter(this, mDevId, this);
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle(R.string.ipc_panel_setting_chime);
        setDisplayHomeAsUpEnabled(R.drawable.tysmart_back, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The up arrow does not finish the page itself; the presenter decides and calls
                // closePage when it is done.
                mChimePresenter.setFinal();
            }
        });
    }


    @Override
    protected String getPageName() {
        return TAG;
    }

    private void initView() {
        cbMechanical = (AppCompatCheckBox) findViewById(R.id.cb_mechanical);
        cbDigital = (AppCompatCheckBox) findViewById(R.id.cb_digital);
        cbWithout = (AppCompatCheckBox) findViewById(R.id.cb_without);
        rlRunTimeSetting = (RelativeLayout) findViewById(R.id.rl_chime_run_time);
        ivAdd = (ImageView) findViewById(R.id.iv_add_time);
        ivMinus = (ImageView) findViewById(R.id.iv_minus_time);
        tvRunTIme = (TextView) findViewById(R.id.tv_run_time);
        mLvMachianelLayout = (LinearLayout) findViewById(R.id.lv_mechanical);
        mDiagitalLayout = (LinearLayout) findViewById(R.id.lv_digital);
        mWithoutLayout = (LinearLayout) findViewById(R.id.lv_without);


        // Both the checkbox listeners and the row click listeners are set, so a change can reach
        // the presenter through onCheckedChanged as well as through selectType.
        cbMechanical.setOnCheckedChangeListener(this);
        cbDigital.setOnCheckedChangeListener(this);
        cbWithout.setOnCheckedChangeListener(this);
        ivAdd.setOnClickListener(this);
        ivMinus.setOnClickListener(this);
        mLvMachianelLayout.setOnClickListener(this);
        mDiagitalLayout.setOnClickListener(this);
        mWithoutLayout.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {

        // Each row acts as a toggle: tapping an unticked row selects that type and ticks only its
        // box, while tapping the ticked row sends NONE and clears all three.
        if (R.id.lv_mechanical == v.getId()) {
            if (!cbMechanical.isChecked()) {
                mChimePresenter.selectType(ChimeMode.MECHIANEL);
                setMode(ChimeMode.MECHIANEL);
            } else {
                mChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if (R.id.lv_digital == v.getId()) {
            if (!cbDigital.isChecked()) {
                mChimePresenter.selectType(ChimeMode.DIGITAL);
                setMode(ChimeMode.DIGITAL);
            } else {
                mChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }

        } else if (R.id.lv_without == v.getId()) {
            if (!cbWithout.isChecked()) {
                mChimePresenter.selectType(ChimeMode.WITHOUT);
                setMode(ChimeMode.WITHOUT);
            } else {
                mChimePresenter.selectType(ChimeMode.NONE);
                resetCheckBoxAndButton();
            }
        } else if (R.id.iv_minus_time == v.getId()) {
            // The plus and minus icons stay clickable even when drawn disabled, so these taps
            // always reach the presenter.
            mChimePresenter.minusRunTime();
        } else if (R.id.iv_add_time == v.getId()) {
            mChimePresenter.addRunTime();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only on first creation, so returning to the page
        // re-initialises the presenter's state.
        mChimePresenter.init();
    }

    @Override
    public void setMode(ChimeMode mode) {
        // Ticks the chosen box in black_03 and clears the other two in text_color8. Because
        // setChecked fires onCheckedChanged for each box whose state changes, the presenter is
        // notified here too. NONE and any other value fall to default and leave the boxes as they
        // are.
        switch (mode) {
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
        cbDigital.setChecked(false);
        cbMechanical.setChecked(false);
        cbWithout.setChecked(false);
        cbMechanical.setTextColor(getResources().getColor(R.color.text_color8));
        cbWithout.setTextColor(getResources().getColor(R.color.text_color8));
        cbDigital.setTextColor(getResources().getColor(R.color.text_color8));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        mChimePresenter.onCheckedChanged(buttonView, isChecked);
    }

    @Override
    public void displayRunTime(boolean isShow) {
        // GONE rather than INVISIBLE, so the hidden run-time row takes no space in the layout.
        if (isShow) {
            rlRunTimeSetting.setVisibility(View.VISIBLE);
        } else {
            rlRunTimeSetting.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRunTime(int runTime) {
        // The run time is converted to a String before formatting, so the resource's placeholder
        // is filled with text; for runTime 5 it receives "5".
        tvRunTIme.setText(String.format(getResources().getString(R.string.ipc_chime_run_time), String.valueOf(runTime)));
    }

    @Override
    public void addEnable(boolean isEnable) {
        // Only the icon changes here; the click listener on ivAdd stays registered.
        if (isEnable) {
            ivAdd.setImageResource(R.drawable.camera_chime_minutes_add);
        } else {
            ivAdd.setImageResource(R.drawable.camera_chime_add_cannot);
        }
    }

    @Override
    public void minusEnable(boolean isEnable) {
        if (isEnable) {
            ivMinus.setImageResource(R.drawable.camera_chime_minutes_minus);
        } else {
            ivMinus.setImageResource(R.drawable.camera_chime_minus_cannot);
        }
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so the system back key never closes the page by itself; closing
        // waits for the presenter's closePage call.
        mChimePresenter.setFinal();
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void displayFinish(boolean isShow) {
    }
}
