// Stand-in for the maker's cloud, camera part: the firmware upgrade information of a device, kept
// in Cloud.STATE under "camera.firmware.<devId>" (a list of UpgradeInfoBean).
package com.tuya.smart.android.network;

import com.tuya.smart.home.sdk.DeviceStore;

public class CameraApis {

    static void install() {
        Cloud.register("camera.firmware.upgrade.info", "1.0", postData -> {
            String devId = (String) postData.get("devId");
            if (DeviceStore.getInstance().getDeviceBean(devId) == null) {
                throw new Cloud.CloudException("DEVICE_NOT_FOUND", "no device " + devId);
            }
            Object firmware = Cloud.STATE.get("camera.firmware." + devId);
            if (firmware == null) {
                throw new Cloud.CloudException("FIRMWARE_NOT_FOUND", "no firmware information for " + devId);
            }
            return firmware;
        });
    }
}
