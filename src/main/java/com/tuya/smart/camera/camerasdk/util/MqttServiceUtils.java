/*
 * Carries camera P2P signalling over the home SDK's MQTT channel. initMqttService forwards each
 * incoming 302 message string to the SDK's parser, and sendMessageThroughMqtt publishes a JSON
 * payload with command 302. Both do nothing when the camera instance is null.
 */
package com.tuya.smart.camera.camerasdk.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.camera.api.ITuyaHomeCamera;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.ITuyaGetBeanCallback;

/**
 * 所有和mqtt通道传输相关的操作
 * <p>
 */

public class MqttServiceUtils {

    /**
     * p2p创建通道的命令
     */
    public static final int S_PRO_CEMERA_P2P_3_COMMAND = 302;

    public static final int S_PRO_CEMERA_308_COMMAND = 308;

    /**
     * Fetched once, when the class loads.
     */
    private static ITuyaHomeCamera homeCamera = TuyaHomeSdk.getCameraInstance();

    public static void initMqttService() {
        if (homeCamera != null) {
            homeCamera.registerCameraP2P302Listener(new ITuyaGetBeanCallback<String>() {
                @Override
                public void onResult(String result) {
                    TuyaCameraSDK.parseMqttP2pMessage(result);
                }
            });
        }
    }

    /**
     * 通过mqtt进行发送
     *
     * @param devId
     * @param datatype
     * @param msgid
     * @param levelStr JSON字符串
     */
    public static void sendMessageThroughMqtt(String devId, String datatype, String msgid, String levelStr) {
        if (homeCamera != null) {
            // levelStr must be a JSON object; fastjson throws if it is malformed, and that
            // exception is not caught here.
            JSONObject json = JSON.parseObject(levelStr);
            homeCamera.publish(devId, datatype, msgid, json, S_PRO_CEMERA_P2P_3_COMMAND);
        }
    }
}
