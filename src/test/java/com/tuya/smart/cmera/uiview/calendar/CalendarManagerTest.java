/*
 * Drives the dialog that CalendarManager shows. Setup logs listener calls as strings, marks only
 * day 2 of the current month as usable, and takes the latest dialog Robolectric saw. One test taps
 * days by grid position and expects only the usable day to be chosen and the dialog to close. The
 * other pages back to the earliest month, one forward, then checks the today and cancel buttons.
 */
package com.tuya.smart.cmera.uiview.calendar;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.tuya.smart.cmera.uiview.R;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class CalendarManagerTest {
    private CalendarManager manager;
    private Dialog dialog;
    /**
     * Listener calls in order, as "next y-m", "pre y-m", "today" or "chose y-m-d".
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void show() {
        manager = new CalendarManager(Robolectric.setupActivity(Activity.class));
        manager.setOperateListener(new CalendarManager.OnCalenderOperateListener() {
            public void onNextMonthClick(int y, int m) { events.add("next " + y + "-" + m); }
            public void onPreMonthClick(int y, int m) { events.add("pre " + y + "-" + m); }
            public void onTodayClick() { events.add("today"); }
            public void cancel() { }
        });
        manager.setOnChooseListener((y, m, d) -> events.add("chose " + y + "-" + m + "-" + d));
        String month = CalendarManager.formatYearMonth(manager.getNowYear(), manager.getNowMonth());
        // The key comes from formatYearMonth so it matches the manager's own format; the value
        // lists usable days as strings.
        manager.applyUsableDays(Collections.singletonMap(month, Arrays.asList("2")));
        ShadowLooper.idleMainLooper();
        dialog = ShadowDialog.getLatestDialog();
    }

    /**
     * Turns a day of the month into a touch point. The cell is the weekday offset of the 1st plus
     * day minus 1, the column is cell mod 7 and the row is cell / 7, each centred, with rows taken
     * as 40 dp. Example: if the 1st is a Wednesday, DAY_OF_WEEK is 4, so day 2 is cell 4, row 0,
     * at x = 4.5/7 of the width.
     */
    private void tapDay(Calendar calendar, int day) {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // The calendar view's month is 1-based and java.util.Calendar's is 0-based, hence the
        // minus one.
        c.set(calendar.getYear(), calendar.getMonth() - 1, 1);
        int cell = c.get(java.util.Calendar.DAY_OF_WEEK) - 1 + day - 1;
        float x = (cell % 7 + 0.5f) * calendar.getWidth() / 7;
        float y = (cell / 7 + 0.5f) * 40 * calendar.getResources().getDisplayMetrics().density;
        // Only an up event is sent; the view is expected to act on it alone.
        calendar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        // Runs whatever the tap posted before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void chooseUsableDay() {
        assertTrue(manager.isDialogShowing());
        Calendar calendar = dialog.findViewById(R.id.id_calendar);
        tapDay(calendar, 1); // no records that day
        assertTrue(manager.isDialogShowing());
        tapDay(calendar, 2);
        assertEquals("[chose " + manager.getNowYear() + "-" + manager.getNowMonth() + "-2]", events.toString());
        assertFalse(manager.isDialogShowing());
        // The first six characters of the compact date are year and month, so the selection is
        // expected to be day 02 of the current month.
        assertEquals(manager.getNowDateCompact().substring(0, 6) + "02", manager.getSelectedDateCompact());
    }

    @Test
    public void pagingLimitsTodayAndCancel() {
        View left = dialog.findViewById(R.id.btn_left), right = dialog.findViewById(R.id.btn_right);
        // The right arrow is hidden on the current month, so paging cannot go forward from it.
        assertEquals(View.GONE, right.getVisibility());
        int pages = 0;
        // Counts back clicks until the left arrow hides on the first reachable month.
        for (; left.getVisibility() == View.VISIBLE; pages++) {
            left.performClick();
        }
        // The number of clicks from January 2016 is (year − 2016) × 12 + month − 1, e.g. year
        // 2017, month 3 gives 12 + 2 = 14.
        assertEquals((manager.getNowYear() - 2016) * 12 + manager.getNowMonth() - 1, pages);
        // The title separator is the full-width hyphen U+FF0D.
        assertEquals("2016\uff0d01", ((TextView) dialog.findViewById(R.id.id_tv_year_month)).getText().toString());
        right.performClick();
        // The last back click and the single forward click are the two events around the lower
        // limit.
        assertEquals("[pre 2016-1, next 2016-2]", events.subList(pages - 1, pages + 1).toString());

        dialog.findViewById(R.id.id_tv_today).performClick();
        // Today is expected to close the dialog, select today's date and move back to the current
        // month, which hides the right arrow again.
        assertEquals("today", events.get(pages + 1));
        assertFalse(manager.isDialogShowing());
        assertEquals(manager.getNowDateCompact(), manager.getSelectedDateCompact());
        assertEquals(View.GONE, right.getVisibility());
        // Reopened so cancel is checked on a dialog that is showing.
        manager.showDialog();
        dialog.findViewById(R.id.id_tv_cancel).performClick();
        assertFalse(manager.isDialogShowing());
    }
}
