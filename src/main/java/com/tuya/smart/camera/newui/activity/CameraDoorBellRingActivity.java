/*
 * Shows a device's doorbell ring settings as a list, or an empty state with a button to add a
 * ring. CameraDoorBellRingPresenter picks the state through showMatchRingView or
 * showNoMatchRingView and supplies list items through updateSettingList. Item clicks, checks and
 * progress changes from CameraSettingCommonRecycleAdapter are forwarded to it by key, while switch
 * and third-support events are ignored. The add button has a click listener only while the empty
 * state is showing.
 */
package com.tuya.smart.camera.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.activity.BaseCameraActivity;
import com.tuya.smart.camera.newui.presenter.CameraDoorBellRingPresenter;
import com.tuya.smart.camera.newui.view.ICameraDoorBellRingView;
import com.tuya.smart.camera.widget.DrawableTextView;
import com.tuya.smart.cmera.uiview.adapter.CameraSettingCommonRecycleAdapter;
import com.tuya.smart.cmera.uiview.adapter.OnItemOperateListener;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * doorbell ring activity
 *
 */
public class CameraDoorBellRingActivity extends BaseCameraActivity implements
        View.OnClickListener,
        ICameraDoorBellRingView,
        OnItemOperateListener {

    private static final String TAG = "CameraDoorBellRingActivity";


    private Button mBtnMatchRing;
    private RecyclerView mRvRing;
    protected CameraSettingCommonRecycleAdapter mAdapter;
    private CameraDoorBellRingPresenter mPresenter;
    private DrawableTextView mDtvNoRingView;

    @Override
    protected String getPageName() {
        return TAG;
    }

    /**
     * Builds an intent that carries the device id under EXTRA_CAMERA_UUID, but does not start it.
     */
    public static Intent gotoCameraDoorBellRingActivity(String devId, Context context) {
        Intent intent = new Intent(context, CameraDoorBellRingActivity.class);
        intent.putExtra(EXTRA_CAMERA_UUID, devId);
        return intent;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity_newui_door_bell_ring);
        initView();
        initToolbar();
        // The presenter is created last, after the adapter and views exist, so view callbacks it
        // makes find them set up.
        initPresent();

    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        setTitle(R.string.ipc_settings_ring);
        setDisplayHomeAsUpEnabled();
    }

    private void initPresent() {
        mPresenter = new CameraDoorBellRingPresenter(this, mDevId, this);
    }

    private void initView() {
        mAdapter = new CameraSettingCommonRecycleAdapter(this, this);
        mBtnMatchRing = (Button) findViewById(R.id.btn_do_match_ring);
        mDtvNoRingView = (DrawableTextView) findViewById(R.id.dtv_ring_not_exist);
        mRvRing = (RecyclerView) findViewById(R.id.rv_ring);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvRing.setLayoutManager(linearLayoutManager);
        mRvRing.setAdapter(mAdapter);
        // The add button starts with no listener; showNoMatchRingView attaches one.
        mBtnMatchRing.setOnClickListener(null);
    }


    @Override
    public void showNoMatchRingView() {
        mRvRing.setVisibility(View.GONE);
        mBtnMatchRing.setVisibility(View.VISIBLE);
        mDtvNoRingView.setVisibility(View.VISIBLE);
        // Because the listener is attached only here and removed in showMatchRingView, addRing can
        // be reached only from the empty state.
        mBtnMatchRing.setOnClickListener(this);
    }

    @Override
    public void showMatchRingView() {
        mBtnMatchRing.setVisibility(View.GONE);
        mBtnMatchRing.setOnClickListener(null);
        mDtvNoRingView.setVisibility(View.GONE);
        mRvRing.setVisibility(View.VISIBLE);
    }

    @Override
    public void onThirdSupportClick(String key) {
    }

    /**
     * Adapter item clicks arrive by key; button clicks arrive through the View overload below.
     */
    @Override
    public void onClick(String key) {
        mPresenter.onClicked(key);
    }

    @Override
    public void onSwitched(String key, boolean on) {
    }

    @Override
    public void onChecked(String key, boolean checked) {
        mPresenter.onChecked(key, checked);
    }

    @Override
    public void onProgressChanged(String key, int progress) {
        mPresenter.onProgressChanged(key, progress);
    }

    @Override
    public void onClick(View v) {
        if (R.id.btn_do_match_ring == v.getId()) {
            mPresenter.addRing();
        }
    }

    @Override
    public void updateSettingList(List<IDisplayableItem> list) {
        // Replaces all items and redraws the whole list.
        mAdapter.setItems(list);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        // The presenter is released before the activity's own teardown runs.
        mPresenter.onDestroy();
        super.onDestroy();
    }
}
