// Stand-in for the maker's cloud, Bluetooth LE and statistics part: BLE device registration, activation
// and binding (devices by uuid; an activated device joins the home in DeviceStore), data-point reports
// (kept per device as history), firmware upgrade info, statistics and real-time log uploads. State
// lives in Cloud.STATE: "bleDevices", "dpHistory:<devId>", "firmware" (product key -> {version, url}),
// "versions", "statLogs", "realTimeLogs".
package com.tuya.smart.android.network;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BleStatApis {

    static void install() {
        Cloud.register("tuya.m.device.activation.config.get", "1.0", post -> {
            JSONObject dev = device(need(post, "uuid"), need(post, "productKey"));
            if (dev.getString("token") == null) {
                dev.put("token", "tk" + (++counter("tokens")[0]));
            }
            return obj("uuid", dev.get("uuid"), "productKey", dev.get("productKey"), "token", dev.get("token"),
                    "registered", dev.get("devId") != null);
        });
        Cloud.register("tuya.m.device.register", "1.0", post -> {
            JSONObject dev = device(need(post, "uuid"), need(post, "productKey"));
            String key = need(post, "encryptedAuthKey");
            if (dev.get("devId") != null && !key.equals(dev.get("encryptedAuthKey"))) {
                throw new Cloud.CloudException("DEVICE_REGISTERED", "registered with another auth key");
            }
            if (dev.get("devId") == null) {
                dev.put("devId", "vdev" + (++counter("devices")[0]));
            }
            dev.put("encryptedAuthKey", key);
            dev.put("mac", post.get("mac"));
            return obj("uuid", dev.get("uuid"), "devId", dev.get("devId"));
        });
        Cloud.register("tuya.m.device.active", "1.0", post -> {
            JSONObject dev = byDevId(need(post, "devId"));
            if (!need(post, "encryptedAuthKey").equals(dev.get("encryptedAuthKey"))) {
                throw new Cloud.CloudException("AUTH_KEY_ERROR", "auth key does not match");
            }
            dev.put("active", true);
            dev.put("bound", Boolean.TRUE.equals(post.get("bindUser")));
            DeviceBean bean = new DeviceBean();
            bean.setDevId(dev.getString("devId"));
            bean.setUuid(dev.getString("uuid"));
            bean.setProductId(dev.getString("productKey"));
            bean.setName("BLE " + dev.getString("productKey"));
            DeviceStore.getInstance().addDevice(bean);
            return obj("devId", bean.getDevId(), "uuid", bean.getUuid(), "name", bean.getName(), "productKey", bean.getProductId());
        });
        Cloud.register("tuya.m.device.bind.status.get", "1.0", post -> {
            JSONObject dev = table("bleDevices").get(need(post, "uuid"));
            return dev != null && dev.getBooleanValue("bound");
        });
        Cloud.register("tuya.m.device.list.token", "3.0", post -> {
            String token = need(post, "token");
            boolean issued = false;
            List<DeviceBean> success = new ArrayList<>();
            for (JSONObject dev : table("bleDevices").values()) {
                if (token.equals(dev.get("token"))) {
                    issued = true;
                    if (dev.getBooleanValue("active")) {
                        success.add(DeviceStore.getInstance().getDeviceBean(dev.getString("devId")));
                    }
                }
            }
            if (!issued) {
                throw new Cloud.CloudException("TOKEN_INVALID", "unknown token " + token);
            }
            return obj("successDevices", success);
        });
        Cloud.register("tuya.m.device.dp.report", "1.0", post -> {
            DeviceBean bean = home(need(post, "devId"));
            bean.getDps().putAll(JSON.parseObject(need(post, "dps")));
            return true;
        });
        Cloud.register("tuya.m.device.dp.batchreport", "1.0", post -> {
            String devId = need(post, "devId");
            home(devId);
            JSONArray batch = JSON.parseArray(need(post, "batchDps"));
            if (batch.size() > 100) {
                throw new Cloud.CloudException("BATCH_TOO_LARGE", batch.size() + " entries, at most 100");
            }
            List<JSONObject> history = new ArrayList<>();
            for (int i = 0; i < batch.size(); i++) {
                JSONObject entry = batch.getJSONObject(i);
                if (entry.getString("dps") == null || entry.getString("dpsTime") == null) {
                    throw new Cloud.CloudException("PARAM_ERROR", "entry " + i + " lacks dps or dpsTime");
                }
                history.add(obj("dpsTime", entry.getString("dpsTime"), "dps", JSON.parseObject(entry.getString("dps"))));
            }
            list("dpHistory:" + devId).addAll(history);
            return true;
        });
        Cloud.register("s.m.upgrade.info", "2.0", post -> {
            String devId = need(post, "devId");
            home(devId);
            JSONObject fw = table("firmware").get(need(post, "productKey"));
            JSONObject versions = table("versions").get(devId);
            String current = versions == null ? null : versions.getString("softVer");
            if (fw == null) {
                return obj("currentVersion", current);
            }
            return obj("currentVersion", current, "version", fw.getString("version"), "url", fw.getString("url"),
                    "upgradeStatus", current == null || newer(fw.getString("version"), current) ? 1 : 0);
        });
        Cloud.register("tuya.m.device.update", "1.0", post -> {
            String devId = need(post, "devId");
            home(devId);
            table("versions").put(devId, obj("softVer", need(post, "softVer"), "protocolVer", need(post, "protocolVer")));
            return true;
        });
        Cloud.register("tuya.m.stat.log.report", "1.0", post -> {
            JSONArray logs = JSON.parseArray(need(post, "logs"));
            for (int i = 0; i < logs.size(); i++) {
                if (logs.getJSONObject(i) == null || logs.getJSONObject(i).getString("key") == null) {
                    throw new Cloud.CloudException("PARAM_ERROR", "log " + i + " has no event key");
                }
            }
            list("statLogs").addAll(logs);
            return true;
        });
        Cloud.register("m.hades.app.real.time.log", "1.0", post -> {
            list("realTimeLogs").add(need(post, "data"));
            return true;
        });
    }

    private static JSONObject obj(Object... keysAndValues) {
        JSONObject obj = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            obj.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return obj;
    }

    private static String need(Map<String, Object> post, String key) throws Cloud.CloudException {
        Object value = post.get(key);
        if (value == null || value.toString().isEmpty()) {
            throw new Cloud.CloudException("PARAM_ERROR", key + " is missing");
        }
        return value.toString();
    }

    @SuppressWarnings("unchecked")
    public static Map<String, JSONObject> table(String name) {
        if (!Cloud.STATE.containsKey(name)) {
            Cloud.STATE.put(name, new HashMap<String, JSONObject>());
        }
        return (Map<String, JSONObject>) Cloud.STATE.get(name);
    }

    @SuppressWarnings("unchecked")
    public static List<Object> list(String name) {
        if (!Cloud.STATE.containsKey(name)) {
            Cloud.STATE.put(name, new ArrayList<Object>());
        }
        return (List<Object>) Cloud.STATE.get(name);
    }

    private static int[] counter(String name) {
        if (!Cloud.STATE.containsKey("count." + name)) {
            Cloud.STATE.put("count." + name, new int[1]);
        }
        return (int[]) Cloud.STATE.get("count." + name);
    }

    private static JSONObject device(String uuid, String productKey) throws Cloud.CloudException {
        Map<String, JSONObject> devices = table("bleDevices");
        JSONObject dev = devices.get(uuid);
        if (dev == null) {
            dev = obj("uuid", uuid, "productKey", productKey);
            devices.put(uuid, dev);
        } else if (!productKey.equals(dev.get("productKey"))) {
            throw new Cloud.CloudException("PRODUCT_MISMATCH", uuid + " is a " + dev.get("productKey"));
        }
        return dev;
    }

    private static JSONObject byDevId(String devId) throws Cloud.CloudException {
        for (JSONObject dev : table("bleDevices").values()) {
            if (devId.equals(dev.get("devId"))) {
                return dev;
            }
        }
        throw new Cloud.CloudException("DEVICE_NOT_REGISTERED", devId);
    }

    private static DeviceBean home(String devId) throws Cloud.CloudException {
        DeviceBean bean = DeviceStore.getInstance().getDeviceBean(devId);
        if (bean == null) {
            throw new Cloud.CloudException("DEVICE_NOT_FOUND", devId);
        }
        return bean;
    }

    /** Whether dotted version a is above b, part by part. */
    private static boolean newer(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) {
                return p > q;
            }
        }
        return false;
    }
}
