/*
 * Tests the singleton cloud storage cache against canned server state in Cloud.STATE.
 * initCameraCloud checks whether the camera has service and then loads days, key and authority,
 * reporting one success or error code. queryCloudMediaCount groups clip start times into days for
 * a time zone and reports days, key and authority in that order. getTimeRange lists the clips
 * within one day's bounds. Results arrive through callbacks, possibly on other threads, so tests
 * poll with await before reading the recorded events.
 */
package com.tuya.smart.camera.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.camera.bean.CloudDayBean;
import com.tuya.smart.camera.bean.TimeRangeBean;
import com.tuya.smart.home.sdk.DeviceStore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CameraCloudCacheManagerTest {
    /**
     * Synchronized because callbacks may be added from threads other than the test thread while
     * await polls the size.
     */
    private final List<String> events = Collections.synchronizedList(new ArrayList<String>());
    private final CameraCloudCacheManager.ICloudCacheManagerCallback callback = new CameraCloudCacheManager.ICloudCacheManagerCallback() {
        public void getAuthorityGet(String authorityJson) {
            events.add("authority " + authorityJson);
        }

        public void getCloudSecret(String encryptKey) {
            events.add("key " + encryptKey);
        }

        public void getCloudDayList(List<CloudDayBean> dayList) {
            StringBuilder days = new StringBuilder("days");
            for (CloudDayBean day : dayList) {
                days.append(' ').append(day.getUploadDay());
            }
            events.add(days.toString());
        }

        public void getTimeRange(List<TimeRangeBean> timeRangeList) {
            events.add("ranges " + timeRangeList.size());
        }

        // Served status is deliberately not recorded, so the event strings show only the other
        // callbacks.
        public void getCloudServiced(String servedStatus) {
        }

        public void onSuccess(int code) {
            events.add("success " + code);
        }

        public void onError(int code) {
            events.add("error " + code);
        }
    };
    /**
     * The same instance is shared by every test; tearDown calls onDestroy after each one.
     */
    private final CameraCloudCacheManager manager = CameraCloudCacheManager.getInstance();

    @Before
    public void setUp() {
        DeviceStore.reset();
        Cloud.reset();
        // 2020-09-13 12:26 and 12:28 UTC, 2020-09-15 19:59 UTC
        Cloud.STATE.put("camera.cloud.cam1", JSON.parseObject("{servedStatus:'running',encryptKey:'k1',authority:{token:'t1'},"
                + "clips:[{startTime:1600000000,endTime:1600000060},{startTime:1600000100,endTime:1600000160},"
                + "{startTime:1600199999,endTime:1600200060}]}"));
    }

    @After
    public void tearDown() {
        manager.onDestroy();
    }

    /**
     * Polls up to 200 times at 10 ms, about 2 s, until count events arrive, idling the main looper
     * so posted callbacks run. The extra 50 ms wait and idle afterwards catch any callback that
     * arrives after the count is reached. This is how the exact event lists below also prove that
     * nothing more was sent.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 200 && events.size() < count; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(50);
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void initFindsServiceDaysKeyAndAuthority() throws Exception {
        manager.initCameraCloud(DeviceStore.getInstance().getDeviceBean("cam1"), callback);
        await(1);
        // A camera with service reports only success 10003. Its clips fall on two days, and the
        // last cloud day is the second, latest entry.
        assertEquals("[success 10003]", events.toString());
        assertEquals(2, manager.getDayBeanList().size());
        assertEquals(manager.getDayBeanList().get(1), manager.getLastCloudDay());
        assertEquals("k1", manager.getEncryptKey());
        assertEquals("{\"token\":\"t1\"}", manager.getAuthorityJson());
    }

    @Test
    public void initWithoutServiceReportsNoService() throws Exception {
        // bell1 has no cloud entry in the reset state, so init reports NO_SERVES.
        manager.initCameraCloud(DeviceStore.getInstance().getDeviceBean("bell1"), callback);
        await(1);
        assertEquals("[error " + CameraCloudCacheManager.NO_SERVES + "]", events.toString());
    }

    @Test
    public void daysOfTimeZoneThenRangesOfEachDay() throws Exception {
        // At GMT+8 the eight-hour shift pushes the third clip past local midnight onto the
        // following calendar day. The callbacks arrive as days, then key, then authority.
        manager.queryCloudMediaCount("cam1", "GMT+8", callback);
        await(3);
        assertEquals("[days 20200913 20200916, key k1, authority {\"token\":\"t1\"}]", events.toString());
        List<CloudDayBean> days = manager.getDayBeanList();
        // Asking for the first day with offset 0 and limit 10 returns its two clips.
        manager.getTimeRange(days.get(0), "cam1", 0, 10, callback);
        await(4);
        CloudDayBean empty = new CloudDayBean();
        // This day starts one second after the first day ends and ends one second before the
        // second day starts. That gap holds no clips, so the callback gets an empty list rather
        // than an error.
        empty.setCurrentStartDayTime(days.get(0).getCurrentDayEndTime() + 1);
        empty.setCurrentDayEndTime(days.get(1).getCurrentStartDayTime() - 1);
        // This reference is taken before the empty-day query and the reload. It still holds two
        // entries after both.
        List<TimeRangeBean> ranges = manager.getmTimeRangeList();
        manager.getTimeRange(empty, "cam1", 0, 10, callback);
        await(5);
        assertEquals("[ranges 2, ranges 0]", events.subList(3, 5).toString());
        // a reload leaves the lists the screen holds as they were
        manager.queryCloudMediaCount("cam1", "GMT+8", callback);
        await(8);
        assertEquals(2, days.size());
        assertEquals(2, ranges.size());
    }

    @Test
    public void emptyDayListReachesCallbackAndUnknownDeviceFails() throws Exception {
        // bell1 gets service and a key but no clips. Its query reports an empty day list, and
        // within the await no key or authority callback follows it.
        Cloud.STATE.put("camera.cloud.bell1", JSON.parseObject("{servedStatus:'running',encryptKey:'k2'}"));
        manager.queryCloudMediaCount("bell1", "UTC", callback);
        await(1);
        manager.queryCloudMediaCount("no-such-camera", "UTC", callback);
        await(2);
        // An unknown camera fails with 10000 for the day query and with ERROR_QUERY_CODE for a
        // range query.
        manager.getTimeRange(new CloudDayBean(), "no-such-camera", 0, 10, callback);
        await(3);
        assertEquals("[days, error 10000, error " + CameraCloudCacheManager.ERROR_QUERY_CODE + "]", events.toString());
    }
}
