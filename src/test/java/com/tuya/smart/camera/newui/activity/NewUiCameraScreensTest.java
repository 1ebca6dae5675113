/*
 * Robolectric tests cover several camera settings screens: PTZ cruise settings with their mode and
 * time pickers, doorbell chime pairing, the chime type picker and the battery low-power threshold.
 * Each screen is driven by dps on a device added to DeviceStore. Helpers build a device from key
 * and value pairs, open an activity, click and idle, and find a list row by its tag after forcing
 * a layout. Tests check both the screen's text and the dps map of the bean they created, so
 * published changes are read back from that same bean. setUp and tearDown remove the camera
 * instances for all four device ids.
 */
package com.tuya.smart.camera.newui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.camerasdk.event.CameraEventSender;
import com.tuya.smart.camera.newui.fragment.TimeChooseDialogFragment;
import com.tuya.smart.camera.newui.presenter.CameraElectricPresenter;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class NewUiCameraScreensTest {
    /**
     * Every device id used here must be listed, because cleanup only removes camera instances for
     * these ids.
     */
    private static final String[] DEVICES = {"ptz1", "door1", "batt1", "bell1"};

    @Before
    public void setUp() {
        // Runs the same cleanup before a test as after it, so the store reset starts with no
        // camera instances for these ids.
        tearDown();
        DeviceStore.reset();
    }

    @After
    public void tearDown() {
        for (String devId : DEVICES) {
            TuyaCameraSDK.destroyCameraInstance(devId);
        }
    }

    /**
     * Takes alternating String keys and values, for example ("184", 20), which gives {"184": 20}.
     * An odd number of arguments throws on the last key. The bean is online, not shared, added to
     * the store and returned.
     */
    private static DeviceBean device(String devId, Object... dps) {
        DeviceBean bean = new DeviceBean();
        bean.setDevId(devId);
        bean.setIsOnline(true);
        bean.setIsShare(false);
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < dps.length; i += 2) {
            map.put((String) dps[i], dps[i + 1]);
        }
        bean.setDps(map);
        DeviceStore.getInstance().addDevice(bean);
        return bean;
    }

    /**
     * Seeds six cruise dps with the given mode under "175". With "176" at "1", the time label
     * comes from "177", so 22:00 and 06:00 show as "22:00-06:00 (next day)".
     */
    private static DeviceBean ptz(String mode) {
        return device("ptz1", "170", false, "107", false, "174", true, "175", mode, "176", "1",
                "177", "{\"t_start\":\"22:00\",\"t_end\":\"06:00\"}");
    }

    /**
     * Builds the activity to the resumed state, then idles once so work posted during setup has
     * run before assertions.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The device id is passed under "extra_camera_uuid", the extra that these screens are launched
     * with here.
     */
    private static Intent intent(Class<?> type, String devId) {
        return new Intent(RuntimeEnvironment.getApplication(), type).putExtra("extra_camera_uuid", devId);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static int visibility(Activity activity, int id) {
        return activity.findViewById(id).getVisibility();
    }

    /**
     * Forces a measure and a layout at 480 by 2000 pixels so the RecyclerView creates its child
     * views, then returns the first child whose tag equals key. It returns null when no laid-out
     * child has that tag.
     */
    private static View row(Activity activity, int listId, String key) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (key.equals(list.getChildAt(i).getTag())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void cruiseSettingsPublishSwitchesOpenPickersAndRefreshOnResult() {
        // Mode "0" shows as "Full cruise", and the screen is told there are three memory points.
        DeviceBean bean = ptz("0");
        CameraCruiseActivity activity = open(CameraCruiseActivity.class,
                intent(CameraCruiseActivity.class, "ptz1").putExtra("collection_point_count", 3));
        assertEquals("Full cruise", text(activity, R.id.cruise_model_set));
        assertEquals("22:00-06:00 (next day)", text(activity, R.id.cruise_time_set));

        // Both switches start false, so each click must publish true for its dp.
        click(activity, R.id.humanoid_filter_switch);
        click(activity, R.id.moving_track_switch);
        assertEquals(true, bean.getDps().get("170"));
        assertEquals(true, bean.getDps().get("107"));
        assertTrue(((android.widget.Switch) activity.findViewById(R.id.humanoid_filter_switch)).isChecked());

        // The mode row starts the picker for a result and passes the point count under the
        // picker's own extra name, collectionPointCount.
        click(activity, R.id.cruise_panorama);
        Intent mode = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CameraCruiseModelActivity.class.getName(), mode.getComponent().getClassName());
        assertEquals(3, mode.getIntExtra("collectionPointCount", 0));
        click(activity, R.id.cruise_time);
        assertEquals(CameraCruiseTimeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());

        // The dps are changed directly before the results arrive, so the labels can only update by
        // rereading the device.
        bean.getDps().put("175", "1");
        bean.getDps().put("176", "0");
        // Even a cancelled result makes the screen refresh its mode label from dps.
        shadowOf(activity).receiveResult(mode, Activity.RESULT_CANCELED, new Intent());
        assertEquals("Memory point cruise", text(activity, R.id.cruise_model_set));
        // The recorded intent is pointed at the time picker so the second result matches the time
        // request rather than the mode request.
        shadowOf(activity).receiveResult(mode.setClass(activity, CameraCruiseTimeActivity.class), Activity.RESULT_CANCELED, new Intent());
        assertEquals("All day", text(activity, R.id.cruise_time_set));

        // With the device offline, the cruise switch fails with a toast and "174" keeps its value
        // of true.
        bean.setIsOnline(false);
        click(activity, R.id.cruise_switch);
        assertEquals("Failed", ShadowToast.getTextOfLatestToast());
        assertEquals(true, bean.getDps().get("174"));
    }

    @Test
    public void memoryCruiseRefusedWithFewerThanTwoPoints() {
        // Starts in memory mode ("1") but with only one memory point.
        DeviceBean bean = ptz("1");
        CameraCruiseActivity activity = open(CameraCruiseActivity.class,
                intent(CameraCruiseActivity.class, "ptz1").putExtra("collection_point_count", 1));
        // Clears earlier toasts so the latest toast must come from this click.
        ShadowToast.reset();
        click(activity, R.id.cruise_panorama);
        assertEquals("Memory cruise needs at least two memory points", ShadowToast.getTextOfLatestToast());
        // No picker is started.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        // The saved mode is "0" and the label reads full cruise, so memory mode is not kept with a
        // single point.
        assertEquals("0", bean.getDps().get("175"));
        assertEquals("Full cruise", text(activity, R.id.cruise_model_set));

        CameraCruiseModelActivity picker = open(CameraCruiseModelActivity.class,
                intent(CameraCruiseModelActivity.class, "ptz1").putExtra("collectionPointCount", 1));
        ShadowToast.reset();
        // The picker refuses memory mode in the same way, and its tick stays on full cruise.
        click(picker, R.id.cruise_model_pre);
        assertEquals("Memory cruise needs at least two memory points", ShadowToast.getTextOfLatestToast());
        assertEquals("0", bean.getDps().get("175"));
        assertEquals(View.VISIBLE, visibility(picker, R.id.cruise_model_all_select));
    }

    @Test
    public void modePickerTickFollowsSavedMode() {
        DeviceBean bean = ptz("0");
        // The settings screen stays open under the picker so the test can check that it follows
        // the change.
        CameraCruiseActivity settings = open(CameraCruiseActivity.class,
                intent(CameraCruiseActivity.class, "ptz1").putExtra("collection_point_count", 2));
        CameraCruiseModelActivity picker = open(CameraCruiseModelActivity.class,
                intent(CameraCruiseModelActivity.class, "ptz1").putExtra("collectionPointCount", 2));
        assertEquals(View.VISIBLE, visibility(picker, R.id.cruise_model_all_select));
        click(picker, R.id.cruise_model_pre);
        assertEquals("1", bean.getDps().get("175"));
        assertEquals(View.VISIBLE, visibility(picker, R.id.cruise_model_pre_select));
        assertEquals(View.GONE, visibility(picker, R.id.cruise_model_all_select));
        // The settings label updated without any result being delivered, only from the device
        // change the picker published.
        assertEquals("Memory point cruise", text(settings, R.id.cruise_model_set));
    }

    @Test
    public void cruiseTimeWithoutEndOrColonLeavesLabel() {
        // The time value has only a start with no colon and no end, while "176" still says "1".
        ptz("0").getDps().put("177", "{\"t_start\":\"2200\"}");
        CameraCruiseActivity activity = open(CameraCruiseActivity.class, intent(CameraCruiseActivity.class, "ptz1"));
        assertEquals("", text(activity, R.id.cruise_time_set));
    }

    @Test
    public void closedScreensStopListeningToTheDevice() {
        ptz("0");
        device("door1", "181", "1");
        // Reads the private static LISTENERS list by reflection so the registration count can be
        // compared before and after.
        List<?> listeners = ReflectionHelpers.getStaticField(CameraEventSender.class, "LISTENERS");
        int before = listeners.size();
        ActivityController<CameraCruiseActivity> cruise = Robolectric.buildActivity(CameraCruiseActivity.class,
                intent(CameraCruiseActivity.class, "ptz1")).setup();
        ActivityController<CameraDoorBellRingActivity> ring = Robolectric.buildActivity(CameraDoorBellRingActivity.class,
                CameraDoorBellRingActivity.gotoCameraDoorBellRingActivity("door1", RuntimeEnvironment.getApplication())).setup();
        // Destroying both screens must leave exactly as many listeners as there were before they
        // were built.
        cruise.destroy();
        ring.destroy();
        assertEquals(before, listeners.size());
    }

    @Test
    public void timePickerSendsAllDayOrChosenRange() {
        DeviceBean bean = ptz("0");
        CameraCruiseTimeActivity activity = open(CameraCruiseTimeActivity.class, intent(CameraCruiseTimeActivity.class, "ptz1"));
        assertEquals("Cruise time", text(activity, R.id.toolbar_title));
        // "176" is "1" in ptz(), so the pre-set option starts ticked.
        assertEquals(View.VISIBLE, visibility(activity, R.id.cruise_model_pre_select));
        click(activity, R.id.cruise_model_all);
        assertEquals("0", bean.getDps().get("176"));

        click(activity, R.id.cruise_model_pre);
        TimeChooseDialogFragment dialog = (TimeChooseDialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("timeChooseDialogFragment");
        // Feeds the chosen times straight to the dialog instead of turning its wheels.
        dialog.onChange("08:30", "17:45");
        ((AlertDialog) dialog.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Confirming publishes "1" and a JSON time value with the chosen start and end.
        assertEquals("1", bean.getDps().get("176"));
        assertEquals("08:30", JSON.parseObject((String) bean.getDps().get("177")).getString("t_start"));
        assertEquals("17:45", JSON.parseObject((String) bean.getDps().get("177")).getString("t_end"));
    }

    @Test
    public void doorBellRingPairsThenChangesTuneVolumeAndRemoves() {
        // "181" is "0", so the ring is unpaired and its list is hidden.
        DeviceBean bean = device("door1", "181", "0", "182", "1", "183", 50);
        CameraDoorBellRingActivity activity = open(CameraDoorBellRingActivity.class,
                CameraDoorBellRingActivity.gotoCameraDoorBellRingActivity("door1", RuntimeEnvironment.getApplication()));
        assertEquals(View.GONE, visibility(activity, R.id.rv_ring));
        click(activity, R.id.btn_do_match_ring);
        assertEquals("1", bean.getDps().get("181"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.rv_ring));
        assertEquals(View.GONE, visibility(activity, R.id.btn_do_match_ring));

        // Rows are found again after each change because the list rebinds its views.
        row(activity, R.id.rv_ring, "ring_sounds_3").performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("3", bean.getDps().get("182"));
        // The chosen sound's row shows its icon.
        assertEquals(View.VISIBLE, row(activity, R.id.rv_ring, "ring_sounds_3").findViewById(R.id.iv_item_icon).getVisibility());

        SeekBar volume = (SeekBar) row(activity, R.id.rv_ring, "ring_volume").findViewById(R.id.sb_item_seek);
        // setProgress alone does not end a drag, so onStopTrackingTouch is called to trigger the
        // publish.
        volume.setProgress(80);
        shadowOf(volume).getOnSeekBarChangeListener().onStopTrackingTouch(volume);
        ShadowLooper.idleMainLooper();
        // The volume is published as the Integer 80, matching the Integer 50 it was seeded with.
        assertEquals(80, bean.getDps().get("183"));
        assertEquals("80", ((TextView) row(activity, R.id.rv_ring, "ring_volume").findViewById(R.id.tv_item_title)).getText());

        row(activity, R.id.rv_ring, "ring_remove").performClick();
        ShadowLooper.idleMainLooper();
        // Removing sets "181" back to "0" and the unpaired layout returns.
        assertEquals("0", bean.getDps().get("181"));
        assertEquals(View.VISIBLE, visibility(activity, R.id.btn_do_match_ring));
        assertEquals(View.GONE, visibility(activity, R.id.rv_ring));
    }

    @Test
    public void newerChimePickerPublishesChoice() {
        // A plain activity is used as the caller so the chime picker can be started through its
        // static starter with request code 7.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        SelectBellTypeActivity.gotoSelectBellTypeActivity("bell1", caller, 7);
        SelectBellTypeActivity activity = open(SelectBellTypeActivity.class,
                shadowOf(caller).getNextStartedActivityForResult().intent);
        click(activity, R.id.digital_layout);
        // Choosing digital shows the run-time row.
        assertEquals(View.VISIBLE, visibility(activity, R.id.rl_chime_run_time));
        click(activity, R.id.bt_chime_finish);
        assertEquals("2", DeviceStore.getInstance().getDeviceBean("bell1").getDps().get("165"));
        // Finishing publishes "2" for digital and closes the picker.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void electricScreenSendsThresholdFromDialog() {
        DeviceBean bean = device("batt1", "184", 20);
        CameraElectricActivity activity = open(CameraElectricActivity.class, intent(CameraElectricActivity.class, "batt1"));
        View row = row(activity, R.id.rv_base_list, "electric_low_power");
        // The row's subtitle is the threshold followed by "%".
        assertEquals("20%", ((TextView) row.findViewById(R.id.tv_item_sub)).getText());
        row.performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        ((SeekBar) shadowOf(dialog).getView()).setProgress(15);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // Bar progress 15 is saved as 25, so the bar does not hold the percentage itself.
        assertEquals(25, bean.getDps().get("184"));
        assertTrue(!dialog.isShowing());
        assertEquals("25%", ((TextView) row(activity, R.id.rv_base_list, "electric_low_power").findViewById(R.id.tv_item_sub)).getText());
    }

    @Test
    public void electricThresholdKeptWithin10And50() {
        DeviceBean bean = device("batt1", "184", 20);
        CameraElectricActivity activity = open(CameraElectricActivity.class, intent(CameraElectricActivity.class, "batt1"));
        // A presenter is built directly, with the activity passed for both of its first two
        // arguments, so the clamping can be checked without the dialog.
        CameraElectricPresenter presenter = new CameraElectricPresenter(activity, activity, "batt1");
        presenter.setElectricLowPowerLevelValue(5);
        // Values are clamped to the range 10 to 50: 5 becomes 10 and 60 becomes 50.
        assertEquals(10, presenter.getElectricLowPowerLevelValue());
        presenter.setElectricLowPowerLevelValue(60);
        assertEquals(50, presenter.getElectricLowPowerLevelValue());
        presenter.putElectricLowPowerLevelValue();
        ShadowLooper.idleMainLooper();
        // The clamped 50, not the 60 that was asked for, is what gets published.
        assertEquals(50, bean.getDps().get("184"));
    }
}
