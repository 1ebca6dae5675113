/*
 * Forwards Bluetooth configuration progress to a BleConfigService looked up by class name from
 * AppServices. Every method fetches the service again and returns silently when none is
 * registered.
 */
package unnamed;

import com.tuya.smart.ble.SingleBleServiceImpl;
import com.tuya.smart.ble.api.BleConfigService;
import com.tuya.smart.ble.bean.BLEScanDevBean;

public class BleConfigSender {


    /**
     * Devices whose isTuyaDevice flag is false are skipped; the rest are encoded by
     * SingleBleServiceImpl.generateScanDevData and passed on.
     */
    public void updateScanDevice(BLEScanDevBean dev) {
        BleConfigService ble = (BleConfigService) AppServices.getInstance().getService(BleConfigService.class.getName());
        if (ble == null) return;
        if (!dev.isTuyaDevice) return;
        String bleData = SingleBleServiceImpl.generateScanDevData(dev.devUuId, dev.deviceName, dev.productId, dev.deviceType);
        ble.updateDeviceInfo(bleData);
    }

    /**
     * Sends step 1 with an empty result string.
     */
    public void reportConfigStep(String uuid, String gwId, String devId) {
        BleConfigService ble = (BleConfigService) AppServices.getInstance().getService(BleConfigService.class.getName());
        if (ble == null) return;
        ble.sendConfigProcess(uuid, gwId, 1, devId, "");
    }

    public void reportConfigResult(String uuid, String gwId, String devId, String result) {
        BleConfigService ble = (BleConfigService) AppServices.getInstance().getService(BleConfigService.class.getName());
        if (ble == null) return;
        // Step value 2 marks a result report.
        ble.sendConfigProcess(uuid, gwId, 2, devId, result);
    }


}
