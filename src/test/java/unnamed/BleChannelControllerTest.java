/*
 * Robolectric tests run BleChannelController's record transfer against the BleDevice registered
 * under MAC. setUp clears the cloud and device stores and adds DeviceBean ble1, whose uuid matches
 * the one in the record header. It then loads 150 encoded records into the device. transfer starts
 * the singleton controller and keeps idling the main looper until a listener result arrives or
 * about 5 seconds pass. Each test sets the device's fault flags before transfer, then checks the
 * result string, the frames the controller wrote and the dp history saved in the cloud.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONObject;
import com.inuker.bluetooth.library.BleDevice;
import com.tuya.smart.android.network.BleStatApis;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.ble.api.DataChannelListener;
import com.tuya.smart.ble.model.BLELinkModel;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.sdk.bean.DeviceBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.UUID;

@RunWith(RobolectricTestRunner.class)
public class BleChannelControllerTest {
    private static final String MAC = "DC:23:4D:00:11:22";
    private BleDevice device;
    private String result;
    /**
     * When true, transfer sends the end command right after starting.
     */
    private boolean stop;

    @Before
    public void setUp() {
        Cloud.reset();
        DeviceStore.reset();
        DeviceBean bean = new DeviceBean();
        bean.setDevId("ble1");
        bean.setUuid("uuid-ble1");
        DeviceStore.getInstance().addDevice(bean);
        BleDevice.reset();
        device = BleDevice.add(MAC);
        device.store(records(150));
    }

    /** Header (pid, uuid, ota, time dp 9; dps 9 time, 1 value filtered at 0x8000, 2 bool), then n records. */
    private static byte[] records(int n) {
        // Each text is written as a one-byte length followed by its ASCII bytes, ahead of the
        // fixed header bytes.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String text : new String[]{"pk1", "uuid-ble1", "1.0.0"}) {
            out.write(text.length());
            out.write(text.getBytes(), 0, text.length());
        }
        out.write(new byte[]{9, 3, 9, 2, 4, 0, 0, 0, 0, 1, 2, 2, (byte) 0x80, 0, 2, 1, 1, (byte) 0xFF}, 0, 18);
        for (int i = 0; i < n; i++) {
            // Each record is 7 bytes: a big-endian 4-byte time, a 2-byte value and a 1-byte flag.
            // Record 0 is time 1600000000, value -50, flag 0, and record 7 carries 0x8000 instead
            // of -43.
            byte[] rec = ByteBuffer.allocate(7).putInt(1600000000 + i * 60).putShort((short) (i == 7 ? 0x8000 : i - 50)).put((byte) (i % 2)).array();
            out.write(rec, 0, 7);
        }
        return out.toByteArray();
    }

    private void transfer() throws InterruptedException {
        BleChannelController controller = BleChannelController.getInstance();
        // The MAC matches the device added in setUp, and the UUIDs are random.
        controller.setLinkModel(new BLELinkModel(MAC, UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID(), UUID.randomUUID()));
        controller.startTransfer(new DataChannelListener() {
            @Override
            public void onSuccess(String s) {
                result = "ok:" + s;
            }

            @Override
            public void onFail(int code, String msg) {
                result = "fail:" + code;
            }
        });
        // Ending right after the start makes the device answer 0A and stop sending packets, so no
        // records are uploaded.
        if (stop) {
            controller.sendEndCommand();
        }
        // Device frames are posted rather than delivered inline, so the loop keeps idling the
        // looper. 500 rounds of 10 ms bound the wait near 5 s, after which result may still be
        // null.
        for (int i = 0; i < 500 && result == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    /**
     * Matches a written frame by its length and first two bytes only; any later bytes are not
     * compared.
     */
    private boolean wrote(int... frame) {
        for (byte[] w : device.written) {
            if (w.length == frame.length && w[0] == frame[0] && w[1] == frame[1]) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void transfersRecordsToCloud() throws Exception {
        transfer();
        assertEquals("ok:true", result);
        List<Object> history = BleStatApis.list("dpHistory:ble1");
        // 150 records become 150 history rows in record order. Row 0 is time 1600000000 with dp 1
        // = -50 and dp 2 = false.
        assertEquals(150, history.size());
        JSONObject first = (JSONObject) history.get(0);
        assertEquals("1600000000", first.getString("dpsTime"));
        assertEquals(-50, first.getJSONObject("dps").getIntValue("1"));
        assertEquals(false, first.getJSONObject("dps").getBoolean("2"));
        assertFalse(((JSONObject) history.get(7)).getJSONObject("dps").containsKey("1"));
        // The device clears its records only on an 08 frame whose second byte is 0. An empty store
        // therefore shows the controller sent that frame after the final check.
        assertEquals(0, device.records().length);
    }

    @Test
    public void badCrcFailsDataCheck() throws Exception {
        // Flips the first byte of packet 1 on the air, so its CRC-32 no longer matches the check
        // frame.
        device.corruptPacket = 1;
        transfer();
        // Besides failing, the controller wrote a two-byte 06 03 answer and an 08 02 frame. An 08
        // frame with a nonzero second byte keeps the device's records, and nothing reaches the
        // history.
        assertEquals("fail:264", result);
        assertTrue(wrote(6, 3) && wrote(8, 2));
        assertTrue(BleStatApis.list("dpHistory:ble1").isEmpty());
    }

    @Test
    public void wrongPacketIndexIsAnswered() throws Exception {
        // Packet 2's check frame carries index 3 instead of 2. The test only checks that a
        // two-byte 06 01 answer was written.
        device.wrongIndexPacket = 2;
        transfer();
        assertTrue(wrote(6, 1));
    }

    @Test
    public void endCommandStopsTransfer() throws Exception {
        stop = true;
        transfer();
        assertEquals("ok:stop success", result);
        assertTrue(BleStatApis.list("dpHistory:ble1").isEmpty());
    }

    @Test
    public void busyDeviceFails() throws Exception {
        // Busy makes the device answer the start command with status 2, which the listener
        // receives as code 260.
        device.busy = true;
        transfer();
        assertEquals("fail:260", result);
    }
}
