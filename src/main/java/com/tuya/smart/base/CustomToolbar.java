/*
 * Wraps a support Toolbar, a title TextView and a divider line, all inflated from one layout into
 * a FrameLayout, and forwards setters to them. Every constructor runs init, which binds the three
 * child views and records the title's starting text colour in titleBarColor. The no-icon
 * setDisplayHomeAsUpEnabled overloads compare that colour against white to choose a light or dark
 * back arrow. A colour change made through setToolBarColor must therefore come before those calls
 * to affect the arrow.
 */
package com.tuya.smart.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.Toolbar;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class CustomToolbar extends FrameLayout {

    protected Toolbar toolbar;
    protected TextView title;
    protected View divider;
    protected int titleBarColor;

    public CustomToolbar(@NonNull Context context) {
        super(context);
        init();
    }

    public CustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CustomToolbar(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    protected void init() {
        // Attaches the layout's views as children of this frame, which is why the findViewById
        // calls below can find them; title is used with no null check, so the layout must contain
        // the toolbar_title id.
        View.inflate(getContext(), R.layout.toolbar_top_view, this);

        setFitsSystemWindows(true);
        divider = findViewById(R.id.v_title_down_line);
        toolbar = (Toolbar) findViewById(R.id.toolbar_top_view);
        title = (TextView) findViewById(R.id.toolbar_title);
        this.titleBarColor = title.getCurrentTextColor();

    }

    public Toolbar getToolBar() {
        return toolbar;
    }

    public TextView getTitle() {
        return title;
    }

    public View getDivider() {
        return divider;
    }

    /**
     * Updates the title text and the stored colour together; an arrow that is already installed
     * keeps its icon, and only later setDisplayHomeAsUpEnabled calls see the new colour.
     */
    public void setToolBarColor(int color) {
        this.titleBarColor = color;
        title.setTextColor(this.titleBarColor);
    }

    /**
     * 如若不想使用toolbar底部的线，可以使用此方法消除
     */
    public void hideTitleBarLine() {
        divider.setVisibility(View.GONE);
    }



    /**
     * 设置Toolbar的标题
     */
    public void setTitle(String title) {
        this.title.setText(title);
    }

    /**
     * 设置Toolbar的标题
     */
    public void setTitle(int titleRes) {
        this.title.setText(titleRes);
    }

    /**
     * 设置Toolbar的子标题
     */
    public void setSubTitle(String subTitle) {
        if (toolbar != null) {
            toolbar.setSubtitle(subTitle);
        }
    }

    public void setLogo(Drawable logo) {
        if (toolbar != null) {
            toolbar.setLogo(logo);
        }
    }

    public void setNavigationIcon(Drawable icon) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(icon);
        }
    }

    public void setMenu(int menuRes, Toolbar.OnMenuItemClickListener listener) {
        if (toolbar != null) {
            // The listener is installed exactly as given, so passing null replaces any earlier
            // listener with none.
            toolbar.inflateMenu(menuRes);
            toolbar.setOnMenuItemClickListener(listener);
        }
    }

    /**
     * Sets the drawable as the navigation icon, with a content description from the
     * auto_test_toolbar_navigation string; a null listener falls back to finishing the host
     * Activity.
     */
    public void setDisplayHomeAsUpEnabled(int drawableId, View.OnClickListener listener) {
        if (toolbar != null) {
            toolbar.setNavigationIcon(drawableId);
            toolbar.setNavigationContentDescription(getResources().getString(R.string.auto_test_toolbar_navigation));
            if (listener != null) {
                toolbar.setNavigationOnClickListener(listener);
            } else {
                toolbar.setNavigationOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Closes only when the view's context is itself an Activity; with a
                        // wrapped context the click does nothing.
                        if (v.getContext() instanceof Activity) {
                            ((Activity) v.getContext()).finish();
                        }
                    }
                });
            }
        }
    }

    public void setDisplayHomeAsUpEnabled() {
        // A white title gets the white back arrow and any other colour gets the dark one.
        if (Color.WHITE == titleBarColor) {
            setDisplayHomeAsUpEnabled(R.drawable.tysmart_back_white,null);
        } else {
            setDisplayHomeAsUpEnabled(R.drawable.tysmart_back,null);
        }
    }

    /**
     * Uses the same white-versus-other colour test as the no-argument overload, but a non-null
     * listener from the caller replaces the default finish behaviour.
     */
    public void setDisplayHomeAsUpEnabled(View.OnClickListener listener) {
        if(Color.WHITE==titleBarColor){
            setDisplayHomeAsUpEnabled(R.drawable.tysmart_back_white,listener);
        }else {
            setDisplayHomeAsUpEnabled(R.drawable.tysmart_back,listener);
        }
    }

    public void hideToolBarView() {
        if (toolbar != null) {
            toolbar.setVisibility(GONE);
        }
    }

    public void showToolBarView() {
        if (toolbar != null) {
            toolbar.setVisibility(VISIBLE);
        }
    }
}
