/*
 * Covers three utilities. The play mode history keeps only the three latest modes, newest at index
 * 0. The home listener turns system-dialog close broadcasts into callbacks by their reason extra.
 * The endless scroll listener calls onLoadMore once when a 40-row list is scrolled to its end.
 */
package com.tuya.smart.camera.utils;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.tuya.smart.camera.camerasdk.p2p.ICameraP2P.PLAYMODE;
import com.tuya.smart.speech.adapter.TipsAdapter;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class CameraUtilsTest {

    @Test
    public void playModesKeepThreeMostRecent() {
        for (PLAYMODE mode : new PLAYMODE[]{PLAYMODE.LIVE, PLAYMODE.PLAYBACK, PLAYMODE.CLOUD, PLAYMODE.VIDEO, PLAYMODE.PLAYBACK}) {
            PlayModeUtils.insertValue(mode, 0);
        }
        // After inserting LIVE, PLAYBACK, CLOUD, VIDEO, PLAYBACK, the expected order is PLAYBACK,
        // VIDEO, CLOUD: LIVE and the first PLAYBACK are pushed out and repeats are kept.
        assertEquals(PLAYMODE.PLAYBACK, PlayModeUtils.getPlayMode(0));
        assertEquals(PLAYMODE.VIDEO, PlayModeUtils.getPlayMode(1));
        assertEquals(PLAYMODE.CLOUD, PlayModeUtils.getPlayMode(2));
    }

    @Test
    public void homeListener() {
        final List<String> got = new ArrayList<>();
        HomeListener listener = new HomeListener(RuntimeEnvironment.getApplication());
        listener.setInterface(new HomeListener.KeyFun() {
            public void home() { got.add("home"); }
            public void recent() { got.add("recent"); }
            public void longHome() { got.add("longHome"); }
        });
        listener.startListen();
        // Four reasons but three callbacks are expected: homekey maps to home, recentapps to
        // recent, assist to longHome, and "other" to nothing.
        for (String reason : new String[]{"homekey", "recentapps", "assist", "other"}) {
            RuntimeEnvironment.getApplication().sendBroadcast(
                    new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", reason));
        }
        // Broadcasts are delivered on the main looper, so it is idled before stopListen.
        ShadowLooper.idleMainLooper();
        listener.stopListen();
        assertEquals("[home, recent, longHome]", got.toString());
    }

    @Test
    public void loadsMoreAtListEnd() {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        TipsAdapter tips = new TipsAdapter();
        tips.setTips(Collections.nCopies(40, "row"));
        rv.setAdapter(tips);
        activity.setContentView(rv);
        final int[] loads = new int[1];
        rv.addOnScrollListener(new EndlessRecyclerOnScrollListener() {
            public void onLoadMore() { loads[0]++; }
        });
        // Lays the list out first, so the scroll listener sees the move from the top to the last
        // row.
        ShadowLooper.idleMainLooper();
        rv.smoothScrollToPosition(39);
        ShadowLooper.idleMainLooper();
        // Reaching the end once is expected to ask for more exactly once.
        assertEquals(1, loads[0]);
    }
}
