/*
 * Ties IMoreMotionView to one MoreMotionPanelModel, which posts its results to this presenter's
 * handler. handleMessage turns those results into view updates. mDay is kept in step with the
 * model's day through changeDay, and is read to pick the calendar month. The CalendarManager is
 * created on the first showCalendar and reports back through onChoose, the month buttons and the
 * today button.
 */
package com.tuya.smart.camera.newui.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Message;
import android.text.TextUtils;

import com.tuya.smart.android.mvp.presenter.BasePresenter;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.CameraMessageBean;
import com.tuya.smart.camera.newui.model.MoreMotionPanelModel;
import com.tuya.smart.camera.newui.view.IMoreMotionView;
import com.tuya.smart.cmera.uiview.calendar.Calendar;
import com.tuya.smart.cmera.uiview.calendar.CalendarManager;

import java.util.Locale;

/**
 * The motion messages of one day ("extra_camera_daytime", "yyyy-MM-dd", today when absent): pages
 * of them, the calendar to change day, and picking messages to delete.
 */
public class CameraMoreMotionPresenter extends BasePresenter implements Calendar.OnChooseListener,
        CalendarManager.OnCalenderOperateListener {
    /**
     * Page size for every list request, including the first page after a day change.
     */
    private static final int PAGE = 20;
    private final IMoreMotionView mView;
    private final MoreMotionPanelModel mModel;
    private CalendarManager mCalendarManager;
    private String mDay;

    public CameraMoreMotionPresenter(Context context, Intent intent, String devId, IMoreMotionView view) {
        super(context);
        mView = view;
        mDay = intent.getStringExtra("extra_camera_daytime");
        if (TextUtils.isEmpty(mDay)) {
            java.util.Calendar now = java.util.Calendar.getInstance();
            // %tF formats as "yyyy-MM-dd" in the default time zone, the same form the model
            // parses.
            mDay = String.format(Locale.US, "%tF", now);
        }
        mModel = new MoreMotionPanelModel(context, devId, mHandler, mDay);
    }

    public boolean checkCameraInit() {
        return mModel.isInitCamera();
    }

    public void getCameraMotionList() {
        mView.updateDayText(mDay);
        mView.showLoading();
        mModel.queryCameraMessageList(0, PAGE);
    }

    public void getMoreCameraMotionList() {
        // The offset is the number already loaded, so each page continues after the last. The
        // model asks nothing once the offset reaches its total.
        mModel.queryCameraMessageList(mModel.getCameraMessageList().size(), PAGE);
    }

    /** Asks for the days of the shown day's month that have messages; the calendar opens with them. */
    public void showCalendar() {
        if (mCalendarManager == null) {
            mCalendarManager = new CalendarManager(mContext);
            mCalendarManager.setOnChooseListener(this);
            mCalendarManager.setOperateListener(this);
        }
        // Characters 0-3 of mDay are the year and 5-6 the month, which relies on the fixed
        // "yyyy-MM-dd" form.
        mModel.queryDatesByMonth(Integer.parseInt(mDay.substring(0, 4)), Integer.parseInt(mDay.substring(5, 7)));
    }

    @Override
    public void onChoose(int year, int month, int day) {
        // Month and day are padded to two digits to match the model's format; for example, 7 and 3
        // become "07" and "03".
        changeDay(String.format(Locale.US, "%04d-%02d-%02d", year, month, day));
    }

    @Override
    public void onNextMonthClick(int year, int month) {
        mModel.queryDatesByMonth(year, month);
    }

    @Override
    public void onPreMonthClick(int year, int month) {
        mModel.queryDatesByMonth(year, month);
    }

    @Override
    public void onTodayClick() {
        changeDay(mCalendarManager.getNowDateFormatted());
    }

    @Override
    public void cancel() {
    }

    private void changeDay(String day) {
        mDay = day;
        // The model's day is set before the query that reads it. Leaving select mode first drops
        // any picks made on the old day.
        mModel.setDay(day);
        setSelectMode(false);
        mView.updateDayText(day);
        mView.showLoading();
        mModel.queryOtherDayMessageList(0, PAGE);
    }

    /** In select mode a tap picks the message; otherwise it opens its picture. */
    public void cameraMessageClick(CameraMessageBean bean) {
        if (mModel.isSelectModel()) {
            mModel.addDeleteCameraMessage(bean);
            mView.updateDeleteMessageCount(mModel.getWaitingDeleteMessageCount());
        } else {
            // A message without a picture opens nothing, because open skips empty urls.
            open(bean.getAttachPic());
        }
    }

    /** Opens the message's video, or its picture when it has none. */
    public void onMediaClick(CameraMessageBean bean) {
        open(TextUtils.isEmpty(bean.getAttachVideo()) ? bean.getAttachPic() : bean.getAttachVideo());
    }

    private void open(String url) {
        if (!TextUtils.isEmpty(url)) {
            mView.gotoActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    /** Turns select mode on, or off again. */
    public void setSelectToDeleteMode() {
        setSelectMode(!mModel.isSelectModel());
    }

    private void setSelectMode(boolean select) {
        mModel.setSelectMode(select);
        // Every mode change drops the picks, so the count shown is reset to 0 on entry and on
        // exit.
        mModel.clearDeleteMessageList();
        mView.changeMotionRecyclewView(select);
        mView.setMenuTitle(select ? R.string.cancel : R.string.ipc_motion_select);
        mView.updateDeleteMessageCount(0);
    }

    public void deleteMessage() {
        // With nothing picked only a toast shows; no request is made.
        if (mModel.getWaitingDeleteMessageCount() == 0) {
            mView.showToast(R.string.ipc_motion_delete_none, 2);
            return;
        }
        mView.showLoading();
        mModel.deleteCameraMessage();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MoreMotionPanelModel.MSG_MESSAGE_LIST:
                mView.hideLoading();
                // The list is refreshed even on failure, so the view matches whatever the model
                // holds.
                if (msg.arg1 != 0) {
                    mView.showToast(R.string.fail, 1);
                }
                mView.updateMotionView(mModel.getCameraMessageList());
                break;
            case MoreMotionPanelModel.MSG_MESSAGE_DAYS:
                if (msg.arg1 == 0) {
                    // Days are asked for only by showCalendar and the calendar's month buttons,
                    // which come after the manager is created.
                    mCalendarManager.applyUsableDays(mModel.getDateMap());
                } else {
                    mView.showToast(R.string.fail, 1);
                }
                break;
            case MoreMotionPanelModel.MSG_MESSAGE_DELETE:
                mView.hideLoading();
                if (msg.arg1 == 0) {
                    mView.showToast(R.string.ipc_motion_delete_done, 0);
                    // Leaving select mode after a delete also clears the picks and resets the menu
                    // title.
                    setSelectMode(false);
                    mView.updateMotionView(mModel.getCameraMessageList());
                } else {
                    mView.showToast(R.string.fail, 1);
                }
                break;
            default:
                break;
        }
        return super.handleMessage(msg);
    }

    @Override
    public void onDestroy() {
        // The base presenter is torn down first, then the model ends its business requests.
        super.onDestroy();
        mModel.onDestroy();
    }
}
