/*
 * Robolectric tests run BleBusinessApi through a full BLE onboarding against the in-memory Cloud
 * and DeviceStore. They also check that BleConfigSender reports pairing steps to whatever
 * BleConfigService is registered. Each asynchronous API call gets a Box listener. Box.get idles
 * the main looper so posted callbacks run, then fails if an error came back. The onboarding steps
 * must run in order, because later calls use the devId returned by registration and the token from
 * the activation config.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.network.BleStatApis;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.android.network.http.BusinessResponse;
import com.tuya.smart.ble.SingleBleServiceImpl;
import com.tuya.smart.ble.api.BleConfigService;
import com.tuya.smart.ble.bean.BLEActiveBean;
import com.tuya.smart.ble.bean.BLEConfigExBean;
import com.tuya.smart.ble.bean.BLERegisterBean;
import com.tuya.smart.ble.bean.BLEScanDevBean;
import com.tuya.smart.ble.bean.BLEUpgradeInfoBean;
import com.tuya.smart.home.sdk.DeviceStore;
import com.tuya.smart.interior.config.bean.ConfigDevResp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class BleBusinessApiTest {

    /**
     * Captures the result or error code of one Business call. A second callback would overwrite
     * the first.
     */
    static class Box<T> implements Business.ResultListener<T> {
        T value;
        String error;

        @Override
        public void onFailure(BusinessResponse response, T bizResult, String apiName) {
            error = response.getErrorCode();
        }

        @Override
        public void onSuccess(BusinessResponse response, T bizResult, String apiName) {
            value = bizResult;
        }

        /**
         * Callbacks arrive through the main looper, so value stays null until the looper is idled.
         * A reported error code fails the test here instead of returning null.
         */
        T get() {
            ShadowLooper.idleMainLooper();
            assertNull(error);
            return value;
        }
    }

    @Test
    public void onboardsAndReports() {
        // Both stores are static and shared by every test, so they are cleared first.
        Cloud.reset();
        DeviceStore.reset();
        BleBusinessApi api = new BleBusinessApi();
        Box<BLEConfigExBean> config = new Box<>();
        api.getActivationConfig("uuid9", "pk1", config);
        // A uuid the cloud has not seen is not registered. The token in config.value is reused
        // below to list the devices.
        assertFalse(config.get().registered);

        Box<BLERegisterBean> reg = new Box<>();
        api.registerDevice("uuid9", "secret", "pk1", "DC:00:00:00:00:09", reg);
        String devId = reg.get().devId;
        JSONObject stored = BleStatApis.table("bleDevices").get("uuid9");
        // The stored record keeps the key only as MD5Util.md5AsBase64For16 of "secret". The
        // serialized cloud state must not contain the plain secret anywhere.
        assertEquals(MD5Util.md5AsBase64For16("secret"), stored.getString("encryptedAuthKey"));
        assertFalse(JSON.toJSONString(Cloud.STATE).contains("secret"));

        Box<BLEActiveBean> active = new Box<>();
        api.activateDevice(devId, "secret", "pk1", "2.0", "1.0", active);
        assertEquals("uuid9", active.get().uuid);
        Box<Boolean> bound = new Box<>();
        api.getBindStatus("uuid9", "x", bound);
        assertTrue(bound.get());
        Box<ConfigDevResp> list = new Box<>();
        api.getDeviceListByToken(config.value.token, list);
        // The token from the first activation config lists the device that was registered
        // afterwards.
        assertEquals(devId, list.get().successDevices.get(0).getDevId());

        Box<Boolean> dp = new Box<>();
        api.reportDp(devId, "{\"1\":true}", dp);
        assertTrue(dp.get());
        // A reported dp is also applied to the local DeviceBean, so dp "1" reads back as true.
        assertEquals(true, DeviceStore.getInstance().getDeviceBean(devId).getDps().get("1"));
        Box<Boolean> batch = new Box<>();
        // The batch is a JSON array whose dps field is itself a JSON string, hence the double
        // escaping. One entry adds exactly one history row.
        api.reportBatchDps(devId, devId, "[{\"dpsTime\":\"5\",\"dps\":\"{\\\"1\\\":false}\"}]", batch);
        assertTrue(batch.get());
        assertEquals(1, BleStatApis.list("dpHistory:" + devId).size());

        Box<Boolean> update = new Box<>();
        api.updateDevice(devId, "1.0.0", "2.0", update);
        assertTrue(update.get());
        // Seeds a 1.1.0 firmware row for pk1, newer than the 1.0.0 the device reported in
        // updateDevice. The test expects upgradeStatus 1 for that case.
        BleStatApis.table("firmware").put("pk1", JSON.parseObject("{\"version\":\"1.1.0\",\"url\":\"fw-1.1.0.bin\"}"));
        Box<BLEUpgradeInfoBean> upgrade = new Box<>();
        api.getUpgradeInfo(devId, devId, "pk1", upgrade);
        assertEquals("1.0.0", upgrade.get().currentVersion);
        assertEquals(1, upgrade.value.upgradeStatus);
    }

    @Test
    public void reportsPairingToConfigService() {
        BleConfigSender sender = new BleConfigSender();
        sender.reportConfigStep("u1", "g1", "d1"); // no service registered: nothing to report to
        SingleBleServiceImpl service = new SingleBleServiceImpl();
        AppServices.registerService(BleConfigService.class.getName(), service);
        BLEScanDevBean dev = new BLEScanDevBean();
        dev.isTuyaDevice = true;
        dev.devUuId = "u1";
        dev.deviceName = "Lock";
        dev.productId = "pk1";
        sender.updateScanDevice(dev);
        sender.reportConfigStep("u1", "g1", "d1");
        sender.reportConfigResult("u1", "g1", "d1", "ok");
        // Unregisters the service so later tests see none. The assertions below read the service
        // object kept in the local variable.
        AppServices.registerService(BleConfigService.class.getName(), null);
        assertEquals("Lock", service.devices.get("u1").getString("name"));
        // Expected entries join the arguments with '|': step 1 comes from reportConfigStep and
        // step 2 from reportConfigResult, ending in its "ok". The earlier call made without a
        // service adds nothing.
        assertEquals(Arrays.asList("u1|g1|1|d1|", "u1|g1|2|d1|ok"), service.process);
    }
}
