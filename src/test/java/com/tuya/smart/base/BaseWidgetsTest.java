/*
 * Exercises the shared toolbar widgets in a Robolectric AppCompat activity. It covers
 * CustomToolbar's title, subtitle, menu, back icon chosen by bar colour, navigation click and
 * visibility switches, then the same toolbar features plus a toast and the loading dialog through
 * a TuyaBaseFragment subclass. The two helpers read which drawable resource the navigation icon
 * came from and click the navigation button by matching its content description.
 */
package com.tuya.smart.base;

import static org.junit.Assert.*;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.*;
import android.widget.TextView;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class BaseWidgetsTest {
    /**
     * Each test gets its own activity, since JUnit makes a new instance of the class for every
     * test method.
     */
    private final AppCompatActivity activity = Robolectric.setupActivity(AppCompatActivity.class);

    private static int navIcon(Toolbar toolbar) {
        // Robolectric's shadow records the resource id a drawable was created from, which tells
        // the white back icon from the dark one.
        return Shadows.shadowOf(toolbar.getNavigationIcon()).getCreatedFromResId();
    }

    private static void clickNav(Toolbar toolbar) {
        // Toolbar exposes no getter for its navigation button, so the child whose content
        // description equals the navigation description is clicked; a null navigation description
        // would throw here.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getNavigationContentDescription().equals(toolbar.getChildAt(i).getContentDescription())) {
                toolbar.getChildAt(i).performClick();
            }
        }
    }

    @Test
    public void customToolbar() {
        CustomToolbar bar = new CustomToolbar(activity);
        activity.setContentView(bar);
        bar.setTitle("Living room");
        bar.setSubTitle("2 devices");
        final int[] clicks = new int[1];
        // The handler returns true after counting, so performIdentifierAction below reports the
        // item as handled.
        bar.setMenu(R.menu.ui_toolbar_more, item -> ++clicks[0] > 0);
        assertEquals("Living room", bar.getTitle().getText().toString());
        assertEquals("2 devices", bar.getToolBar().getSubtitle());
        assertTrue(bar.getToolBar().getMenu().performIdentifierAction(R.id.ui_action_more, 0));

        // A white bar gets the white back icon, and the given listener replaces the default
        // action, so clicking sets clicks to 10.
        bar.setToolBarColor(Color.WHITE);
        bar.setDisplayHomeAsUpEnabled(v -> clicks[0] = 10);
        assertEquals(R.drawable.tysmart_back_white, navIcon(bar.getToolBar()));
        clickNav(bar.getToolBar());
        assertEquals(10, clicks[0]);
        // A dark bar switches to the dark icon; with no listener, the navigation click finishes
        // the activity.
        bar.setToolBarColor(0xff303030);
        bar.setDisplayHomeAsUpEnabled();
        assertEquals(R.drawable.tysmart_back, navIcon(bar.getToolBar()));
        assertFalse(activity.isFinishing());
        clickNav(bar.getToolBar());
        assertTrue(activity.isFinishing());

        // Hiding the title line and the toolbar sets both to GONE; showToolBarView then brings
        // back only the toolbar.
        bar.hideTitleBarLine();
        bar.hideToolBarView();
        assertEquals(View.GONE, bar.getDivider().getVisibility());
        assertEquals(View.GONE, bar.getToolBar().getVisibility());
        bar.showToolBarView();
        assertEquals(View.VISIBLE, bar.getToolBar().getVisibility());
    }

    public static class Page extends TuyaBaseFragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle state) {
            // Inflates the toolbar layout and lets the base class bind it, so the page has a
            // toolbar for the calls in the test.
            View view = inflater.inflate(R.layout.toolbar_top_view, container, false);
            initToolbar(view);
            return view;
        }
    }

    @Test
    public void baseFragment() {
        Page page = new Page();
        // commitNow attaches the page at once, so its view and toolbar exist before the calls
        // below.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        page.setTitle("Settings");
        TextView title = page.getToolBar().findViewById(R.id.toolbar_title);
        assertEquals("Settings", title.getText().toString());
        // The title's default text colour is dark grey, 0xff303030.
        assertEquals(0xff303030, title.getCurrentTextColor());
        page.setMenu(R.menu.ui_toolbar_more);
        assertEquals(1, page.getToolBar().getMenu().size());
        page.showToast("Saved");
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        // showLoading and hideLoading act on one dialog: the latest dialog is showing, and
        // afterwards it no longer is.
        page.showLoading();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        page.hideLoading();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        page.hideToolBarView();
        assertEquals(View.GONE, page.getToolBar().getVisibility());

        page.showToolBarView();
        page.setDisplayHomeAsUpEnabled();
        assertEquals(R.drawable.tysmart_back, navIcon(page.getToolBar()));
        // Sets a description so clickNav can find the navigation button.
        page.getToolBar().setNavigationContentDescription("Back");
        clickNav(page.getToolBar());
        // Runs pending main-looper work before checking that the click finished the host activity.
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }
}
