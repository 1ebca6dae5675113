/*
 * Runs each remote-data controller of the tvmao task layer against a local fake server and checks
 * what its callbacks deliver: brands, countries, lineups, channels, IR codes and programs, plus
 * saving a lineup into the shared LineupController. The run helper turns each asynchronous call
 * into a blocking one by polling and draining the Robolectric main looper. It also checks that
 * every callback arrives on the main thread under the expected task key. The last two tests cover
 * a stopped server and queries that match nothing.
 */
package com.hzy.tvmao.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.hzy.tvmao.model.db.bean.ChannelInfo;
import com.hzy.tvmao.model.legacy.api.ApiClient;
import com.hzy.tvmao.model.legacy.api.data.UIProgramData;
import com.hzy.tvmao.task.result.TaskResult;
import com.kookong.app.data.CountryList;
import com.kookong.app.data.LineupList;
import com.kookong.app.data.ProgramDetailData;
import com.kookong.app.data.RcTestRemoteKeyListV3;
import com.kookong.app.data.SearchDataList;
import com.kookong.server.KookongServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TvmaoTaskTest {

    /**
     * Each test gets a fresh fake server: setUp points ApiClient at its base URL and tearDown
     * stops it.
     */
    private KookongServer server;

    /**
     * Adapts each controller call to the one shape run needs: start the work and report to the
     * given callback.
     */
    interface Job {
        void start(AsyncControl.Callback callback);
    }

    @Before
    public void setUp() throws Exception {
        server = new KookongServer(0);
        ApiClient.setBaseUrl(server.getBaseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Starts the job and waits for its callback, which must come on the main thread under the key. */
    private static TaskResult run(String key, Job job) throws InterruptedException {
        // Slots the callback fills: the task key, the result and whether it ran on the main
        // looper; an array, so the lambda can write to them.
        final Object[] got = new Object[3];
        job.start((k, r) -> {
            got[0] = k;
            got[1] = r;
            got[2] = Looper.myLooper() == Looper.getMainLooper();
        });
        // Waits at most about 5 seconds (500 rounds of 10 ms) and drains the main looper each
        // round so callbacks posted there run; the loop ends as soon as a key arrives.
        for (int i = 0; i < 500 && got[0] == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // A callback that never comes leaves the key null and fails here; a callback on a
        // background thread fails the next check.
        assertEquals(key, got[0]);
        assertEquals(true, got[2]);
        return (TaskResult) got[1];
    }

    /**
     * For JSON replies, code 1 marks success and the list array of the payload is returned.
     */
    private static JSONArray list(TaskResult r) {
        assertEquals(1, r.code);
        return ((JSONObject) r.data).getJSONArray("list");
    }

    /**
     * Stores the lineup through the singleton LineupController, whose channel lookups later checks
     * read.
     */
    private static TaskResult save(int groupId, int lineupId) throws InterruptedException {
        return run(LineupController.getLineupDataAndSave, cb -> LineupController.instance().saveLineup(groupId, lineupId, 1, cb));
    }

    @Test
    public void brandsOfCategoryNarrowedByKeyword() throws Exception {
        // Category 1 narrowed by sam leaves exactly one brand, Samsung.
        JSONArray brands = list(run(BrandController.brandListControl, cb -> new BrandController().loadBrands(1, "sam", cb)));
        assertEquals(1, brands.size());
        assertEquals("Samsung", brands.getJSONObject(0).getString("name"));
    }

    @Test
    public void countries() throws Exception {
        TaskResult r = run(CountryListControl.countryListName, cb -> new CountryListControl().loadCountries(cb));
        // The second country in the list has code US.
        assertEquals("US", ((CountryList) r.data).list.get(1).code);
    }

    @Test
    public void lineupsOfCountryAndCableType() throws Exception {
        // Country 1 with cable type 2 yields exactly one lineup, 102.
        TaskResult r = run(LineupController.getLineUps, cb -> LineupController.instance().loadLineups(1, 2, cb));
        List<LineupList.Lineup> lineups = ((LineupList) r.data).list;
        assertEquals(1, lineups.size());
        assertEquals(102, lineups.get(0).lineupId);
    }

    @Test
    public void saveLineupThenLookUpChannels() throws Exception {
        // A successful save reports code 1 with a message naming the lineup, and it fills the
        // controller's channel map with three entries.
        TaskResult r = save(7, 101);
        assertEquals(1, r.code);
        assertEquals("Save lineup data whose lineupid is 101 success !", r.data);
        LineupController ctl = LineupController.instance();
        assertEquals(3, ctl.getChannelMap().size());
        // Lookup is by channel id and quality: channel 11 exists in HD but not in SD, so the SD
        // lookup gives null.
        assertEquals("CCTV-1 HD", ctl.getChannel(11, "HD", 1).name);
        assertNull(ctl.getChannel(11, "SD", 1));
        // The stored list for lineup 101 keeps three channels in order, with CCTV-5 second.
        List<ChannelInfo> channels = ctl.getChannelList(101);
        assertEquals(3, channels.size());
        assertEquals("CCTV-5", channels.get(1).name);
    }

    @Test
    public void matchSingleKey() throws Exception {
        // Matching the power key returns two candidate remote keys; the second carries IR code
        // A90:15.
        TaskResult r = run(MatchTaskControl.matchTaskName, cb -> new MatchTaskControl().matchSingleKey("1", "10", "power", cb));
        List<RcTestRemoteKeyListV3.RemoteKey> keys = ((RcTestRemoteKeyListV3) r.data).list;
        assertEquals(2, keys.size());
        assertEquals("A90:15", keys.get(1).ir);
    }

    @Test
    public void channelQueries() throws Exception {
        ChannelController ctl = new ChannelController();
        // One ChannelController serves four queries in turn, and each is checked under its own
        // task key.
        TaskResult r = run(ChannelController.channelById, cb -> ctl.loadChannel(15, cb));
        assertEquals("CCTV-5", ((JSONObject) r.data).getString("name"));
        r = run(ChannelController.channelDetail, cb -> ctl.loadChannelDetail(11, cb));
        assertEquals(3, ((JSONObject) r.data).getJSONArray("programs").size());
        assertEquals(3, list(run(ChannelController.channelSearch, cb -> ctl.searchChannels("cctv", 1, cb))).size());
        JSONArray keys = list(run(ChannelController.channelData, cb -> ctl.loadChannelData("2", "20", "power", cb)));
        assertEquals("E0E040BF", keys.getJSONObject(0).getString("ir"));
    }

    @Test
    public void irCodeQueries() throws Exception {
        IrController ctl = new IrController();
        assertEquals(2, list(run(IrController.irCodeList, cb -> ctl.loadIrCodes(1, 10, cb))).size());
        assertEquals(2, list(run(IrController.irDefaultList, cb -> ctl.loadDefaultIr(1, cb))).size());
        // This search for rm-ed among sony remotes finds one remote, id 100.
        JSONArray found = list(run(IrController.irSearch, cb -> ctl.searchIr("rm-ed", 1, "sony", true, false, cb)));
        assertEquals(1, found.size());
        assertEquals(100, found.getJSONObject(0).getIntValue("remoteId"));
        assertEquals(1, list(run(IrController.irTestList, cb -> ctl.loadTestIrCodes(1, 10, "RM-ED050", cb))).size());
        TaskResult r = run(IrController.irKeyData, cb -> ctl.loadKeyIr(1, 10, 100, 2, "vol+", cb));
        assertEquals("490:12", ((JSONObject) r.data).getString("ir"));
    }

    @Test
    public void programSearchInStoredLineupAndDetail() throws Exception {
        // Lineup 101 is saved first because the program search looks within a stored lineup.
        save(7, 101);
        ProgramController ctl = new ProgramController();
        TaskResult r = run(ProgramController.programSearch, cb -> ctl.searchPrograms(101, "news", cb));
        assertEquals(2, ((SearchDataList) r.data).list.size());
        r = run(ProgramController.programDetail, cb -> ctl.loadProgramDetail("p3", (short) 2, cb));
        assertEquals("Football", ((ProgramDetailData) r.data).name);
    }

    @Test
    public void programsOfChannelConvertedForUi() throws Exception {
        // Server programs are turned into UI items with a start-end time string, such as
        // 19:00-19:30 for the first.
        TaskResult r = run(ProgramTaskController.programList, cb -> new ProgramTaskController().loadPrograms(11, "2024-05-01", cb));
        List<UIProgramData.Item> items = ((UIProgramData) r.data).items;
        assertEquals(2, items.size());
        assertEquals("19:00-19:30", items.get(0).time);
        assertEquals("Weather", items.get(1).name);
    }

    @Test
    public void serverDown() throws Exception {
        // With the server gone, controllers fail in different ways: brands and lineup saving
        // deliver a null result, while countries and IR codes deliver a result with code 0 and
        // either null data or an empty message.
        server.stop();
        assertNull(run(BrandController.brandListControl, cb -> new BrandController().loadBrands(1, null, cb)));
        assertNull(save(7, 101));
        TaskResult r = run(CountryListControl.countryListName, cb -> new CountryListControl().loadCountries(cb));
        assertEquals(0, r.code);
        assertNull(r.data);
        r = run(IrController.irCodeList, cb -> new IrController().loadIrCodes(1, 10, cb));
        assertEquals(0, r.code);
        assertEquals("", r.msg);
    }

    @Test
    public void emptyResults() throws Exception {
        // No brand in category 2 matches sony, and that still comes back as a successful empty
        // list.
        assertEquals(0, list(run(BrandController.brandListControl, cb -> new BrandController().loadBrands(2, "sony", cb))).size());
        // an unknown lineup is reported as the server's failure and stores nothing
        assertEquals(0, save(8, 999).code);
        assertTrue(LineupController.instance().getChannelMap().isEmpty());
        assertTrue(LineupController.instance().getChannelList(999).isEmpty());
        // A search in lineup 999, which was never stored, still succeeds with an empty list, while
        // an unknown channel id gives code 0 and null data.
        TaskResult r = run(ProgramController.programSearch, cb -> new ProgramController().searchPrograms(999, "news", cb));
        assertTrue(((SearchDataList) r.data).list.isEmpty());
        r = run(ChannelController.channelById, cb -> new ChannelController().loadChannel(99, cb));
        assertEquals(0, r.code);
        assertNull(r.data);
    }
}
