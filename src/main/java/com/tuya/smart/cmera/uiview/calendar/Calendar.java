/*
 * A custom view that lays a month out in a seven-column grid starting on Sunday. Here year and
 * month are the page shown, and the selected fields are the chosen day; they are kept apart so the
 * selection survives paging. offset, daysInMonth and rows are worked out again from year and month
 * on each call, so onMeasure, onDraw and onTouchEvent always agree on the grid. Usable days are
 * stored under CalendarManager.formatYearMonth keys, and only those days respond to a tap, which
 * updates the selection, calls the listener and sends empty message 0 to the handler.
 */
package com.tuya.smart.cmera.uiview.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Month grid (weeks from Sunday). Only the days given through addUsableDays (those with records)
 * can be chosen; a choice goes to the OnChooseListener and a message to the handler.
 */
public class Calendar extends View {
    private static final int COLUMNS = 7;

    private int year, month;
    private int selectedYear, selectedMonth, selectedDay;
    /**
     * Today is read once, at construction, and is used to bold today's number and by
     * resetSelectCurrentDay.
     */
    private final int nowYear, nowMonth, nowDay;
    /** Usable days by "yyyyMM". */
    private final Map<String, Set<Integer>> usableDays = new HashMap<>();
    private Handler mHandler;
    private OnChooseListener onChooseListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public Calendar(Context context) {
        this(context, null);
    }

    public Calendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        java.util.Calendar now = java.util.Calendar.getInstance();
        nowYear = now.get(java.util.Calendar.YEAR);
        // Calendar.MONTH counts from zero; adding 1 gives the 1–12 range that month uses
        // everywhere in this class.
        nowMonth = now.get(java.util.Calendar.MONTH) + 1;
        nowDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        year = nowYear;
        month = nowMonth;
        density = getResources().getDisplayMetrics().density;
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(14 * density);
    }

    public interface OnChooseListener {
        void onChoose(int year, int month, int day);
    }

    public void setOnChooseListener(OnChooseListener listener) {
        onChooseListener = listener;
    }

    public void setmHandler(Handler handler) {
        mHandler = handler;
    }

    public void addUsableDays(String yearMonth, List<String> days) {
        Set<Integer> set = usableDays.get(yearMonth);
        if (set == null) {
            set = new HashSet<>();
            usableDays.put(yearMonth, set);
        }
        for (String day : days) {
            // Each day is trimmed and parsed as an int, so "05" and "5" are the same day, and text
            // that isn't a number throws NumberFormatException. Days join any earlier set for the
            // month and never replace it.
            set.add(Integer.parseInt(day.trim()));
        }
        invalidate();
    }

    private boolean isUsable(int day) {
        Set<Integer> set = usableDays.get(CalendarManager.formatYearMonth(year, month));
        return set != null && set.contains(day);
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void resetYearAndMonth(int year, int month) {
        this.year = year;
        this.month = month;
        requestLayout();
    }

    public void preMonth() {
        // Paging back past January gives December of the year before; nextMonth does the reverse.
        // The layout request is needed because a month takes four to six rows.
        if (--month < 1) {
            month = 12;
            year--;
        }
        requestLayout();
        invalidate();
    }

    public void nextMonth() {
        if (++month > 12) {
            month = 1;
            year++;
        }
        requestLayout();
        invalidate();
    }

    public int getNowYear() {
        return nowYear;
    }

    public int getNowMonth() {
        return nowMonth;
    }

    public int getNowDay() {
        return nowDay;
    }

    public int getSelectedYear() {
        return selectedYear;
    }

    public void setSelectedYear(int selectedYear) {
        this.selectedYear = selectedYear;
    }

    public int getSelectedMonth() {
        return selectedMonth;
    }

    public void setSelectedMonth(int selectedMonth) {
        this.selectedMonth = selectedMonth;
    }

    public int getSelectedDay() {
        return selectedDay;
    }

    /**
     * Only the day setter redraws, so set the selected year and month first and the day last.
     */
    public void setSelectedDay(int selectedDay) {
        this.selectedDay = selectedDay;
        invalidate();
    }

    /** Selects today again. */
    public void resetSelectCurrentDay() {
        selectedYear = nowYear;
        selectedMonth = nowMonth;
        selectedDay = nowDay;
        invalidate();
    }

    private java.util.Calendar firstOfMonth() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        // clear() drops the current time of day, so only the set date counts; month - 1 turns the
        // month back into the zero-based form.
        c.clear();
        c.set(year, month - 1, 1);
        return c;
    }

    /** Blank cells before day 1. */
    private int offset() {
        // DAY_OF_WEEK is 1 for Sunday, so a month that starts on a Wednesday (4) gets 3 blank
        // cells.
        return firstOfMonth().get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private int daysInMonth() {
        return firstOfMonth().getActualMaximum(java.util.Calendar.DAY_OF_MONTH);
    }

    private int rows() {
        // This is ceiling division: an offset of 3 and 31 days need (3 + 31 + 6) / 7 = 5 rows.
        return (offset() + daysInMonth() + COLUMNS - 1) / COLUMNS;
    }

    private float rowHeight() {
        return 40 * density;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The height comes from the row count alone, whatever height the parent asks for.
        setMeasuredDimension(width, (int) (rows() * rowHeight()));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getWidth() / (float) COLUMNS;
        int offset = offset();
        for (int day = 1; day <= daysInMonth(); day++) {
            // index counts cells, blanks included: with an offset of 3, day 10 has index 12, which
            // is column 5 of row 1.
            int index = offset + day - 1;
            float x = (index % COLUMNS + 0.5f) * cell;
            float y = (index / COLUMNS + 0.5f) * rowHeight();
            boolean selected = year == selectedYear && month == selectedMonth && day == selectedDay;
            if (selected) {
                paint.setColor(Color.rgb(0xFF, 0x98, 0x00));
                canvas.drawCircle(x, y, Math.min(cell, rowHeight()) * 0.4f, paint);
            }
            boolean today = year == nowYear && month == nowMonth && day == nowDay;
            paint.setFakeBoldText(today);
            paint.setColor(selected || isUsable(day) ? Color.WHITE : Color.GRAY);
            // Moving by half of ascent plus descent centres the digits vertically on y.
            canvas.drawText(String.valueOf(day), x, y - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP picks a day; returning true on the down keeps the gesture coming so the
        // up arrives.
        if (event.getAction() != MotionEvent.ACTION_UP) {
            return true;
        }
        // A touch at x == width gives column 7, which the column check below throws out.
        int column = (int) (event.getX() * COLUMNS / getWidth());
        int row = (int) (event.getY() / rowHeight());
        // This reverses the cell index used in onDraw: with an offset of 3, a tap in row 1, column
        // 5 gives 1*7 + 5 - 3 + 1 = 10. Blank cells give a day below 1 or past the month's end and
        // are ignored.
        int day = row * COLUMNS + column - offset() + 1;
        if (column >= 0 && column < COLUMNS && day >= 1 && day <= daysInMonth() && isUsable(day)) {
            selectedYear = year;
            selectedMonth = month;
            selectedDay = day;
            invalidate();
            if (onChooseListener != null) {
                onChooseListener.onChoose(year, month, day);
            }
            if (mHandler != null) {
                mHandler.sendEmptyMessage(0);
            }
        }
        return true;
    }
}
