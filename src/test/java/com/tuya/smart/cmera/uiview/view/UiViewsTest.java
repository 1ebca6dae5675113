/*
 * Adds camera UI views to a vertical layout in a visible activity, with native graphics so real
 * PNGs can be written and decoded. PhotoLayout is expected to show a picture and caption, then
 * become GONE after about three seconds. SETimerPicker should report start and end as HH:mm when a
 * wheel changes. RecyclerViewHeader clamps negative visible heights to zero and has a real height
 * of 60 dp. TabItem takes its text from android:text.
 */
package com.tuya.smart.cmera.uiview.view;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.cmera.uiview.R;
import com.tuya.smart.uispecs.component.NumberPicker;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UiViewsTest {

    /**
     * Field initialisers run for each test instance, so every test gets a fresh activity and root.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
    private final LinearLayout root = new LinearLayout(activity);

    {
        root.setOrientation(LinearLayout.VERTICAL);
        activity.setContentView(root);
    }

    @Test
    public void photoLayoutFadesOut() throws Exception {
        // A real PNG file gives the image loader something to decode.
        File picture = new File(activity.getCacheDir(), "snap.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ShadowChoreographer.setPaused(true); // frames wait for the clock, so the fade runs in time
        PhotoLayout photo = new PhotoLayout(activity);
        root.addView(photo);
        photo.loadImage(picture.getPath(), "Saved to album");
        assertEquals("Saved to album", ((TextView) photo.findViewById(R.id.camera_photo_tv)).getText().toString());
        SimpleDraweeView view = photo.findViewById(R.id.camera_photo_sdv);
        // The image arrives asynchronously, so this polls up to 300 times 10 ms apart, about 3 s,
        // idling the looper to deliver the result.
        for (int i = 0; i < 300 && !view.getHierarchy().hasImage(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(view.getHierarchy().hasImage());
        assertEquals(View.VISIBLE, photo.getVisibility());
        // Advancing 3100 ms of looper time gets past the fade, after which the layout should be
        // gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(View.GONE, photo.getVisibility());
    }

    @Test
    public void timerPickerReportsHHmm() {
        SETimerPicker picker = new SETimerPicker(activity, null);
        root.addView(picker);
        final List<String> got = new ArrayList<>();
        picker.setOnTimePickerChangeListener((start, end) -> got.add(start + "-" + end));
        picker.setStartEndTime("08:00", "20:30");
        NumberPicker startHour = picker.findViewById(R.id.start_hour);
        NumberPicker endMinute = picker.findViewById(R.id.end_minute);
        // setValue does not call the change listener, so the test calls the listener held by the
        // shadow itself, with old and new values.
        startHour.setValue(9);
        ((ShadowNumberPicker) shadowOf(startHour)).getOnValueChangeListener().onValueChange(startHour, 8, 9);
        endMinute.setValue(5);
        ((ShadowNumberPicker) shadowOf(endMinute)).getOnValueChangeListener().onValueChange(endMinute, 30, 5);
        // Each change reports both times, zero padded: start hour 8 to 9 gives 09:00-20:30, then
        // end minute 30 to 5 gives 20:05.
        assertEquals("[09:00-20:30, 09:00-20:05]", got.toString());

        // a picker made in code has its wheels too
        SETimerPicker other = new SETimerPicker(activity);
        other.setStartEndTime("10:00", "11:15");
        // 11:15 puts the end minute wheel at 15.
        assertEquals(15, ((NumberPicker) other.findViewById(R.id.end_minute)).getValue());
    }

    @Test
    public void headerAndTabItem() {
        RecyclerViewHeader header = new RecyclerViewHeader(activity);
        root.addView(header);
        // A negative visible height is expected to clamp to 0.
        header.setVisibleHeight(-20);
        assertEquals(0, header.getVisibleHeight());
        header.setVisibleHeight(30);
        assertEquals(30, header.getVisibleHeight());
        // The real height is 60 dp in pixels, rounded, e.g. 90 at density 1.5.
        assertEquals(Math.round(60 * activity.getResources().getDisplayMetrics().density), header.getRealityHeight());

        // An attribute set built with Robolectric supplies android:text the way layout XML would.
        TabItem tab = new TabItem(activity, Robolectric.buildAttributeSet()
                .addAttribute(android.R.attr.text, "Playback").build());
        root.addView(tab);
        // mText is read straight from the field.
        assertEquals("Playback", tab.mText.toString());
    }
}
