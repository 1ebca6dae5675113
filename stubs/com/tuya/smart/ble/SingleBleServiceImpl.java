// Stand-in for the maker's BLE pairing service: keeps the scanned devices it is told of (by uuid) and
// every pairing progress report, in order.
package com.tuya.smart.ble;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.ble.api.BleConfigService;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SingleBleServiceImpl extends BleConfigService {
    public final Map<String, JSONObject> devices = new LinkedHashMap<>();
    public final List<String> process = new ArrayList<>();

    public static String generateScanDevData(String devUuId, String deviceName, String productId, int deviceType) {
        JSONObject data = new JSONObject();
        data.put("uuid", devUuId);
        data.put("name", deviceName);
        data.put("productId", productId);
        data.put("deviceType", deviceType);
        return data.toJSONString();
    }

    @Override
    public void updateDeviceInfo(String data) {
        JSONObject device = JSON.parseObject(data);
        devices.put(device.getString("uuid"), device);
    }

    @Override
    public void sendConfigProcess(String uuid, String gwId, int step, String devId, String result) {
        process.add(uuid + "|" + gwId + "|" + step + "|" + devId + "|" + result);
    }
}
