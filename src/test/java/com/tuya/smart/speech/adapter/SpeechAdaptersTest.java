package com.tuya.smart.speech.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.bean.DicBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class SpeechAdaptersTest {

    private static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.setupActivity(Activity.class);
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        return rv;
    }

    private static String text(RecyclerView rv, int row, int id) {
        ShadowLooper.idleMainLooper();
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tipsAdapter() {
        TipsAdapter adapter = new TipsAdapter();
        RecyclerView rv = list(adapter);
        adapter.setTips(Arrays.asList("Turn on the light", "Play music"));
        assertEquals("\"Play music\"", text(rv, 1, R.id.tvTip));
        assertEquals(2, rv.getChildCount());
    }

    @Test
    public void guideAdapter() {
        DicBean plain = new DicBean();
        plain.setDics(Arrays.asList("Good morning", "", "Open the curtain"));
        DicBean pictured = new DicBean();
        pictured.setUrl("res:///" + R.drawable.speech_mic_logo);
        pictured.setDics(Arrays.asList("Set an alarm"));
        GuideAdapter adapter = new GuideAdapter();
        RecyclerView rv = list(adapter);
        adapter.setData(Arrays.asList(plain, pictured));
        assertEquals("\"Good morning\"\n\"Open the curtain\"", text(rv, 0, R.id.tvGuideTips));
        assertEquals("\"Set an alarm\"", text(rv, 1, R.id.tvGuideTips));
        assertNotNull(((SimpleDraweeView) rv.getChildAt(1).findViewById(R.id.ivIcon)).getController());
    }
}
