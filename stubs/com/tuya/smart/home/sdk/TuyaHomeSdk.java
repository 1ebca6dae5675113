// Stand-in for the maker's home SDK entry: the device data, the signed-in user and device handles,
// all served by DeviceStore.
package com.tuya.smart.home.sdk;

import com.tuya.smart.android.camera.HomeCamera;
import com.tuya.smart.android.camera.api.ITuyaHomeCamera;
import com.tuya.smart.home.sdk.bean.User;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class TuyaHomeSdk {

    public static class DataInstance {
        public DeviceBean getDeviceBean(String devId) {
            return DeviceStore.getInstance().getDeviceBean(devId);
        }

        /** The store holds one home: its devices, whatever the id. */
        public List<DeviceBean> getHomeDeviceList(long homeId) {
            return DeviceStore.getInstance().getDevices();
        }
    }

    public static class UserInstance {
        public User getUser() {
            return DeviceStore.getInstance().getUser();
        }
    }

    public static DataInstance getDataInstance() {
        return new DataInstance();
    }

    public static UserInstance getUserInstance() {
        return new UserInstance();
    }

    public static ITuyaHomeCamera getCameraInstance() {
        return HomeCamera.getInstance();
    }

    public static ITuyaDevice newDeviceInstance(String devId) {
        return DeviceStore.getInstance().newDevice(devId);
    }

    public static ITuyaOta newOTAInstance(String devId) {
        return new DeviceOta(devId);
    }
}
