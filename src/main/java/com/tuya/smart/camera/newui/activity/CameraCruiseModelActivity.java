/*
 * Lets the user pick full or memory cruise for one device. Taps go to CameraCruiseModelPresenter.
 * The check marks change only when the presenter reports a mode through setCruiseMode, so the
 * screen reflects what the presenter reports rather than the tap. Memory mode is blocked on this
 * screen when fewer than two collection points were passed in.
 */
package com.tuya.smart.camera.newui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.activity.BaseCameraActivity;
import com.tuya.smart.camera.camerasdk.mode.MemoryCruiseMode;
import com.tuya.smart.camera.newui.presenter.CameraCruiseModelPresenter;
import com.tuya.smart.camera.newui.view.ICameraCruiseModeView;

import unnamed.ToastUtil;

/**
 * camera cruise mode activity
 *
 */
public class CameraCruiseModelActivity extends BaseCameraActivity implements ICameraCruiseModeView {

    private RelativeLayout cruiseModelAll;
    private RelativeLayout cruiseModelPre;
    private ImageView cruiseModelAllSel;
    private ImageView cruiseModelPreSel;

    private CameraCruiseModelPresenter cameraCruisePresenter;

    /**
     * Read from the "collectionPointCount" extra; it is 0 when absent, which blocks memory mode.
     */
    private int collectionPointCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_cruise_model);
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
        toolBarTxt.setText(R.string.ipc_cruise_mode_settings);
    }

    private void initView() {

        cruiseModelAll=(RelativeLayout)findViewById(R.id.cruise_model_all);
        cruiseModelPre=(RelativeLayout)findViewById(R.id.cruise_model_pre);
        cruiseModelAllSel=(ImageView)findViewById(R.id.cruise_model_all_select);
        cruiseModelPreSel=(ImageView)findViewById(R.id.cruise_model_pre_select);

        cameraCruisePresenter = new CameraCruiseModelPresenter(this, mDevId, this);
        collectionPointCount = getIntent().getIntExtra("collectionPointCount", 0);
    }

    private void initListener() {
        cruiseModelAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cameraCruisePresenter.setCruiseMode(MemoryCruiseMode.FULL_CURISE);
            }
        });

        cruiseModelPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Below two points, e.g. 0 or 1, the user is warned and nothing is sent to the
                // presenter.
                if (collectionPointCount < 2) {
                    ToastUtil.show(CameraCruiseModelActivity.this, R.string.ipc_errmsg_cruise_memorypint_limit);
                    return;
                }
                cameraCruisePresenter.setCruiseMode(MemoryCruiseMode.MEMORY_CURISE);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // An empty Intent goes back with the cancel code so CameraCruiseActivity's null check on
        // data passes and it re-reads the mode.
        setResult(Activity.RESULT_CANCELED, new Intent());
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        cameraCruisePresenter.onDestroy();
        super.onDestroy();
    }

    @Override
    public void setCruiseMode(MemoryCruiseMode mode) {
        // Exactly one check mark is visible; any mode other than full selects the memory row.
        if (mode == MemoryCruiseMode.FULL_CURISE) {
            cruiseModelAllSel.setVisibility(View.VISIBLE);
            cruiseModelPreSel.setVisibility(View.GONE);
        } else {
            cruiseModelAllSel.setVisibility(View.GONE);
            cruiseModelPreSel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setFailed() {
        ToastUtil.show(this,"set failed");
    }

    @Override
    public void setSuccess() {
    }
}
