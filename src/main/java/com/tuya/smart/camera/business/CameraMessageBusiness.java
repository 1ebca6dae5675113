package com.tuya.smart.camera.business;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.network.Business;

import java.util.ArrayList;

/**
 * Cloud calls of a camera's motion messages: a page of them between two times (seconds), the days
 * of a month that have some, and deleting them.
 */
public class CameraMessageBusiness extends Business {

    /** {totalCount, datas: [CameraMessageBean]}, newest first. */
    public void queryMessageList(String devId, long startTime, long endTime, int offset, int limit,
                                 ResultListener<JSONObject> listener) {
        ApiParams params = new ApiParams("camera.message.list", "1.0");
        params.putPostData("devId", devId);
        // Seconds as long values, where CameraBusiness.getTimeRange takes strings.
        params.putPostData("startTime", startTime);
        params.putPostData("endTime", endTime);
        params.putPostData("offset", offset);
        params.putPostData("limit", limit);
        asyncRequest(params, JSONObject.class, listener);
    }

    /** The days ("dd") of the month with messages, in the time zone. */
    public void queryMessageDays(String devId, int year, int month, String timeZoneId, ResultListener<ArrayList<String>> listener) {
        ApiParams params = new ApiParams("camera.message.dates", "1.0");
        params.putPostData("devId", devId);
        params.putPostData("year", year);
        params.putPostData("month", month);
        params.putPostData("timeZoneId", timeZoneId);
        // Each day comes back as a two-digit string, e.g. "07".
        asyncArrayList(params, String.class, listener);
    }

    /** ids: the message ids, comma separated. */
    public void deleteMessages(String devId, String ids, ResultListener<Boolean> listener) {
        ApiParams params = new ApiParams("camera.message.delete", "1.0");
        params.putPostData("devId", devId);
        // Several ids can go in one call, e.g. "12,15". Nothing checks that ids is non-empty.
        params.putPostData("ids", ids);
        asyncRequest(params, Boolean.class, listener);
    }
}
