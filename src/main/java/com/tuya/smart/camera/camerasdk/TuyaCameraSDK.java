package com.tuya.smart.camera.camerasdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.camerasdk.util.MqttServiceUtils;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.HashMap;
import java.util.Map;

/**
 * The camera SDK entry: one ITuyaSmartCamera per device, and the P2P signalling that devices send
 * through the MQTT channel (protocol 302), kept per device for its P2P session.
 */
public class TuyaCameraSDK {
    private static final String TAG = "TuyaCameraSDK";

    /**
     * Both maps are guarded by the class lock.
     */
    private static final Map<String, ITuyaSmartCamera> CAMERAS = new HashMap<>();
    private static final Map<String, JSONObject> P2P_MESSAGES = new HashMap<>();

    /** The camera of devId, made with the TUYA player on first use; null for an unknown device. */
    public static ITuyaSmartCamera getCameraInstance(String devId) {
        return getCameraInstance(devId, CameraSdkProvider.TUYA);
    }

    /**
     * Synchronized so that two callers for one device share one camera. The provider only counts
     * on first use: a later call with another provider gets the existing camera.
     */
    public static synchronized ITuyaSmartCamera getCameraInstance(String devId, CameraSdkProvider provider) {
        ITuyaSmartCamera camera = CAMERAS.get(devId);
        if (camera == null) {
            DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
            // Nothing is cached for an unknown device, so a later call tries again.
            if (bean == null) {
                L.e(TAG, "no device " + devId);
                return null;
            }
            camera = new TuyaSmartCamera(bean, provider);
            CAMERAS.put(devId, camera);
        }
        return camera;
    }

    public static synchronized void destroyCameraInstance(String devId) {
        ITuyaSmartCamera camera = CAMERAS.remove(devId);
        if (camera != null) {
            camera.onDestroy();
        }
    }

    /** Keeps the data of a device's 302 message; anything else is logged and dropped. */
    public static void parseMqttP2pMessage(String message) {
        try {
            JSONObject json = JSON.parseObject(message);
            String devId = json.getString("devId");
            // A missing protocol reads as 0 and is dropped. A null or non-JSON message throws and
            // is caught below.
            if (devId == null || json.getIntValue("protocol") != MqttServiceUtils.S_PRO_CEMERA_P2P_3_COMMAND) {
                L.e(TAG, "not a p2p message: " + message);
                return;
            }
            synchronized (TuyaCameraSDK.class) {
                // Only the last message per device is kept, and a newer one replaces it. A message
                // without a data field stores null.
                P2P_MESSAGES.put(devId, json.getJSONObject("data"));
            }
        } catch (Exception e) {
            L.e(TAG, "bad p2p message: " + e.getMessage());
        }
    }

    /** The data of the last 302 message devId sent, or null. */
    public static synchronized JSONObject getP2pMessage(String devId) {
        return P2P_MESSAGES.get(devId);
    }
}
