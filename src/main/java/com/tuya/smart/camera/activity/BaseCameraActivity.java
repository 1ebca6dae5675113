/*
 * Sets up every camera screen in onCreate: orientation and status bar first, then registration in
 * the camera flow, then the device check, with onDestroy undoing the registration. Subclasses
 * supply a page name and may switch off the portrait lock or the black status bar through the two
 * hooks. They call initToolbar after setting their layout; setTitle, setMenu and
 * setDisplayHomeAsUpEnabled touch the toolbar only once it is found.
 */
package com.tuya.smart.camera.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.utils.CameraConstant;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import unnamed.LoadingUtil;
import unnamed.ToastUtil;

/**
 * Base of the camera screens: the device id from "extra_camera_uuid" (the screen closes when the
 * device is unknown), the toolbar of the content view, toasts, loading and the camera flow that
 * CameraConstant.finishCamera() closes.
 */
public abstract class BaseCameraActivity extends AppCompatActivity {

    private static final String TAG = "BaseCameraActivity";
    public static final String EXTRA_CAMERA_UUID = "extra_camera_uuid";

    protected String mDevId;
    protected Toolbar mToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isDefaultScreenOrientation()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        if (!isUseCustomTheme()) {
            initSystemBarColor();
        }
        // Registered before the device check, so a screen that finishes at once is still tracked
        // until its onDestroy removes it.
        CameraConstant.addActivity(this);
        // Null when the intent carries no such extra.
        mDevId = getIntent().getStringExtra(EXTRA_CAMERA_UUID);
        // finish() does not return from onCreate: a subclass's code after super.onCreate still
        // runs, and it can test isFinishing() before using mDevId.
        if (TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId) == null) {
            L.e(TAG, getPageName() + ": no camera " + mDevId);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        CameraConstant.removeActivity(this);
        super.onDestroy();
    }

    /** The screen's name in logs and statistics. */
    protected abstract String getPageName();

    /** Portrait unless a screen turns it off. */
    protected boolean isDefaultScreenOrientation() {
        return true;
    }

    /** A screen with its own theme keeps the theme's system bar colours. */
    protected boolean isUseCustomTheme() {
        return false;
    }

    public void initSystemBarColor() {
        // Window.setStatusBarColor exists only from API 21, so older devices keep the theme
        // colour.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(Color.BLACK);
        }
    }

    /** Takes the toolbar of the content view (toolbar_top_view). */
    protected void initToolbar() {
        // Looks up only once. Before setContentView the view is absent, so the error is logged and
        // mToolBar stays null.
        if (mToolBar == null) {
            mToolBar = (Toolbar) findViewById(R.id.toolbar_top_view);
            if (mToolBar == null) {
                L.e(TAG, "Must include ToolbarTopView layout in content view");
            }
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // Before initToolbar has found a toolbar, only the activity title changes.
        if (mToolBar != null) {
            TextView titleView = (TextView) mToolBar.findViewById(R.id.toolbar_title);
            // A toolbar_title text view in the layout wins over the toolbar's built-in title.
            if (titleView != null) {
                titleView.setText(title);
            } else {
                mToolBar.setTitle(title);
            }
        }
    }

    protected void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        if (mToolBar != null) {
            // Each call appends the menu's items to the toolbar, so calling it twice shows them
            // twice.
            mToolBar.inflateMenu(menuRes);
            if (listener != null) {
                mToolBar.setOnMenuItemClickListener(listener);
            }
        }
    }

    protected void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(R.drawable.tysmart_back, null);
    }

    /** The back icon; a null listener means the back key. */
    protected void setDisplayHomeAsUpEnabled(int iconRes, View.OnClickListener listener) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(iconRes);
            mToolBar.setNavigationOnClickListener(listener != null ? listener : new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
    }

    public void showToast(int resId) {
        ToastUtil.showToast(this, resId);
    }

    public void showToast(String text) {
        // Null or empty text shows nothing.
        if (!TextUtils.isEmpty(text)) {
            ToastUtil.showToast(this, text);
        }
    }

    public void showLoading() {
        LoadingUtil.showLoading(this, R.string.loading);
    }

    public void showLoading(int resId) {
        LoadingUtil.showLoading(this, resId);
    }

    public void hideLoading() {
        LoadingUtil.hideLoading();
    }

    public void gotoActivity(Intent intent) {
        startActivity(intent);
    }

    public void finishActivity() {
        finish();
    }
}
