// Stand-in for the maker's cloud, camera screens part (the APIs CameraBusiness sends).
// Cloud storage of a device lives in Cloud.STATE["camera.cloud.<devId>"], a JSONObject
// {servedStatus: running|expire, encryptKey, authority: {...}, clips: [{startTime, endTime}]} (seconds);
// a device without it has no service. Memory points: Cloud.STATE["camera.memory.points"], a JSONArray of
// {devId, mpId, name, ...}; third-party controls: Cloud.STATE["camera.third.controls"], a JSONArray.
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CameraCloudApis {
    /** Error codes the cloud gives: no cloud-storage service, query of an unknown device. */
    static final String NO_SERVICE = "100001";
    static final String QUERY_ERROR = "100006";

    static void install() {
        Cloud.register("camera.cloud.storage.status", "1.0", postData -> {
            for (DeviceBean bean : DeviceStore.getInstance().getDevices()) {
                if (bean.getUuid() != null && bean.getUuid().equals(postData.get("uuid"))) {
                    JSONObject status = new JSONObject();
                    status.put("servedStatus", service(bean.getDevId()).getString("servedStatus"));
                    return status;
                }
            }
            throw new Cloud.CloudException(QUERY_ERROR, "no device " + postData.get("uuid"));
        });
        Cloud.register("camera.cloud.storage.days", "1.0", postData -> {
            JSONObject record = record(postData);
            if (record == null) {
                return new JSONArray();
            }
            Map<String, JSONObject> days = new LinkedHashMap<>();
            TimeZone zone = TimeZone.getTimeZone((String) postData.get("timeZoneId"));
            SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
            format.setTimeZone(zone);
            for (JSONObject clip : clips(record)) {
                Calendar day = Calendar.getInstance(zone);
                day.setTimeInMillis(clip.getLongValue("startTime") * 1000);
                day.set(Calendar.HOUR_OF_DAY, 0);
                day.set(Calendar.MINUTE, 0);
                day.set(Calendar.SECOND, 0);
                day.set(Calendar.MILLISECOND, 0);
                String name = format.format(new Date(day.getTimeInMillis()));
                if (!days.containsKey(name)) {
                    JSONObject bean = new JSONObject();
                    bean.put("uploadDay", name);
                    bean.put("currentStartDayTime", day.getTimeInMillis() / 1000);
                    day.add(Calendar.DAY_OF_MONTH, 1);
                    bean.put("currentDayEndTime", day.getTimeInMillis() / 1000 - 1);
                    days.put(name, bean);
                }
            }
            return new JSONArray(new ArrayList<Object>(days.values()));
        });
        Cloud.register("camera.cloud.storage.secret", "1.0", postData -> {
            JSONObject secret = new JSONObject();
            secret.put("encryptKey", service(devId(postData)).getString("encryptKey"));
            return secret;
        });
        Cloud.register("camera.cloud.storage.authority", "1.0", postData -> {
            JSONObject authority = service(devId(postData)).getJSONObject("authority");
            if (authority == null) {
                throw new Cloud.CloudException(QUERY_ERROR, "no authority for " + postData.get("devId"));
            }
            return authority;
        });
        Cloud.register("camera.cloud.storage.timerange", "1.0", postData -> {
            JSONObject record = service(devId(postData));
            long start = Long.parseLong(String.valueOf(postData.get("startTime")));
            long end = Long.parseLong(String.valueOf(postData.get("endTime")));
            int offset = (Integer) postData.get("offset");
            int limit = (Integer) postData.get("limit");
            JSONArray found = new JSONArray();
            for (JSONObject clip : clips(record)) {
                long time = clip.getLongValue("startTime");
                if (time >= start && time <= end) {
                    found.add(clip);
                }
            }
            JSONObject page = new JSONObject();
            page.put("totalCount", found.size());
            page.put("datas", found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size())));
            return page;
        });
        Cloud.register("camera.memory.point.list", "1.0", postData -> {
            String devId = devId(postData);
            JSONArray list = new JSONArray();
            for (JSONObject point : memoryPoints()) {
                if (devId.equals(point.getString("devId"))) {
                    list.add(point);
                }
            }
            return list;
        });
        Cloud.register("camera.memory.point.rename", "1.0", postData -> {
            for (JSONObject point : memoryPoints()) {
                if (point.getString("mpId").equals(postData.get("mpId"))) {
                    point.put("name", postData.get("name"));
                    return Boolean.TRUE;
                }
            }
            throw new Cloud.CloudException("MEMORY_POINT_NOT_FOUND", "no memory point " + postData.get("mpId"));
        });
        Cloud.register("camera.third.control.list", "1.0", postData -> {
            JSONArray list = (JSONArray) Cloud.STATE.get("camera.third.controls");
            return list == null ? new JSONArray() : list;
        });
    }

    private static String devId(Map<String, Object> postData) throws Cloud.CloudException {
        String devId = (String) postData.get("devId");
        if (DeviceStore.getInstance().getDeviceBean(devId) == null) {
            throw new Cloud.CloudException(QUERY_ERROR, "no device " + devId);
        }
        return devId;
    }

    private static JSONObject record(Map<String, Object> postData) throws Cloud.CloudException {
        return (JSONObject) Cloud.STATE.get("camera.cloud." + devId(postData));
    }

    private static JSONObject service(String devId) throws Cloud.CloudException {
        JSONObject record = (JSONObject) Cloud.STATE.get("camera.cloud." + devId);
        if (record == null) {
            throw new Cloud.CloudException(NO_SERVICE, "no cloud storage service for " + devId);
        }
        return record;
    }

    private static List<JSONObject> clips(JSONObject record) {
        return list(record.getJSONArray("clips"));
    }

    private static List<JSONObject> memoryPoints() {
        return list((JSONArray) Cloud.STATE.get("camera.memory.points"));
    }

    /** The objects of the array themselves, so that a change is kept in the state. */
    private static List<JSONObject> list(JSONArray array) {
        List<JSONObject> list = new ArrayList<>();
        for (int i = 0; array != null && i < array.size(); i++) {
            list.add(array.getJSONObject(i));
        }
        return list;
    }
}
