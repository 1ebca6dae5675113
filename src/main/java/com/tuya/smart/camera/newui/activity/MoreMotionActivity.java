/*
 * Shows the motion-detection messages of one camera as a vertical scrolling list. It acts as a
 * passive view: it forwards every user action to CameraMoreMotionPresenter and redraws only when
 * the presenter calls back through IMoreMotionView. onCreate builds the presenter first and sets
 * up the toolbar and views only once the presenter reports the camera ready, then requests the
 * first page. Scrolling to the end requests further pages, and the calendar icon asks the
 * presenter for a date picker. The toolbar menu toggles a select-to-delete mode whose confirm
 * button sends the deletion request back to the presenter.
 */
package com.tuya.smart.camera.newui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.activity.BaseCameraActivity;
import com.tuya.smart.camera.bean.CameraMessageBean;
import com.tuya.smart.camera.newui.adapter.CameraMoreMotionAdapter;
import com.tuya.smart.camera.newui.presenter.CameraMoreMotionPresenter;
import com.tuya.smart.camera.newui.view.IMoreMotionView;
import com.tuya.smart.camera.rxjava.RXClickUtils;
import com.tuya.smart.camera.utils.EndlessRecyclerOnScrollListener;

import java.util.List;

import unnamed.ToastUtils;

public class MoreMotionActivity extends BaseCameraActivity implements IMoreMotionView, RXClickUtils.IRxCallback {

    private static final String TAG = "MoreMotionActivity";

    private RecyclerView mRecycleView;
    private TextView mTBtitleView;
    private MenuItem mMenuItem;
    private CameraMoreMotionAdapter moreMotionAdapter;
    private Button mTbnDeleteConfirm;
    private CameraMoreMotionPresenter mPresenter;
    private TextView motionDateTxt;
    private ImageView motionEdit;
    private TextView emptyTxt;

    /**
     * Row taps and taps on a row's media both go straight to the presenter, which decides what to
     * open.
     */
    private CameraMoreMotionAdapter.OnItemClickListener mOnMoreMotionClickListener = new CameraMoreMotionAdapter.OnItemClickListener() {
        @Override
        public void onClick(CameraMessageBean cameraMessageBean) {
            mPresenter.cameraMessageClick(cameraMessageBean);
        }

        @Override
        public void onMediaClick(CameraMessageBean cameraMessageBean) {
            mPresenter.onMediaClick(cameraMessageBean);
        }
    };

    /**
     * Builds the launch intent with the device id under EXTRA_CAMERA_UUID and the day under
     * "extra_camera_daytime"; initPresenter later passes this whole intent to the presenter.
     */
    public static Intent getCameraMoreMotionActivityIntent(String uuid, String time, Context context) {
        Intent intent = new Intent(context, MoreMotionActivity.class);
        intent.putExtra(EXTRA_CAMERA_UUID, uuid);
        intent.putExtra("extra_camera_daytime", time);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.camera_activity_newui_more_motion);
        initPresenter();
        // When the presenter reports the camera not ready, the activity finishes without building
        // its toolbar or views, so none of the view fields are assigned.
        if (mPresenter.checkCameraInit()) {
            initToolbar();
            initView();
            // Runs after initView so the adapter, list and empty-state text exist by the time
            // results come back through updateMotionView.
            mPresenter.getCameraMotionList();
        } else {
            finish();
        }
    }

    private void initPresenter() {
        mPresenter = new CameraMoreMotionPresenter(this, getIntent(), mDevId, this);
    }

    private void initView() {
        motionDateTxt = (TextView) findViewById(R.id.motion_date_tv);
        motionEdit = (ImageView) findViewById(R.id.motion_edit_iv);
        emptyTxt = (TextView) findViewById(R.id.empty_tv);
        mTbnDeleteConfirm = (Button) findViewById(R.id.camera_message_delete_confirm);
        mRecycleView = (RecyclerView) findViewById(R.id.camera_more_motion_rv);

        initRecycleMotion();

        motionEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.showCalendar();
            }
        });
    }

    private void initRecycleMotion() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycleView.setLayoutManager(manager);
        moreMotionAdapter = new CameraMoreMotionAdapter(this, mOnMoreMotionClickListener);
        mRecycleView.setAdapter(moreMotionAdapter);
        // onLoadMore fires as the list nears its end and asks the presenter for the next page; the
        // adapter only receives rows through updateMotionView.
        mRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            @Override
            public void onLoadMore() {
                mPresenter.getMoreCameraMotionList();
            }
        });
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        mToolBar.setBackgroundColor(Color.parseColor("#990F0F0F"));
        mTBtitleView = (TextView) findViewById(R.id.tb_title_view);
        mTBtitleView.setText(getPageName());
        setDisplayHomeAsUpEnabled(R.drawable.tysmart_back_white, null);
        // Any menu item click enters select-to-delete mode through the presenter; the adapter null
        // check skips this if the list was never built.
        setMenu(R.menu.camera_motion_menu_toolbar, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // set menu to select delete
                if (moreMotionAdapter != null)
                    setSelectToDeleteMode();
                return true;
            }
        });
        // Cached after setMenu so setMenuTitle and updateMotionView can retitle or enable the item
        // later; both check it for null first.
        mMenuItem = mToolBar.getMenu().findItem(R.id.action_choice);
    }

    @Override
    public void setMenuTitle(int resId) {
        if (mMenuItem != null) {
            mMenuItem.setTitle(resId);
        }
    }

    @Override
    public void updateDayText(String dayTxt) {
        motionDateTxt.setText(dayTxt);
    }

    @Override
    public void changeMotionRecyclewView(boolean selectDelete) {
        moreMotionAdapter.setSelectToDelete(selectDelete);
        moreMotionAdapter.notifyDataSetChanged();
        if (selectDelete) {
            mTbnDeleteConfirm.setVisibility(View.VISIBLE);
            RXClickUtils.clickView(mTbnDeleteConfirm, this);
        } else {
            mTbnDeleteConfirm.setVisibility(View.GONE);
            RXClickUtils.clickView(mTbnDeleteConfirm, null);
        }

    }

    @Override
    public void updateMotionView(List<CameraMessageBean> cameraMessageBeanList) {
        // A null or empty list shows the empty text, hides the list and disables the menu item, so
        // delete mode cannot be entered with nothing to select. Otherwise the list goes to the
        // adapter and the item is re-enabled.
        if (cameraMessageBeanList != null && cameraMessageBeanList.size() > 0) {
            emptyTxt.setVisibility(View.GONE);
            mRecycleView.setVisibility(View.VISIBLE);
            moreMotionAdapter.updateData(cameraMessageBeanList);
            if (mMenuItem != null) {
                mMenuItem.setEnabled(true);
            }
        } else {
            emptyTxt.setVisibility(View.VISIBLE);
            mRecycleView.setVisibility(View.GONE);
            if (mMenuItem != null) {
                mMenuItem.setEnabled(false);
            }
        }
    }

    @Override
    public void setSelectToDeleteMode() {
        mPresenter.setSelectToDeleteMode();
    }

    @Override
    public void updateDeleteMessageCount(int count) {
        // Builds the button label from the confirm_delete string; for example, count 3 gives that
        // text followed by " (3)".
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(getString(R.string.confirm_delete)).append(" ").append("(").append(count).append(")");
        mTbnDeleteConfirm.setText(stringBuilder.toString());
    }

    @Override
    public void rxOnClick(View v) {
        // Only the delete confirm button is registered with this callback, so clicks with any
        // other id are ignored.
        if (R.id.camera_message_delete_confirm == v.getId()) {
            mPresenter.deleteMessage();
        }
    }

    @Override
    public void showToast(int resId, int toastType) {
        // 0: success, 1: error, anything else: alert
        switch (toastType) {
            case 0:
                ToastUtils.show(MoreMotionActivity.this, resId, R.drawable.camera_success_tip);
                break;
            case 1:
                ToastUtils.show(MoreMotionActivity.this, resId, R.drawable.camera_error_tip);
                break;
            default:
                ToastUtils.show(MoreMotionActivity.this, resId, R.drawable.camera_alert_tip);
                break;
        }
    }

    @Override
    protected boolean isUseCustomTheme() {
        return true;
    }

    @Override
    protected String getPageName() {
        return getString(R.string.ipc_motion_data_title);
    }

}
