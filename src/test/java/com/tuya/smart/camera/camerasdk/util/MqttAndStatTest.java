/*
 * Two checks of camera SDK utilities. The MQTT helper sends a P2P message to a device, and the
 * device's answer is stored per device id in TuyaCameraSDK. The stat helper writes APM events and
 * plain events into the log database, each under its own key.
 */
package com.tuya.smart.camera.camerasdk.util;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.encrypteddb.bean.LogBean;
import com.tuya.smart.statapi.StatService;
import com.tuya.smart.statsdk.bean.BigData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppServices;
import unnamed.LogDao;
import unnamed.StatFacade;

@RunWith(RobolectricTestRunner.class)
public class MqttAndStatTest {

    @Test
    public void p2pMessageGoesToTheDeviceAndItsAnswerToTheSdk() {
        DeviceStore.reset();
        // The MQTT service is started before any message is sent.
        MqttServiceUtils.initMqttService();
        // The message carries type "offer", message id "7" and a JSON body. The stored answer
        // echoes the id in header.msgid and the body under msg.
        MqttServiceUtils.sendMessageThroughMqtt("cam1", "offer", "7", "{\"sdp\":\"v=0\"}");
        // A message to an unknown device produces no stored answer, so its lookup returns null.
        MqttServiceUtils.sendMessageThroughMqtt("no-such-camera", "offer", "8", "{}");
        ShadowLooper.idleMainLooper();
        JSONObject data = TuyaCameraSDK.getP2pMessage("cam1");
        assertEquals("7", data.getJSONObject("header").getString("msgid"));
        assertEquals("v=0", data.getJSONObject("msg").getString("sdp"));
        assertEquals(null, TuyaCameraSDK.getP2pMessage("no-such-camera"));
    }

    @Test
    public void eventsReachTheStatLogUnderTheirKeys() {
        StatFacade.init(RuntimeEnvironment.getApplication());
        // Deletes the first page of up to 20 existing logs, so the query later reads only what
        // this test writes.
        LogDao.deleteLogs(LogDao.queryLogs(1, 20));
        // the service is looked up once, when the class loads; another test may have loaded it first
        StateServiceUtil.statService = (StatService) AppServices.getService(StatService.class.getName());
        // A known point name is logged under a different key, the first one in the expected list.
        // An unknown name is not logged at all, and a plain log is stored under its own name with
        // empty values.
        StateServiceUtil.sendAPMLog("p2p_connect", "{\"result\":0}");
        StateServiceUtil.sendAPMLog("not_a_point", "{\"result\":0}");
        StateServiceUtil.sendLog("camera_open");
        List<String> logged = new ArrayList<>();
        for (LogBean log : LogDao.queryLogs(1, 20)) {
            BigData data = JSON.parseObject(log.getLog(), BigData.class);
            logged.add(data.key + " " + data.values);
        }
        StatFacade.stop();
        assertEquals("[c3f2aba12f74e1be8772569b2504bbd9 {result=0}, camera_open {}]", logged.toString());
    }
}
