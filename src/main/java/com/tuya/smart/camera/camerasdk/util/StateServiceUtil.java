/*
 * Static helpers that forward analytics events to a StatService looked up once from AppServices.
 * Every method does nothing when that service is missing, and prints any exception rather than
 * throwing it.
 */
package com.tuya.smart.camera.camerasdk.util;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.camera.camerasdk.buryingpoint.CameraBuryingPoint;
import com.tuya.smart.statapi.StatService;

import java.util.Map;

import unnamed.AppServices;

/**
 * 埋点的工具类
 */

public class StateServiceUtil {
    public static final String TAG = "StateServiceUtil";

    protected static StatService statService = (StatService) AppServices.getInstance().getService(StatService.class.getName());

    /**
     * 发送APM日志
     *
     * @param eventId
     * @param value
     */
    public static void sendAPMLog(String eventId, String value) {
        if (statService != null) {
            try {
                // The string overload maps eventId through CameraBuryingPoint.pointMap and only
                // logs unknown ids, while the Map overload sends eventId unchanged.
                if (CameraBuryingPoint.pointMap.get(eventId) != null) {
                    // value must parse to a JSON object: {"a":1} becomes a map with a=1, whereas a
                    // JSON array fails the cast and lands in the catch.
                    Map mapParams = (Map) JSON.parse(value);
                    statService.event(CameraBuryingPoint.pointMap.get(eventId), mapParams);
                } else {
                    L.d(TAG, "not found the eventID");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送APM日志
     *
     * @param eventId
     * @param value
     */
    public static void sendAPMLog(String eventId, Map value) {
        if (statService != null) {
            try {
                statService.event(eventId, value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 发送APM日志
     *
     * @param eventId
     */
    public static void sendLog(String eventId) {
        if (statService != null) {
            try {
                // Event without parameters; eventId is not mapped.
                statService.event(eventId);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
