/*
 * Builds the page in onCreate and hands the adapter each list it receives through
 * updateSettingList. Every OnItemOperateListener method is empty here, so a subclass overrides
 * only the row events it needs.
 */
package com.tuya.smart.camera.newui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.activity.BaseCameraActivity;
import com.tuya.smart.camera.newui.view.IBaseListView;
import com.tuya.smart.cmera.uiview.adapter.CameraSettingCommonRecycleAdapter;
import com.tuya.smart.cmera.uiview.adapter.OnItemOperateListener;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.List;

/**
 * A settings page of one list under a toolbar titled getActivityTitle(); a subclass hears the
 * rows it cares about through OnItemOperateListener.
 */
public abstract class BaseListActivity extends BaseCameraActivity implements IBaseListView, OnItemOperateListener {
    private CameraSettingCommonRecycleAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the toolbar and the list view are looked up.
        setContentView(R.layout.camera_activity_newui_base_list);
        initToolbar();
        setTitle(getActivityTitle());
        setDisplayHomeAsUpEnabled();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_base_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The activity is passed twice because it is both the Context and the
        // OnItemOperateListener for the rows.
        mAdapter = new CameraSettingCommonRecycleAdapter(this, this);
        recyclerView.setAdapter(mAdapter);
    }

    /**
     * Package-private, so only subclasses in this package can implement it. It is read in onCreate
     * for the toolbar and again for the page name.
     */
    abstract String getActivityTitle();

    @Override
    protected String getPageName() {
        return getActivityTitle();
    }

    @Override
    public void updateSettingList(List<IDisplayableItem> settingList) {
        // Replaces all rows and redraws the whole list. This works only after onCreate has created
        // the adapter.
        mAdapter.setItems(settingList);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(String key) {
    }

    @Override
    public void onSwitched(String key, boolean on) {
    }

    @Override
    public void onChecked(String key, boolean checked) {
    }

    @Override
    public void onProgressChanged(String key, int progress) {
    }

    @Override
    public void onThirdSupportClick(String key) {
    }
}
