/*
 * Listeners are kept in one static list guarded by the class lock, and register skips duplicates.
 * send may be called from any thread and returns at once; delivery happens later on the main
 * looper, in registration order.
 */
package com.tuya.smart.camera.camerasdk.event;

import android.os.Handler;
import android.os.Looper;

import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands each CameraNotifyModel to every registered CameraNotifyEvent on the main thread.
 */
public class CameraEventSender {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final List<CameraNotifyEvent> LISTENERS = new ArrayList<>();

    public static synchronized void register(CameraNotifyEvent listener) {
        if (!LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    public static synchronized void unregister(CameraNotifyEvent listener) {
        LISTENERS.remove(listener);
    }

    public static void send(final CameraNotifyModel model) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                List<CameraNotifyEvent> listeners;
                synchronized (CameraEventSender.class) {
                    // Copying under the lock lets a listener register or unregister during its
                    // callback without a ConcurrentModificationException; a listener added after
                    // the copy misses this model.
                    listeners = new ArrayList<>(LISTENERS);
                }
                for (CameraNotifyEvent listener : listeners) {
                    listener.onEventMainThread(model);
                }
            }
        });
    }
}
