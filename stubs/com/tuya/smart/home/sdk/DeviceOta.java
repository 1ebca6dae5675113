// Stand-in for the maker's device firmware upgrade: the device takes the firmware the cloud offers it
// (Cloud.STATE["camera.firmware.<devId>"], UpgradeInfoBeans; upgradeStatus 1 = a new version is ready),
// reports its progress, then runs the new version (currentVersion = version, upgradeStatus 0).
// Every report arrives on the main looper.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.android.device.bean.UpgradeInfoBean;
import com.tuya.smart.android.network.Cloud;
import com.tuya.smart.sdk.api.IOtaListener;
import com.tuya.smart.sdk.api.ITuyaOta;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.util.List;

public class DeviceOta implements ITuyaOta {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final String devId;
    private IOtaListener listener;

    DeviceOta(String devId) {
        this.devId = devId;
    }

    @Override
    public void setOtaListener(IOtaListener listener) {
        this.listener = listener;
    }

    @Override
    public void startOta() {
        DeviceBean bean = DeviceStore.getInstance().getDeviceBean(devId);
        if (bean == null || !bean.getIsOnline()) {
            fail(bean == null ? "DEVICE_NOT_FOUND" : "DEVICE_OFFLINE");
            return;
        }
        String key = "camera.firmware." + devId;
        Object firmware = Cloud.STATE.get(key);
        List<UpgradeInfoBean> infos = JSON.parseArray(JSON.toJSONString(firmware), UpgradeInfoBean.class);
        for (UpgradeInfoBean info : infos == null ? java.util.Collections.<UpgradeInfoBean>emptyList() : infos) {
            if (info.getUpgradeStatus() == 1) {
                for (int progress = 0; progress <= 100; progress += 50) {
                    final int p = progress;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onProgress(p);
                        }
                    });
                }
                info.setCurrentVersion(info.getVersion());
                info.setUpgradeStatus(0);
                Cloud.STATE.put(key, infos);
                post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess();
                    }
                });
                return;
            }
        }
        fail("NO_NEW_FIRMWARE");
    }

    private void fail(final String code) {
        post(new Runnable() {
            @Override
            public void run() {
                listener.onFailure(code, code);
            }
        });
    }

    private void post(final Runnable report) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    report.run();
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        listener = null;
    }
}
