/*
 * Fragment superclass that finds a Toolbar in a subclass's root view and then lets subclasses set
 * its title, subtitle, logo, menu, back arrow and visibility, and show toasts and a loading
 * indicator through helper classes. initToolbar must run before the toolbar setters, because each
 * of them does nothing while mToolBar is null. Once the toolbar is found, the title colour becomes
 * dark, which steers setDisplayHomeAsUpEnabled to the dark back arrow.
 */
package com.tuya.smart.base;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import unnamed.LoadingUtil;
import unnamed.LogUtil;
import unnamed.ToastUtil;

public class TuyaBaseFragment extends Fragment {

    private static final String TAG = "TuyaBaseFragment";
    protected Toolbar mToolBar;
    /**
     * Stays white until initToolbar finds a toolbar; this value decides which back-arrow drawable
     * setDisplayHomeAsUpEnabled uses.
     */
    protected int mTitleColor = Color.WHITE;

    protected void initToolbar(View rootView) {
        // The lookup runs only once. A later call with another root view keeps the first toolbar,
        // while a failed lookup leaves the field null so that a repeat call tries again.
        if (mToolBar == null) {
            mToolBar = (Toolbar) rootView.findViewById(R.id.toolbar_top_view);
            if (mToolBar == null) {
                LogUtil.log(TAG, "BaseActivity.getToolbarTopView()." +
                        "Must include ToolbarTopView layout in content view");
            } else {
                // Opaque ARGB colour with red, green and blue all 0x30. It goes to the custom
                // title view if the layout has one, else to the Toolbar's built-in title.
                mTitleColor = 0xff303030;
                TextView titleView = (TextView) mToolBar.findViewById(R.id.toolbar_title);
                if (titleView != null) {
                    titleView.setTextColor(mTitleColor);
                } else {
                    mToolBar.setTitleTextColor(mTitleColor);
                }
            }
        }
    }

    public Toolbar getToolBar() {
        return mToolBar;
    }

    /**
     * 设置Toolbar的标题
     */
    protected void setTitle(String title) {
        if (mToolBar != null) {
            // Prefers the custom title view over the Toolbar's own title, the same order
            // initToolbar uses for the colour.
            TextView titleView = (TextView) mToolBar.findViewById(R.id.toolbar_title);
            if (titleView != null) {
                titleView.setText(title);
            } else {
                mToolBar.setTitle(title);
            }
        }
    }

    /**
     * 设置Toolbar的子标题
     */
    protected void setSubTitle(String subTitle) {
        if (mToolBar != null) {
            mToolBar.setSubtitle(subTitle);
        }
    }

    protected void setLogo(Drawable logo) {
        if (mToolBar != null) {
            mToolBar.setLogo(logo);
        }
    }

    protected void setNavigationIcon(Drawable icon) {
        if (mToolBar != null) {
            mToolBar.setNavigationIcon(icon);
        }
    }

    protected void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        if (mToolBar != null) {
            mToolBar.inflateMenu(menuRes);
            // A null listener leaves any earlier one in place, so setMenu(int) only adds items.
            if (listener != null) {
                mToolBar.setOnMenuItemClickListener(listener);
            }
        }
    }


    protected void setMenu(int menuRes) {
        setMenu(menuRes, null);
    }

    protected void setDisplayHomeAsUpEnabled() {
        setDisplayHomeAsUpEnabled(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the click to the host activity's back handling instead of finishing the
                // activity directly.
                getActivity().onBackPressed();
            }
        });
    }

    protected void setDisplayHomeAsUpEnabled(View.OnClickListener listener) {
        if (mToolBar != null) {
            if (mTitleColor == Color.WHITE) {
                mToolBar.setNavigationIcon(R.drawable.tysmart_back_white);
            } else {
                mToolBar.setNavigationIcon(R.drawable.tysmart_back);
            }
            mToolBar.setNavigationOnClickListener(listener);
        }
    }

    protected void hideToolBarView() {
        // isShown is also false when an ancestor is hidden; in that case hide skips the change,
        // and show sets VISIBLE even if the toolbar already is.
        if (mToolBar != null && mToolBar.isShown()) {
            mToolBar.setVisibility(View.GONE);
        }
    }

    protected void showToolBarView() {
        if (mToolBar != null && !mToolBar.isShown()) {
            mToolBar.setVisibility(View.VISIBLE);
        }
    }

    public void showToast(int resId) {
        ToastUtil.showToast(getActivity(), resId);
    }

    public void showToast(String text) {
        // Empty text or a detached fragment (no activity) skips the toast; the resource-id
        // overload makes no such check.
        if (!TextUtils.isEmpty(text) && getActivity() != null) {
            ToastUtil.showToast(getActivity(), text);
        }
    }

    public void showLoading(int resId) {
        LoadingUtil.showLoading(getActivity(), resId);
    }

    public void showLoading() {
        LoadingUtil.showLoading(getActivity(), R.string.loading);
    }

    public void hideLoading() {
        LoadingUtil.hideLoading();
    }

    public void finishActivity(){
        FragmentActivity activity = getActivity();
        if (null != activity){
            activity.finish();
        }
    }
}
