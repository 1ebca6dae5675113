// Stand-in for the air between the phone and the devices: the devices waiting in pairing mode
// (EZ: listening for the broadcast; AP: showing their own hotspot) and the home Wi-Fi router they
// join with the right password.
package com.tuya.smart.common;

import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PairingDevices {
    private static String routerSsid;
    private static String routerPassword;
    private static final Map<DeviceBean, Boolean> WAITING = new LinkedHashMap<>();
    private static final Map<String, DeviceBean> JOINED = new HashMap<>();

    public static synchronized void setRouter(String ssid, String password) {
        routerSsid = ssid;
        routerPassword = password;
    }

    /** A device put into pairing mode, in AP (hotspot) mode or else EZ mode. */
    public static synchronized void add(DeviceBean bean, boolean apMode) {
        WAITING.put(bean, apMode);
    }

    public static synchronized void reset() {
        routerSsid = null;
        routerPassword = null;
        WAITING.clear();
        JOINED.clear();
    }

    static synchronized String routerSsid() {
        return routerSsid;
    }

    static synchronized List<DeviceBean> waiting(boolean apMode) {
        List<DeviceBean> list = new ArrayList<>();
        for (Map.Entry<DeviceBean, Boolean> e : WAITING.entrySet()) {
            if (e.getValue() == apMode) {
                list.add(e.getKey());
            }
        }
        return list;
    }

    /** The device tries the network it was given; with the router's ssid and password it leaves pairing mode and joins. */
    static synchronized boolean join(DeviceBean bean, String ssid, String password) {
        if (routerSsid == null || !routerSsid.equals(ssid) || !routerPassword.equals(password)) {
            return false;
        }
        WAITING.remove(bean);
        JOINED.put(bean.getDevId(), bean);
        return true;
    }

    /** The device, if it joined the router and the router is ssid (any when null). */
    static synchronized DeviceBean joined(String devId, String ssid) {
        DeviceBean bean = JOINED.get(devId);
        return bean != null && (ssid == null || ssid.equals(routerSsid)) ? bean : null;
    }
}
