/*
 * Wraps the server requests used to provision a Bluetooth device and report its data: fetching
 * activation config, registering, activating, checking bind status, fetching upgrade info,
 * updating versions, listing devices by token, and reporting data points. Each method builds an
 * ApiParams from an API name and version and adds its post fields. It then passes the params, the
 * class the response should be read as, and the caller's listener to the inherited asyncRequest.
 * No state is kept between calls, so the methods can be used in any order.
 */
package unnamed;

import android.util.Log;

import com.tuya.smart.android.base.ApiParams;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.common.utils.MD5Util;
import com.tuya.smart.android.common.utils.TyCommonUtil;
import com.tuya.smart.android.network.Business;
import com.tuya.smart.ble.bean.BLEActiveBean;
import com.tuya.smart.ble.bean.BLEConfigExBean;
import com.tuya.smart.ble.bean.BLERegisterBean;
import com.tuya.smart.ble.bean.BLEUpgradeInfoBean;
import com.tuya.smart.interior.config.bean.ConfigDevResp;

public class BleBusinessApi extends Business {

    public BleBusinessApi() {
    }

    /**
     * Requires a logged-in session and posts only the uuid and product key.
     */
    public void getActivationConfig(String uuid, String productKey, ResultListener<BLEConfigExBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.activation.config.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("uuid", uuid);
        apiParams.putPostData("productKey", productKey);

        asyncRequest(apiParams, BLEConfigExBean.class, listener);
    }

    /**
     * This is the only request here that does not call setSessionRequire; it attaches the group id
     * from HomeManager instead. The auth key is posted only as the result of md5AsBase64For16, not
     * in plain form.
     */
    public void registerDevice(String uuid, String authKey, String productKey, String mac, ResultListener<BLERegisterBean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.register", "1.0");
        apiParams.setGid(HomeManager.getInstance().getGid());
        apiParams.putPostData("uuid", uuid);
        apiParams.putPostData("encryptedAuthKey", MD5Util.md5AsBase64For16(authKey));
        apiParams.putPostData("productKey", productKey);
        apiParams.putPostData("mac", mac);
        apiParams.putPostData("ability", 5);

        asyncRequest(apiParams, BLERegisterBean.class, listener);
    }

    /**
     * Sets both the group id and the session requirement. The log line masks the auth key, and the
     * request sends only its hash. Besides the pv and sv versions it posts the value of
     * TyCommonUtil.getTimeZone() and bindUser set to true.
     */
    public void activateDevice(String virtualDevId, String authKey, String productKey, String pv, String sv, ResultListener<BLEActiveBean> listener) {
        L.d("BleActive", "bleActive() called with: virtualDevId = [" + virtualDevId + "], authKey = [***], productKey = [" + productKey + "], pv = [" + pv + "], sv = [" + sv + "]");
        ApiParams apiParams = new ApiParams("tuya.m.device.active", "1.0");
        apiParams.setGid(HomeManager.getInstance().getGid());
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", virtualDevId);
        apiParams.putPostData("encryptedAuthKey", MD5Util.md5AsBase64For16(authKey));
        apiParams.putPostData("productKey", productKey);
        apiParams.putPostData("pv", pv);
        apiParams.putPostData("sv", sv);
        apiParams.putPostData("ability", 5);
        apiParams.putPostData("timeZone", TyCommonUtil.getTimeZone());
        apiParams.putPostData("bindUser", true);

        asyncRequest(apiParams, BLEActiveBean.class, listener);
    }

    /**
     * Uses version 2.0 of the upgrade API, and the listener receives a BLEUpgradeInfoBean.
     */
    public void getUpgradeInfo(String devId, String gwId, String productKey, ResultListener<BLEUpgradeInfoBean> listener) {
        ApiParams apiParams = new ApiParams("s.m.upgrade.info", "2.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("gwId", gwId);
        apiParams.putPostData("productKey", productKey);

        asyncRequest(apiParams, BLEUpgradeInfoBean.class, listener);
    }


    /**
     * dps is posted as given, so the caller must already have serialized the data points to a
     * string; the listener receives a Boolean.
     */
    public void reportDp(String devId, String dps, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.dp.report", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("dps", dps);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * batchDps carries a JSON array string built by the caller, such as the batches of up to 100
     * entries sent by the channel controller.
     */
    public void reportBatchDps(String gwId, String devId, String dps, ResultListener<Boolean> listener){
        Log.d("Business", "bleBatchDpsReport() called with: gwId = [" + gwId + "], devId = [" + devId + "], dps = [" + dps + "], listener = [" + listener + "]");
        ApiParams apiParams = new ApiParams("tuya.m.device.dp.batchreport", "1.0");
        apiParams.setSessionRequire(true);

        apiParams.putPostData("devId", devId);
        apiParams.putPostData("gwId", gwId);
        apiParams.putPostData("batchDps", dps);

        asyncRequest(apiParams, Boolean.class, listener);
    }


    /**
     * Uses version 3.0, and the response is read as a ConfigDevResp.
     */
    public void getDeviceListByToken(String token, Business.ResultListener<ConfigDevResp> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.list.token", "3.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("token", token);
        asyncRequest(apiParams, ConfigDevResp.class, listener);
    }

    /**
     * encryptValue is forwarded unchanged alongside the uuid.
     */
    public void getBindStatus(String uuid, String encryptValue, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.bind.status.get", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("uuid", uuid);
        apiParams.putPostData("encryptValue", encryptValue);
        asyncRequest(apiParams, Boolean.class, listener);
    }

    /**
     * softVer and protocolVer are posted as strings exactly as passed in.
     */
    public void updateDevice(String devId, String softVer, String protocolVer, ResultListener<Boolean> listener) {
        ApiParams apiParams = new ApiParams("tuya.m.device.update", "1.0");
        apiParams.setSessionRequire(true);
        apiParams.putPostData("devId", devId);
        apiParams.putPostData("softVer", softVer);
        apiParams.putPostData("protocolVer", protocolVer);
        asyncRequest(apiParams, Boolean.class, listener);
    }


}
