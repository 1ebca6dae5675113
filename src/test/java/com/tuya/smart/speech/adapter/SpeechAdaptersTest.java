/*
 * Binds the speech adapters to a RecyclerView in a visible activity and reads the bound rows back.
 * TipsAdapter is expected to wrap each tip in double quotes. GuideAdapter should put a bean's
 * phrases one per line, each quoted, with empty ones left out, and show the bean's picture when it
 * has a url. The last check rebinds beans without a url and expects no picture in any row.
 */
package com.tuya.smart.speech.adapter;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.bean.DicBean;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SpeechAdaptersTest {

    /**
     * Each call makes its own activity and sets the list as its content, so the list is laid out
     * and its rows are created.
     */
    private static RecyclerView list(RecyclerView.Adapter<?> adapter) {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        RecyclerView rv = new RecyclerView(activity);
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setAdapter(adapter);
        activity.setContentView(rv);
        return rv;
    }

    /**
     * Idles first so pending adapter updates are laid out. row is a child index, which equals the
     * adapter position only while the list is unscrolled.
     */
    private static String text(RecyclerView rv, int row, int id) {
        ShadowLooper.idleMainLooper();
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void tipsAdapter() {
        TipsAdapter adapter = new TipsAdapter();
        RecyclerView rv = list(adapter);
        adapter.setTips(Arrays.asList("Turn on the light", "Play music"));
        // Row 1 is the second tip, shown inside quotes.
        assertEquals("\"Play music\"", text(rv, 1, R.id.tvTip));
        assertEquals(2, rv.getChildCount());
    }

    @Test
    public void guideAdapter() throws Exception {
        DicBean plain = new DicBean();
        // The empty middle phrase is expected to be dropped, leaving two quoted lines joined by a
        // newline.
        plain.setDics(Arrays.asList("Good morning", "", "Open the curtain"));
        DicBean pictured = new DicBean();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "guide.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // A file uri makes the image load from local disk.
        pictured.setUrl(Uri.fromFile(picture).toString());
        pictured.setDics(Arrays.asList("Set an alarm"));
        GuideAdapter adapter = new GuideAdapter();
        RecyclerView rv = list(adapter);
        adapter.setData(Arrays.asList(plain, pictured));
        assertEquals("\"Good morning\"\n\"Open the curtain\"", text(rv, 0, R.id.tvGuideTips));
        assertEquals("\"Set an alarm\"", text(rv, 1, R.id.tvGuideTips));
        SimpleDraweeView icon = rv.getChildAt(1).findViewById(R.id.ivIcon);
        // The picture loads asynchronously, so this polls up to 300 times 10 ms apart while idling
        // the looper.
        for (int i = 0; i < 300 && !icon.getHierarchy().hasImage(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(icon.getHierarchy().hasImage());
        // rows without a picture show none, whichever holder they get
        adapter.setData(Arrays.asList(plain, plain));
        ShadowLooper.idleMainLooper();
        // Checks every laid-out row, not one fixed position.
        for (int i = 0; i < rv.getChildCount(); i++) {
            assertFalse(((SimpleDraweeView) rv.getChildAt(i).findViewById(R.id.ivIcon)).getHierarchy().hasImage());
        }
    }
}
