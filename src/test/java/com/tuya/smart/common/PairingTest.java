/*
 * Runs the pairing flows against PairingDevices, a static queue of waiting devices, with router
 * credentials "home" and "secret". One Listener implements both listener interfaces and logs every
 * callback as a string, so each test compares the whole ordered log. The tests cover ConfigProxy
 * pairing and its wifi error path, and WifiConfigWrapper stopping after the first active device.
 * They also cover ApConnectConfig pairing one normal and one AP-mode device, then failing on a
 * wrong password and leaving an entry in ConfigCache's result map. Time passes only by idling the
 * main looper.
 */
package com.tuya.smart.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.android.common.utils.LogUtils;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.home.sdk.api.config.IApConnectListener;
import com.tuya.smart.home.sdk.api.config.IConnectListener;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PairingTest {

    /**
     * Shared by every callback; cleared only inside the AP test between its two runs.
     */
    private final List<String> events = new ArrayList<>();
    private final Listener listener = new Listener();

    /**
     * One instance serves every builder; each callback logs its name plus the device id, uuid or
     * code.
     */
    private class Listener implements IConnectListener, IApConnectListener {
        public void onConfigStart() { events.add("start"); }
        public void onConfigEnd() { events.add("end"); }
        public void onWifiError(String msg) { events.add("wifiError"); }
        public void onDeviceFind(String devId) { events.add("find " + devId); }
        public void onDeviceBindSuccess(DeviceBean bean) { events.add("bind " + bean.getDevId()); }
        public void onActiveSuccess(DeviceBean bean) { events.add("active " + bean.getDevId()); }
        public void onActiveError(String uuid, String msg) { events.add("activeError " + uuid); }
        public void onDeviceConnect(String devId) { events.add("connect " + devId); }
        public void onDeviceDisconnect(String devId) { events.add("disconnect " + devId); }
        public void onConfigSuccess() { events.add("configSuccess"); }
        public void onConfigError(int code) { events.add("configError " + code); }
        public void onActiveCommandError(int code) { events.add("commandError " + code); }
        public void onActiveCommandSuccess() { events.add("commandSuccess"); }
    }

    /**
     * Queues a device with the given id as waiting to pair, as the AP-mode kind when apMode is
     * true, and returns the bean.
     */
    private static DeviceBean waiting(String devId, boolean apMode) {
        DeviceBean bean = new DeviceBean();
        bean.setDevId(devId);
        PairingDevices.add(bean, apMode);
        return bean;
    }

    /**
     * Runs what is queued now, then advances the main looper by the given seconds so delayed steps
     * fire.
     */
    private static void runFor(int seconds) {
        ShadowLooper.idleMainLooper();
        ShadowLooper.idleMainLooper(seconds, java.util.concurrent.TimeUnit.SECONDS);
    }

    @Before
    public void setUp() {
        // Waiting devices, router credentials, the device store and the result map are all static,
        // so each is reset for every test.
        PairingDevices.reset();
        PairingDevices.setRouter("home", "secret");
        DeviceStore.reset();
        ConfigCache.setResultMap(new HashMap());
    }

    @Test
    public void proxyPairsTheWaitingDevice() {
        waiting("plug1", false);
        ConfigProxy proxy = new ConfigProxy(new ConfigBuilder(new ConfigParam("home", "secret", 60)).setListener(listener));
        proxy.start();
        runFor(60);
        // A full successful run: the device is found, bound and activated, and end comes last.
        assertEquals("[start, find plug1, bind plug1, active plug1, end]", events.toString());
        assertTrue(proxy.isSuccess());
        assertNotNull(DeviceStore.getInstance().getDeviceBean("plug1"));
    }

    @Test
    public void wifiErrorCancelsTheInnerPairing() {
        // "office" does not match the router's "home", so the expected log stops at wifiError with
        // no find or end.
        ConfigProxy proxy = new ConfigProxy(new ConfigBuilder(new ConfigParam("office", "secret", 60)).setListener(listener));
        proxy.start();
        runFor(60);
        assertEquals("[start, wifiError]", events.toString());
    }

    @Test
    public void wrapperStopsAtTheFirstActiveDevice() {
        waiting("plug1", false);
        waiting("plug2", false);
        // The ssid is null here, yet the waiting device is still expected to pair.
        WifiConfigBuilder builder = new WifiConfigBuilder(new ConfigParam(null, "secret", 60));
        builder.setListener(listener);
        WifiConfigWrapper wrapper = new WifiConfigWrapper(builder);
        wrapper.start();
        runFor(60);
        // Only plug1 goes through; there is no end event and plug2 never reaches the device store.
        assertEquals("[start, find plug1, bind plug1, active plug1]", events.toString());
        assertNull(DeviceStore.getInstance().getDeviceBean("plug2"));
    }

    @Test
    public void apConnectPairsBothKindsAndRecordsErrors() {
        waiting("bulb1", false);
        waiting("cam2", true);
        ApConnectConfig config = new ApConnectConfig(new ApConfigBuilder(new ConfigParam("home", "secret", 60)).setApListener(listener));
        config.start();
        runFor(1);
        // The normal device connects and succeeds. The AP-mode device also gets a command success
        // and a disconnect before its config success. Binding and activation of both follow, in
        // queue order.
        assertEquals("[connect bulb1, configSuccess, connect cam2, commandSuccess, disconnect cam2, configSuccess,"
                + " bind bulb1, active bulb1, bind cam2, active cam2]", events.toString());
        assertTrue(config.isSuccess());
        // LogUtils.sent is expected to hold the event with the router ssid as active_device.
        assertTrue(LogUtils.sent.contains("wifi_config_ap {active_device=home}"));
        // Cancelled before the second run, which uses the same static queue.
        config.cancel();

        events.clear();
        waiting("cam3", true);
        // "wrong" does not match the router password "secret".
        config = new ApConnectConfig(new ApConfigBuilder(new ConfigParam("home", "wrong", 60)).setApListener(listener));
        config.start();
        runFor(1);
        // The AP-mode device fails with command error 2 followed by activeError for its id, and no
        // success.
        assertEquals("[connect cam3, commandError 2, activeError cam3]", events.toString());
        assertFalse(config.isSuccess());
        // The failed device still gets an entry in the result map, keyed by its id.
        assertTrue(ConfigCache.getResultMap().containsKey("cam3"));
    }
}
