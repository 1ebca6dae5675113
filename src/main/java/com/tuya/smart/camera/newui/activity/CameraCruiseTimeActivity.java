/*
 * Lets the user choose whether a device cruises all day or within a custom time range. The all-day
 * row sends that mode to CameraCruiseTimePresenter at once. The custom row only opens a
 * TimeChooseDialogFragment, and a range is sent only when the dialog calls timeCallback with a
 * non-empty value. startTime and endTime hold the range last reported through setCruiseCustomTime
 * and seed the dialog, whose instance is cached between opens. Leaving returns an empty cancel
 * result so the caller refreshes its time label.
 */
package com.tuya.smart.camera.newui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.activity.BaseCameraActivity;
import com.tuya.smart.camera.bean.CameraCruiseTimeBean;
import com.tuya.smart.camera.camerasdk.mode.MemoryTimeCruiseMode;
import com.tuya.smart.camera.newui.fragment.TimeChooseDialogFragment;
import com.tuya.smart.camera.newui.presenter.CameraCruiseTimePresenter;
import com.tuya.smart.camera.newui.view.ICameraCruiseTimeView;

import java.util.Calendar;

import unnamed.ToastUtil;

/**
 * camera cruise time activity
 *
 */
public class CameraCruiseTimeActivity extends BaseCameraActivity implements TimeChooseDialogFragment.ChooseTimeCall, ICameraCruiseTimeView {

    private RelativeLayout cruiseModelAll;
    private RelativeLayout cruiseModelPre;
    private ImageView cruiseModelAllSel;
    private ImageView cruiseModelPreSel;

    private CameraCruiseTimePresenter cameraCruisePresenter;

    private TimeChooseDialogFragment timeChooseDialogFragment;

    /**
     * The range last reported by the device, or the current time filled in when the dialog opens
     * without one; either may be null if the reported JSON lacks that field.
     */
    private String startTime;
    private String endTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_cruise_time);
        initToolBar();
        initView();
        initListener();
    }

    @Override
    protected String getPageName() {
        return getLocalClassName();
    }

    private void initToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_top_view);
        toolbar.setNavigationIcon(R.drawable.tysmart_back_white);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        TextView toolBarTxt = findViewById(R.id.toolbar_title);
        toolBarTxt.setText(R.string.ipc_cruise_time_settings);
    }

    private void initView() {

        cruiseModelAll=(RelativeLayout)findViewById(R.id.cruise_model_all);
        cruiseModelPre=(RelativeLayout)findViewById(R.id.cruise_model_pre);
        cruiseModelAllSel=(ImageView)findViewById(R.id.cruise_model_all_select);
        cruiseModelPreSel=(ImageView)findViewById(R.id.cruise_model_pre_select);

        cameraCruisePresenter = new CameraCruiseTimePresenter(this, mDevId, this);
    }

    private void initListener() {
        cruiseModelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The check marks switch here before any reply; setCruiseTimeMode sets them again
                // from the reported mode.
                cruiseModelAllSel.setVisibility(View.VISIBLE);
                cruiseModelPreSel.setVisibility(View.GONE);
                cameraCruisePresenter.setCruiseTimeMode(MemoryTimeCruiseMode.ALL_DAY);
            }
        });

        cruiseModelPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the marks change here; nothing reaches the presenter until timeCallback
                // receives a non-empty time.
                cruiseModelAllSel.setVisibility(View.GONE);
                cruiseModelPreSel.setVisibility(View.VISIBLE);
                showTimePickerFragmentDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An empty Intent goes back with the cancel code so CameraCruiseActivity's null check on
        // data passes and it re-reads the time setting.
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    private void showTimePickerFragmentDialog() {
        // Falls back to the current time, zero-padded, for both ends; at 9:05 both become "09:05".
        if (TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
            Calendar rightNow = Calendar.getInstance();
            int hour = rightNow.get(Calendar.HOUR_OF_DAY);
            int minute = rightNow.get(Calendar.MINUTE);
            startTime = (hour < 10 ? ("0" + hour) : hour) + ":" + (minute < 10 ? ("0" + minute) : minute);
            endTime = startTime;
        }
        // The dialog is built with the times known at that moment, and built again once the device
        // reports its range.
        if (timeChooseDialogFragment == null) {
            timeChooseDialogFragment = TimeChooseDialogFragment.newInstance(startTime, endTime);
        }
        // The callback is set after showing on every open, so a reused dialog still reports to
        // this activity.
        timeChooseDialogFragment.show(getSupportFragmentManager(), "timeChooseDialogFragment");
        timeChooseDialogFragment.setChooseTimeCall(this);
    }

    @Override
    public void setCruiseTimeMode(MemoryTimeCruiseMode mode) {
        if (mode == MemoryTimeCruiseMode.ALL_DAY) {
            cruiseModelAllSel.setVisibility(View.VISIBLE);
            cruiseModelPreSel.setVisibility(View.GONE);
        } else {
            cruiseModelAllSel.setVisibility(View.GONE);
            cruiseModelPreSel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSuccess() {

    }

    @Override
    public void setCruiseCustomTime(String customTime) {
        try {
            CameraCruiseTimeBean timeBean = JSON.parseObject(customTime,
                    CameraCruiseTimeBean.class);
            // A null result or invalid JSON keeps the previous range and the cached dialog.
            if (timeBean == null) {
                return;
            }
            // If either field comes back null, the next showTimePickerFragmentDialog replaces both
            // with the current time.
            startTime = timeBean.getT_start();
            endTime = timeBean.getT_end();
            timeChooseDialogFragment = null;
        } catch (JSONException e) {
            L.e("JSONException--", "Json parse error" + e);
        }
    }

    @Override
    public void setFailed() {
        ToastUtil.show(this, R.string.fail);
    }

    @Override
    public void timeCallback(String time) {
        // Empty selections are ignored so no blank range is sent.
        if (TextUtils.isEmpty(time)) {
            return;
        }
        cameraCruisePresenter.setCruiseCustomTime(time);
    }
}
