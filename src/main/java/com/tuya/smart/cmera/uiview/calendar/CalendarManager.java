/*
 * Wraps a Calendar view in a bottom-anchored dialog with month arrows, a year-month title, and
 * Cancel and Today buttons, and reports month changes and choices to listeners. The constructor
 * shows the current month and builds the dialog once, with a range running from a fixed start
 * month to today. Navigation goes through the Calendar view, and updateTitle and
 * updateArrowButtons then read its year and month back. Every way of closing returns the view to
 * the month captured at build time and sets dismissedByUser, which applyUsableDays checks before
 * reopening.
 */
package com.tuya.smart.cmera.uiview.calendar;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.tuya.smart.cmera.uiview.R;

import java.util.List;
import java.util.Map;

public class CalendarManager {
    private static final int[] MONTHS_30_DAYS = {4, 6, 9, 11};
    private static final int[] MONTHS_31_DAYS = {1, 3, 5, 7, 8, 10};
    private TextView tvYearMonth, tvCancel, tvToday;
    private ImageView btnLeft, btnRight;

    private int initYear;
    private int initMonth;

    private String startDate;
    private String endDate;
    /**
     * Set by every close path and cleared by showDialog; with autoShow on, it stops
     * applyUsableDays from reopening a dialog the user closed.
     */
    private boolean dismissedByUser;
    private boolean autoShow;
    private Dialog dialog = null;
    private Context context;
    private Calendar calendarView;
    private Handler dismissHandler;
    private View rootView;
    /**
     * Month on screen, refreshed by updateTitle and passed to the arrow listeners.
     */
    private int displayYear;
    private int displayMonth;
    private OnCalenderOperateListener operateListener;

    /**
     * Must run on a thread with a Looper, because setupDialog creates a Handler bound to the
     * calling thread; showDialog also casts the context to Activity.
     */
    public CalendarManager(Context context) {
        this.context = context;
        initViews(context);
    }

    public void resetSelection() {
        if (calendarView != null)  calendarView.resetSelectCurrentDay();
    }

    /**
     * 设置日历点击监听
     *
     * @param operateListener
     */
    public void setOperateListener(OnCalenderOperateListener operateListener) {
        this.operateListener = operateListener;
    }

    private void initViews(Context context) {
        rootView = View.inflate(context, R.layout.camera_layout_view_calendar_black, null);
        // calendarView has to be assigned before getNowYear and getNowMonth, which read from it.
        calendarView = (Calendar) rootView.findViewById(R.id.id_calendar);
        int year = getNowYear();
        int month = getNowMonth();
        String currentDate = getNowDateCompact();
        // Start bound in yyyyMMdd form; updateArrowButtons reads only its year and month, and the
        // end bound is today from getNowDateCompact.
        String startDate = "20160101";

        //默认数据
        calendarView.setYear(year);
        calendarView.setMonth(month);
        setupDialog(startDate, currentDate);
    }

    public void setSelectedDate(int year, int month, int date) {
        calendarView.setSelectedYear(year);
        calendarView.setSelectedMonth(month);
        calendarView.setSelectedDay(date);
    }

    /**
     * Adds each entry's days to the calendar view, then opens the dialog if it is closed: always
     * when autoShow is off, and with autoShow on only while dismissedByUser is false. For example,
     * with autoShow on, after the user taps Cancel the next batch of days is still added, but the
     * dialog stays closed until showDialog is called.
     */
    public void applyUsableDays(Map<String, List<String>> usableDays) {
        for (Map.Entry<String, List<String>> entry : usableDays.entrySet()) {
            calendarView.addUsableDays(entry.getKey(), entry.getValue());
        }
        if (!isDialogShowing()) {
            if (!autoShow) {
                showDialog();
            } else {
                if (!dismissedByUser) {
                    showDialog();
                }
            }
        }
    }

    public void setAutoShow(boolean auto) {
        this.autoShow = auto;
    }

    public int getNowMonth() {
        return calendarView.getNowMonth();
    }

    public int getNowYear() {
        return calendarView.getNowYear();
    }

    /**
     * The build runs only while dialog is null; startDate and endDate are stored first because the
     * arrow listeners and restoreDisplayMonth read these fields later.
     */
    private void setupDialog(String startOfYearAndMonth, String endOfYearAndMonth) {
        this.startDate = startOfYearAndMonth;
        this.endDate = endOfYearAndMonth;
        if (dialog == null) {
            // Month shown at build time; restoreDisplayMonth returns the view here whenever the
            // dialog closes.
            initYear = calendarView.getYear();
            initMonth = calendarView.getMonth();

            tvYearMonth = (TextView) rootView.findViewById(R.id.id_tv_year_month);
            btnLeft = (ImageView) rootView.findViewById(R.id.btn_left);
            btnRight = (ImageView) rootView.findViewById(R.id.btn_right);
            tvCancel = (TextView) rootView.findViewById(R.id.id_tv_cancel);
            tvToday = (TextView) rootView.findViewById(R.id.id_tv_today);

            // Any message the calendar view posts here closes the dialog the same way Cancel does.
            dismissHandler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    if (dialog != null) {
                        dialog.dismiss();
                        restoreDisplayMonth();
                        dismissedByUser = true;
                    }
                }
            };

            calendarView.setmHandler(dismissHandler);

            btnLeft.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Move first, then refresh the arrows and the title; updateTitle rewrites
                    // displayYear and displayMonth, so the listener receives the month now shown.
                    calendarView.preMonth();
                    updateArrowButtons(startDate, endDate);
                    updateTitle();
                    if (operateListener != null) {
                        operateListener.onPreMonthClick(displayYear, displayMonth);
                    }
                }
            });
            btnRight.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    calendarView.nextMonth();
                    updateArrowButtons(startDate, endDate);
                    updateTitle();
                    if (operateListener != null) {
                        operateListener.onNextMonthClick(displayYear, displayMonth);
                    }
                }
            });
            // The Cancel button closes without calling operateListener.cancel; only the dialog's
            // cancel listener below calls it.
            tvCancel.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (dialog != null) {
                        dialog.dismiss();
                        restoreDisplayMonth();
                        dismissedByUser = true;
                    }
                }
            });

            tvToday.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The listener is told before the dialog closes, and resetSelection runs
                    // before the month is restored.
                    if (operateListener != null) {
                        operateListener.onTodayClick();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                        resetSelection();
                        restoreDisplayMonth();
                        dismissedByUser = true;
                    }

                }
            });

            updateTitle();
            updateArrowButtons(startOfYearAndMonth, endOfYearAndMonth);
            dialog = new Dialog(context, R.style.calendarBottomFullDialog);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Closing by an outside touch or by back goes through the cancel listener, which
            // restores the month and notifies operateListener.cancel.
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    restoreDisplayMonth();
                    if (operateListener != null) {
                        operateListener.cancel();
                    }
                    dismissedByUser = true;
                }
            });
            Window window = dialog.getWindow();

            // Anchored to the bottom at full width with content height; without a window, the
            // content is set on the dialog directly.
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setWindowAnimations(R.style.default_anim);
                window.setContentView(rootView);
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            } else {
                dialog.setContentView(rootView);
            }
        }
    }

    public void setOnChooseListener(Calendar.OnChooseListener listener) {
        calendarView.setOnChooseListener(listener);
    }

    /**
     * Moves the view back to initYear and initMonth, then refreshes the title and arrows against
     * the stored range.
     */
    public void restoreDisplayMonth() {
        if (calendarView != null) {
            calendarView.resetYearAndMonth(initYear, initMonth);
        }
        updateTitle();
        updateArrowButtons(startDate, endDate);
        calendarView.invalidate();

    }

    public void showDialog() {
        dismissedByUser = false;
        // Nothing is shown before the dialog exists or while the activity is finishing, yet
        // dismissedByUser has already been cleared in every case.
        if (dialog != null && !((Activity) context).isFinishing()) {
            calendarView.invalidate();
            if (!dialog.isShowing()) {
                dialog.show();
            }
        }
    }

    public boolean isDialogShowing() {
        if (null != dialog) {
            return dialog.isShowing();
        } else {
            return false;
        }
    }

    /**
     * Today as yyyy-MM-dd with month and day zero-padded, e.g. month 3 and day 7 give 03 and 07;
     * the year is not padded.
     */
    public String getNowDateFormatted() {
        String monthString, dayString;
        if (calendarView.getNowMonth() < 10) {
            monthString = "0" + calendarView.getNowMonth();
        } else {
            monthString = calendarView.getNowMonth() + "";
        }

        if (calendarView.getNowDay() < 10) {
            dayString = "0" + calendarView.getNowDay();
        } else {
            dayString = calendarView.getNowDay() + "";
        }

        return calendarView.getNowYear() + "-" + monthString + "-" + dayString;
    }

    /**
     * Caches the view's year and month, then shows the year, a separator and a two-digit month.
     */
    private void updateTitle() {
        displayYear = calendarView.getYear();
        displayMonth = calendarView.getMonth();
        if (displayMonth < 10) {
            tvYearMonth.setText(displayYear + "\uff0d0" + displayMonth);

        } else {
            tvYearMonth.setText(displayYear + "\uff0d" + displayMonth);
        }

    }

    /**
     * Converts both bounds and the shown month to month counts (year times 12 plus month) and
     * hides the arrow that would leave the range. For example, start 20160101 gives 24193, and
     * showing 2016 month 1 also gives 24193, so only the right arrow is visible. Both bounds must
     * begin with yyyyMM.
     */
    private void updateArrowButtons(String startOfYearAndMonth, String endOfYearAndMonth) {
        int start_year = Integer.parseInt(startOfYearAndMonth.substring(0, 4));
        int stop_year = Integer.parseInt(endOfYearAndMonth.substring(0, 4));
        int start_month = Integer.parseInt(startOfYearAndMonth.substring(4, 6));
        int stop_month = Integer.parseInt(endOfYearAndMonth.substring(4, 6));
        int cur_month = calendarView.getMonth() + calendarView.getYear() * 12;
        if (cur_month <= (start_month + start_year * 12)) {
            btnRight.setVisibility(View.VISIBLE);
            btnLeft.setVisibility(View.GONE);
        } else if (cur_month >= (stop_month + stop_year * 12)) {
            // Tested after the start bound, so when the range is a single month only the right
            // arrow shows.
            btnRight.setVisibility(View.GONE);
            btnLeft.setVisibility(View.VISIBLE);
        } else {
            btnRight.setVisibility(View.VISIBLE);
            btnLeft.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Selected date as yyyyMMdd, the layout updateArrowButtons parses.
     */
    public String getSelectedDateCompact() {
        String monthString, dayString;
        if (calendarView.getSelectedMonth() < 10) {
            monthString = "0" + calendarView.getSelectedMonth();
        } else {
            monthString = calendarView.getSelectedMonth() + "";
        }

        if (calendarView.getSelectedDay() < 10) {
            dayString = "0" + calendarView.getSelectedDay();
        } else {
            dayString = calendarView.getSelectedDay() + "";
        }

        return calendarView.getSelectedYear() + monthString + dayString;

    }

    /**
     * Same padding as getSelectedDateCompact, with dashes between the parts.
     */
    public String getSelectedDateFormatted() {
        String monthString, dayString;
        if (calendarView.getSelectedMonth() < 10) {
            monthString = "0" + calendarView.getSelectedMonth();
        } else {
            monthString = calendarView.getSelectedMonth() + "";
        }

        if (calendarView.getSelectedDay() < 10) {
            dayString = "0" + calendarView.getSelectedDay();
        } else {
            dayString = calendarView.getSelectedDay() + "";
        }

        return calendarView.getSelectedYear() + "-" + monthString + "-" + dayString;

    }

    /**
     * Today as yyyyMMdd; initViews uses it as the end bound for the arrows.
     */
    public String getNowDateCompact() {
        String monthString, dayString;
        if (calendarView.getNowMonth() < 10) {
            monthString = "0" + calendarView.getNowMonth();
        } else {
            monthString = calendarView.getNowMonth() + "";
        }

        if (calendarView.getNowDay() < 10) {
            dayString = "0" + calendarView.getNowDay();
        } else {
            dayString = calendarView.getNowDay() + "";
        }

        return calendarView.getNowYear() + monthString + dayString;
    }

    /**
     * Year followed by a two-digit month, e.g. (2016, 1) gives 201601; months of 10 or more are
     * appended as they are.
     */
    public static String formatYearMonth(int year, int month) {
        StringBuilder builder = new StringBuilder();
        builder.append(String.valueOf(year));
        if (month < 10) {
            builder.append("0");
        }
        builder.append(String.valueOf(month));
        return builder.toString();
    }

    /**
     * The arrow callbacks receive the month now shown; cancel fires only when the dialog is
     * cancelled, not from the Cancel button.
     */
    public interface OnCalenderOperateListener {
        void onNextMonthClick(int year, int month);

        void onPreMonthClick(int year, int month);

        void onTodayClick();

        void cancel();
    }
}
