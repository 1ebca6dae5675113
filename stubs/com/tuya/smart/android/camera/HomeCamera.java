// Stand-in for the maker's camera MQTT channel and the cameras on its far end: a message published
// to a device that is online in DeviceStore is answered by the device on the same protocol, with
// the message's type, id and data, to every registered listener on the main looper; a message to
// an unknown or offline device is lost, as on MQTT.
package com.tuya.smart.android.camera;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.camera.api.ITuyaHomeCamera;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.api.ITuyaGetBeanCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.List;

public class HomeCamera implements ITuyaHomeCamera {
    private static final HomeCamera INSTANCE = new HomeCamera();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final List<ITuyaGetBeanCallback<String>> listeners = new ArrayList<>();

    public static HomeCamera getInstance() {
        return INSTANCE;
    }

    @Override
    public synchronized void registerCameraP2P302Listener(ITuyaGetBeanCallback<String> listener) {
        listeners.add(listener);
    }

    @Override
    public void publish(String devId, String datatype, String msgid, JSONObject data, int protocol) {
        DeviceBean bean = DeviceStore.getInstance().getDeviceBean(devId);
        if (bean == null || !Boolean.TRUE.equals(bean.getIsOnline())) {
            L.e("HomeCamera", "no online device " + devId + ", message " + msgid + " lost");
            return;
        }
        JSONObject header = new JSONObject();
        header.put("type", datatype);
        header.put("msgid", msgid);
        header.put("from", devId);
        JSONObject body = new JSONObject();
        body.put("header", header);
        body.put("msg", data);
        JSONObject answer = new JSONObject();
        answer.put("protocol", protocol);
        answer.put("devId", devId);
        answer.put("data", body);
        final String text = answer.toJSONString();
        List<ITuyaGetBeanCallback<String>> targets;
        synchronized (this) {
            targets = new ArrayList<>(listeners);
        }
        for (final ITuyaGetBeanCallback<String> listener : targets) {
            MAIN.post(() -> listener.onResult(text));
        }
    }
}
