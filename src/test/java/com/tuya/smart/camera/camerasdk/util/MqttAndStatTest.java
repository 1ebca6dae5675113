package com.tuya.smart.camera.camerasdk.util;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.statapi.StatService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import unnamed.AppServices;

@RunWith(RobolectricTestRunner.class)
public class MqttAndStatTest {

    @Test
    public void p2pMessageGoesToTheDeviceAndItsAnswerToTheSdk() {
        DeviceStore.reset();
        MqttServiceUtils.initMqttService();
        MqttServiceUtils.sendMessageThroughMqtt("cam1", "offer", "7", "{\"sdp\":\"v=0\"}");
        MqttServiceUtils.sendMessageThroughMqtt("no-such-camera", "offer", "8", "{}");
        ShadowLooper.idleMainLooper();
        JSONObject data = TuyaCameraSDK.getP2pMessage("cam1");
        assertEquals("7", data.getJSONObject("header").getString("msgid"));
        assertEquals("v=0", data.getJSONObject("msg").getString("sdp"));
        assertEquals(null, TuyaCameraSDK.getP2pMessage("no-such-camera"));
    }

    @Test
    public void eventsReachStatServiceUnderTheirKeys() {
        final List<String> sent = new ArrayList<>();
        AppServices.registerService(StatService.class.getName(), new StatService() {
            @Override
            public void event(String eventId, Map<String, Object> values) {
                sent.add(eventId + " " + values);
            }

            @Override
            public void event(String eventId) {
                sent.add(eventId);
            }
        });
        // the service is looked up once, when the class loads; another test may have loaded it first
        StateServiceUtil.statService = (StatService) AppServices.getService(StatService.class.getName());
        StateServiceUtil.sendAPMLog("p2p_connect", "{\"result\":0}");
        StateServiceUtil.sendAPMLog("not_a_point", "{\"result\":0}");
        StateServiceUtil.sendLog("camera_open");
        assertEquals("[c3f2aba12f74e1be8772569b2504bbd9 {\"result\":0}, camera_open]", sent.toString());
    }
}
