/*
 * Loads a day's motion messages from the cloud business in pages appended to mMessages, tracking
 * the server's total so paging stops at the end. A change of day goes through setDay, then
 * queryOtherDayMessageList. Month day lists are kept in mDateMap under a year-month key. Messages
 * picked for deletion collect in mDeleteList; their ids are sent joined by commas, and on success
 * they are removed from mMessages and from the total.
 */
package com.tuya.smart.camera.newui.model;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.camera.bean.CameraMessageBean;
import com.tuya.smart.camera.business.CameraMessageBusiness;
import com.tuya.smart.cmera.uiview.calendar.CalendarManager;
import com.tuyasmart.stencil.utils.MessageUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * The motion messages of one camera and day ("yyyy-MM-dd", local time) from the cloud, page by
 * page, the days of a month that have messages, and the messages picked for deletion. Results go
 * to the handler with arg1 0 (done) or 1 (failed).
 */
public class MoreMotionPanelModel extends BaseCameraModel implements IMoreMotionPanelModel {
    public static final int MSG_MESSAGE_LIST = 2101;
    public static final int MSG_MESSAGE_DAYS = 2102;
    public static final int MSG_MESSAGE_DELETE = 2103;

    private final CameraMessageBusiness mBusiness = new CameraMessageBusiness();
    private final List<CameraMessageBean> mMessages = new ArrayList<>();
    private final List<CameraMessageBean> mDeleteList = new ArrayList<>();
    /**
     * Keyed by CalendarManager.formatYearMonth(year, month), each value holding the days the
     * service returned. Entries stay until the same month is asked again, which overwrites them.
     */
    private final Map<String, List<String>> mDateMap = new HashMap<>();
    private String mDay;
    /**
     * The server's totalCount from the latest page, lowered on delete. It stays 0 until the first
     * page arrives, and the paging check compares offsets against it.
     */
    private int mTotal;
    private boolean mSelectMode;

    public MoreMotionPanelModel(Context context, String devId, SafeHandler handler, String day) {
        super(context, devId, handler);
        mDay = day;
    }

    public void setDay(String day) {
        mDay = day;
    }

    /** A page of the day's messages; offset 0 starts the list again, a page past the end asks nothing. */
    @Override
    public void queryCameraMessageList(final int offset, int limit) {
        // Example: with mTotal 45 and 45 messages loaded, offset 45 returns with no request and no
        // message. Offset 0 always asks, even while mTotal is 0.
        if (offset > 0 && offset >= mTotal) {
            return;
        }
        long start;
        try {
            // Midnight of mDay in the default time zone, in epoch seconds. A day that does not
            // parse sends a failure and asks nothing.
            start = new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(mDay).getTime() / 1000;
        } catch (ParseException e) {
            sendResult(MSG_MESSAGE_LIST, 1);
            return;
        }
        // The range ends one second before the next midnight: start S gives S..S+86399 inclusive.
        mBusiness.queryMessageList(getDevId(), start, start + 24 * 3600 - 1, offset, limit,
                new Business.ResultListener<JSONObject>() {
                    @Override
                    public void onFailure(BusinessResponse response, JSONObject page, String apiName) {
                        sendResult(MSG_MESSAGE_LIST, 1);
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, JSONObject page, String apiName) {
                        // Only the first page clears, so later pages append. Clearing in the
                        // callback, not before the request, keeps the old list until new data is
                        // in hand.
                        if (offset == 0) {
                            mMessages.clear();
                        }
                        mTotal = page.getIntValue("totalCount");
                        mMessages.addAll(page.getJSONArray("datas").toJavaList(CameraMessageBean.class));
                        sendResult(MSG_MESSAGE_LIST, 0);
                    }
                });
    }

    /** The first page of the day set by setDay. */
    @Override
    public void queryOtherDayMessageList(int offset, int limit) {
        // Resetting both list and total first means neither the old day's messages nor its count
        // carries over, whatever offset is passed.
        mMessages.clear();
        mTotal = 0;
        queryCameraMessageList(offset, limit);
    }

    @Override
    public Map<String, List<String>> getDateMap() {
        return mDateMap;
    }

    @Override
    public void queryDatesByMonth(final int year, final int month) {
        mBusiness.queryMessageDays(getDevId(), year, month, TimeZone.getDefault().getID(),
                new Business.ResultListener<ArrayList<String>>() {
                    @Override
                    public void onFailure(BusinessResponse response, ArrayList<String> days, String apiName) {
                        sendResult(MSG_MESSAGE_DAYS, 1);
                    }

                    @Override
                    public void onSuccess(BusinessResponse response, ArrayList<String> days, String apiName) {
                        mDateMap.put(CalendarManager.formatYearMonth(year, month), days);
                        sendResult(MSG_MESSAGE_DAYS, 0);
                    }
                });
    }

    @Override
    public List<CameraMessageBean> getCameraMessageList() {
        return mMessages;
    }

    @Override
    public void setSelectMode(boolean isSelect) {
        mSelectMode = isSelect;
    }

    @Override
    public boolean isSelectModel() {
        return mSelectMode;
    }

    @Override
    public void clearDeleteMessageList() {
        mDeleteList.clear();
    }

    /** Picks the message, or puts it back when it was picked already. */
    @Override
    public void addDeleteCameraMessage(CameraMessageBean bean) {
        // List.remove compares with equals, so a bean equal to a picked one unpicks it; otherwise
        // it is added. A message therefore appears at most once.
        if (!mDeleteList.remove(bean)) {
            mDeleteList.add(bean);
        }
    }

    @Override
    public void deleteCameraMessage() {
        List<String> ids = new ArrayList<>();
        for (CameraMessageBean bean : mDeleteList) {
            ids.add(bean.getId());
        }
        mBusiness.deleteMessages(getDevId(), TextUtils.join(",", ids), new Business.ResultListener<Boolean>() {
            @Override
            public void onFailure(BusinessResponse response, Boolean done, String apiName) {
                sendResult(MSG_MESSAGE_DELETE, 1);
            }

            @Override
            public void onSuccess(BusinessResponse response, Boolean done, String apiName) {
                // Removal must come before clearing mDeleteList. Lowering mTotal by the picked
                // count keeps the paging check in line with the shortened list.
                mMessages.removeAll(mDeleteList);
                mTotal -= mDeleteList.size();
                mDeleteList.clear();
                sendResult(MSG_MESSAGE_DELETE, 0);
            }
        });
    }

    @Override
    public int getWaitingDeleteMessageCount() {
        return mDeleteList.size();
    }

    /** Replies after onDestroy are dropped. */
    private void sendResult(int what, int arg1) {
        if (mHandler != null) {
            mHandler.sendMessage(MessageUtil.getMessage(what, arg1));
        }
    }

    @Override
    public void onDestroy() {
        // The business requests are ended before the base teardown.
        mBusiness.onDestroy();
        super.onDestroy();
    }
}
