// Stand-in for the maker's device cloud and the devices themselves: the signed-in user and the home's
// devices, seeded from home.json beside this file or by the caller. A published data point is stored
// and reported back to the device's listeners on the main looper, as a real device would.
package com.tuya.smart.home.sdk;

import android.os.Handler;
import android.os.Looper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.home.sdk.bean.User;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.api.ITuyaDevice;
import com.tuya.smart.sdk.bean.DeviceBean;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DeviceStore {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static DeviceStore instance;

    private final Map<String, DeviceBean> devices = new LinkedHashMap<>();
    private final Map<String, List<IDevListener>> listeners = new LinkedHashMap<>();
    private User user;

    public static synchronized DeviceStore getInstance() {
        if (instance == null) {
            instance = new DeviceStore();
            instance.load();
        }
        return instance;
    }

    /** Starts again from home.json. */
    public static synchronized void reset() {
        instance = null;
    }

    private void load() {
        try (InputStream in = DeviceStore.class.getResourceAsStream("home.json")) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
            JSONObject home = JSON.parseObject(out.toString("UTF-8"));
            user = home.getObject("user", User.class);
            for (DeviceBean bean : home.getJSONArray("devices").toJavaList(DeviceBean.class)) {
                addDevice(bean);
            }
        } catch (Exception e) {
            throw new IllegalStateException("home.json", e);
        }
    }

    public synchronized void addDevice(DeviceBean bean) {
        devices.put(bean.getDevId(), bean);
    }

    public synchronized DeviceBean getDeviceBean(String devId) {
        return devId == null ? null : devices.get(devId);
    }

    public synchronized List<DeviceBean> getDevices() {
        return new ArrayList<>(devices.values());
    }

    public User getUser() {
        return user;
    }

    /** The device handle of devId; its calls fail with "DEVICE_NOT_FOUND" once the device is gone. */
    public ITuyaDevice newDevice(final String devId) {
        return new ITuyaDevice() {
            private IDevListener listener;

            @Override
            public void publishDps(String dps, IResultCallback callback) {
                DeviceBean bean = getDeviceBean(devId);
                if (bean == null || !bean.getIsOnline()) {
                    fail(callback, bean == null ? "DEVICE_NOT_FOUND" : "DEVICE_OFFLINE");
                    return;
                }
                final JSONObject values = JSON.parseObject(dps);
                synchronized (DeviceStore.this) {
                    bean.getDps().putAll(values);
                }
                succeed(callback);
                final String report = values.toJSONString();
                for (final IDevListener l : listenersOf(devId)) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onDpUpdate(devId, report);
                        }
                    });
                }
            }

            @Override
            public void renameDevice(String name, IResultCallback callback) {
                DeviceBean bean = getDeviceBean(devId);
                if (bean == null) {
                    fail(callback, "DEVICE_NOT_FOUND");
                    return;
                }
                bean.setName(name);
                succeed(callback);
                for (final IDevListener l : listenersOf(devId)) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onDevInfoUpdate(devId);
                        }
                    });
                }
            }

            @Override
            public void removeDevice(IResultCallback callback) {
                final List<IDevListener> notified = listenersOf(devId);
                synchronized (DeviceStore.this) {
                    if (devices.remove(devId) == null) {
                        fail(callback, "DEVICE_NOT_FOUND");
                        return;
                    }
                }
                succeed(callback);
                for (final IDevListener l : notified) {
                    MAIN.post(new Runnable() {
                        @Override
                        public void run() {
                            l.onRemoved(devId);
                        }
                    });
                }
            }

            @Override
            public void registerDevListener(IDevListener devListener) {
                unRegisterDevListener();
                listener = devListener;
                synchronized (DeviceStore.this) {
                    if (!listeners.containsKey(devId)) {
                        listeners.put(devId, new ArrayList<IDevListener>());
                    }
                    listeners.get(devId).add(devListener);
                }
            }

            @Override
            public void unRegisterDevListener() {
                synchronized (DeviceStore.this) {
                    if (listener != null && listeners.containsKey(devId)) {
                        listeners.get(devId).remove(listener);
                    }
                }
                listener = null;
            }

            @Override
            public void onDestroy() {
                unRegisterDevListener();
            }
        };
    }

    private synchronized List<IDevListener> listenersOf(String devId) {
        List<IDevListener> list = listeners.get(devId);
        return list == null ? new ArrayList<IDevListener>() : new ArrayList<>(list);
    }

    private static void succeed(final IResultCallback callback) {
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess();
                }
            });
        }
    }

    private static void fail(final IResultCallback callback, final String code) {
        if (callback != null) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    callback.onError(code, code);
                }
            });
        }
    }
}
