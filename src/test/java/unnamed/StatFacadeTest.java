/*
 * Robolectric tests exercise StatFacade, the statistics switch over StatCore, LogDao and the
 * upload path. Events are stored in the local log database as JSON BigData records. reportNow
 * uploads them to the in-memory Cloud, where accepted logs appear in BleStatApis.list("statLogs")
 * and local copies are deleted. setUp resets the cloud and tearDown stops statistics, so each test
 * starts with the switch off. Uploads finish off the test thread, so tests poll with await.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.network.BleStatApis;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.encrypteddb.bean.LogBean;
import com.tuya.smart.statsdk.bean.BigData;
import com.tuya.smart.statsdk.report.UploadCore;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class StatFacadeTest {
    private Application app;

    @Before
    public void setUp() {
        Cloud.reset();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() {
        StatFacade.stop();
    }

    /**
     * Polls up to 300 times, 10 ms apart (about 3 s), then asserts once more so that a timeout
     * fails the test.
     */
    private static void await(Callable<Boolean> done) throws Exception {
        for (int i = 0; i < 300 && !done.call(); i++) {
            Thread.sleep(10);
        }
        assertTrue(done.call());
    }

    private static Map<String, String> map(String key, String value) {
        return Collections.singletonMap(key, value);
    }

    @Test
    public void switchesOnAndOff() {
        assertFalse(StatFacade.isEnabled());
        StatFacade.init(app);
        assertTrue(StatFacade.isEnabled());
        // Pausing an activity while statistics are on records a page_view event.
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals("page_view", JSON.parseObject(LogDao.queryLogs(1, 20).get(0).getLog(), BigData.class).key);
        StatFacade.stop();
        assertFalse(StatFacade.isEnabled());
        // After stop, neither this event nor the next page view is stored, so the count stays at
        // the one page_view.
        StatFacade.onEvent("dropped", map("a", "1"));
        Robolectric.buildActivity(Activity.class).setup().pause();
        assertEquals(1, LogDao.count());
    }

    @Test
    public void recordsEventsWithCommonParams() {
        StatFacade.init(app);
        // Common params set once are attached to every later record, including one logged through
        // StatCore directly.
        StatFacade.setCommonParams(map("app", "smart"));
        StatFacade.onEvent("e1", map("a", "1"));
        StatFacade.onEventWithOption("e2", map("a", "2"), true);
        StatFacade.recordEvent("r1", map("a", "3"));
        StatCore.onEventWithParams(Collections.<String, Object>singletonMap("n", 5), "e3");
        StringBuilder keys = new StringBuilder();
        for (LogBean log : LogDao.queryLogs(1, 20)) {
            BigData data = JSON.parseObject(log.getLog(), BigData.class);
            assertEquals("smart", data.common.get("app"));
            keys.append(data.key).append(data.type).append(data.values).append(' ');
        }
        // Each entry joins key, type and values: onEvent and onEventWithOption store type event,
        // recordEvent stores type record. Entries come back in the order they were logged.
        assertEquals("e1event{a=1} e2event{a=2} r1record{a=3} e3event{n=5} ", keys.toString());
    }

    @Test
    public void uploadsTwentyAtATimeAndDeletes() throws Exception {
        StatFacade.init(app);
        // 25 events exceed one batch of 20, so the upload must continue until the store is empty
        // and the cloud holds all 25.
        for (int i = 0; i < 25; i++) {
            StatFacade.onEvent("e" + i, map("i", "" + i));
        }
        StatFacade.reportNow();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return LogDao.count() == 0 && BleStatApis.list("statLogs").size() == 25;
            }
        });
    }

    @Test
    public void failedUploadKeepsLogs() throws Exception {
        final CountDownLatch tried = new CountDownLatch(1);
        // Replaces the upload API with one that always fails and counts down to show it was
        // called.
        Cloud.register("tuya.m.stat.log.report", "1.0", new Cloud.Api() {
            public Object handle(Map<String, Object> post) throws Cloud.CloudException {
                tried.countDown();
                throw new Cloud.CloudException("SERVER_ERROR", "down");
            }
        });
        StatFacade.init(app);
        StatFacade.onEvent("e1", map("a", "1"));
        StatFacade.reportNow();
        assertTrue(tried.await(3, TimeUnit.SECONDS));
        // Gives the failed upload time to finish before checking that the log was kept.
        Thread.sleep(100);
        assertEquals(1, LogDao.count());
        // deleteLogs empties the store without any upload. It completes asynchronously, hence the
        // await.
        StatFacade.deleteLogs();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return LogDao.count() == 0;
            }
        });
    }

    @Test
    public void switchPersistsAcrossRestart() throws Exception {
        StatFacade.init(app);
        // a new process: the kit's memory is gone, the preferences stay
        StatCore.apiProvider = null;
        StatCore.application = null;
        LifecycleRegistrar.unregisterLifecycle(app);
        // UploadCore.a().c() is called along with the rest of this teardown. The switch must still
        // read as enabled afterwards.
        UploadCore.a().c();
        assertTrue(StatFacade.isEnabled());
        // Calling init again must rebuild the upload path, so the new event reaches statLogs.
        StatFacade.init(app);
        StatFacade.onEvent("e1", map("a", "1"));
        StatFacade.reportNow();
        await(new Callable<Boolean>() {
            public Boolean call() {
                return BleStatApis.list("statLogs").size() == 1;
            }
        });
    }

    @Test
    public void debugSwitchPersists() {
        StatFacade.setDebugMode(true);
        assertTrue(StatFacade.isDebugMode());
        // Each read passes the opposite of the expected value as its default, so it proves the
        // stored value rather than the default.
        assertTrue(PreferenceStore.getBoolean(StatKeys.debugKey, false));
        StatFacade.setDebugMode(false);
        assertFalse(PreferenceStore.getBoolean(StatKeys.debugKey, true));
    }

    @Test
    public void snapshotReadsSystemFigures() {
        // ShadowStatFs uses 4096-byte blocks. 2000 available blocks are 8000 KiB and 8000 total
        // blocks are 32000 KiB, giving "8000/32000".
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8000, 3000, 2000);
        BigData.Info info = BigDataInfoFactory.createBigDataInfo(true);
        assertEquals("8000/32000", info.disk);
        // Memory usage only has to be two integers joined by a slash; the value itself serves as
        // the failure message.
        assertTrue(info.memoryUsage, info.memoryUsage.matches("\\d+/\\d+"));
        assertEquals(Build.CPU_ABI, info.cpuArch);
    }

    @Test
    public void uploadsRealTimeLog() {
        // The call returns its response synchronously, and the cloud keeps the text in
        // realTimeLogs.
        assertTrue(new RealTimeLogBusiness().uploadRealTimeLog("crash at x").getBizResult());
        assertEquals("crash at x", BleStatApis.list("realTimeLogs").get(0));
    }
}
