// Stand-in for the maker's cloud, camera settings and messages part: who shared a device
// (Cloud.STATE "camera.share.from.<devId>", {shareName}), giving a shared device back, and each
// camera's motion messages ("camera.messages.<devId>", a list of
// {id, time (seconds), msgContent, attachPic, attachVideo}).
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

public class CameraSettingApis {

    static void install() {
        Cloud.register("camera.share.from.info", "1.0", postData -> {
            String devId = sharedDevice(postData).getDevId();
            Object from = Cloud.STATE.get("camera.share.from." + devId);
            if (from == null) {
                throw new Cloud.CloudException("SHARE_NOT_FOUND", "no sharer of " + devId);
            }
            return from;
        });
        Cloud.register("camera.share.device.remove", "1.0", postData -> {
            String devId = sharedDevice(postData).getDevId();
            DeviceStore.getInstance().newDevice(devId).removeDevice(null);
            Cloud.STATE.remove("camera.share.from." + devId);
            return true;
        });
        Cloud.register("camera.message.list", "1.0", postData -> {
            long start = number(postData, "startTime"), end = number(postData, "endTime");
            List<JSONObject> found = new ArrayList<>();
            for (JSONObject message : messages(device(postData).getDevId())) {
                long time = message.getLongValue("time");
                if (time >= start && time <= end) {
                    found.add(message);
                }
            }
            Collections.sort(found, new Comparator<JSONObject>() {
                @Override
                public int compare(JSONObject a, JSONObject b) {
                    return Long.compare(b.getLongValue("time"), a.getLongValue("time"));
                }
            });
            int offset = (int) number(postData, "offset"), limit = (int) number(postData, "limit");
            JSONObject page = new JSONObject();
            page.put("totalCount", found.size());
            page.put("datas", found.subList(Math.min(offset, found.size()), Math.min(offset + limit, found.size())));
            return page;
        });
        Cloud.register("camera.message.dates", "1.0", postData -> {
            Calendar c = Calendar.getInstance(TimeZone.getTimeZone((String) postData.get("timeZoneId")));
            List<String> days = new ArrayList<>();
            for (JSONObject message : messages(device(postData).getDevId())) {
                c.setTimeInMillis(message.getLongValue("time") * 1000L);
                String day = String.format("%02d", c.get(Calendar.DAY_OF_MONTH));
                if (c.get(Calendar.YEAR) == number(postData, "year") && c.get(Calendar.MONTH) + 1 == number(postData, "month")
                        && !days.contains(day)) {
                    days.add(day);
                }
            }
            Collections.sort(days);
            return days;
        });
        Cloud.register("camera.message.delete", "1.0", postData -> {
            List<JSONObject> messages = messages(device(postData).getDevId());
            List<String> ids = Arrays.asList(String.valueOf(postData.get("ids")).split(","));
            List<JSONObject> gone = new ArrayList<>();
            for (JSONObject message : messages) {
                if (ids.contains(message.getString("id"))) {
                    gone.add(message);
                }
            }
            if (gone.size() != ids.size()) {
                throw new Cloud.CloudException("MESSAGE_NOT_FOUND", "unknown message in " + ids);
            }
            messages.removeAll(gone);
            return true;
        });
    }

    /** The list kept under key, made empty on first use. */
    @SuppressWarnings("unchecked")
    static List<JSONObject> list(String key) {
        Object list = Cloud.STATE.get(key);
        if (list == null) {
            list = new JSONArray();
            Cloud.STATE.put(key, list);
        }
        return (List<JSONObject>) list;
    }

    private static List<JSONObject> messages(String devId) {
        return list("camera.messages." + devId);
    }

    private static long number(Map<String, Object> postData, String key) throws Cloud.CloudException {
        try {
            return Long.parseLong(String.valueOf(postData.get(key)));
        } catch (NumberFormatException e) {
            throw new Cloud.CloudException("PARAM_ILLEGAL", key + " is " + postData.get(key));
        }
    }

    static DeviceBean device(Map<String, Object> postData) throws Cloud.CloudException {
        DeviceBean bean = DeviceStore.getInstance().getDeviceBean((String) postData.get("devId"));
        if (bean == null) {
            throw new Cloud.CloudException("DEVICE_NOT_FOUND", "no device " + postData.get("devId"));
        }
        return bean;
    }

    private static DeviceBean sharedDevice(Map<String, Object> postData) throws Cloud.CloudException {
        DeviceBean bean = device(postData);
        if (!Boolean.TRUE.equals(bean.getIsShare())) {
            throw new Cloud.CloudException("NOT_SHARED", bean.getDevId() + " is not shared with the user");
        }
        return bean;
    }
}
