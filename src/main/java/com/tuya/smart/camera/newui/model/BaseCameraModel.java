/*
 * Base for camera screen models: at construction it looks up the device bean and the camera for
 * devId and registers a listener for camera events. The listener passes on only events whose
 * device id matches to onEventMainThread, which subclasses override. onDestroy unregisters that
 * listener, so a subclass overriding onDestroy must call super. The getters return null when no
 * bean was found.
 */
package com.tuya.smart.camera.newui.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.TuyaCameraSDK;
import com.tuya.smart.camera.camerasdk.event.CameraEventSender;
import com.tuya.smart.camera.camerasdk.event.CameraNotifyEvent;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.factory.base.model.IPanelModel;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * Base of the camera screen models: the device (null when unknown), its camera, and the camera's
 * changes for this device, which reach onEventMainThread until onDestroy.
 */
public abstract class BaseCameraModel extends BaseModel implements CameraNotifyEvent, IPanelModel {
    /**
     * May be null; events are then never passed on.
     */
    private final String mDevId;
    protected DeviceBean mDeviceBean;
    protected ITuyaSmartCamera mTuyaSmartCamera;

    /**
     * A separate object puts the device filter in front of the model's own onEventMainThread; the
     * same instance must be passed to unregister.
     */
    private final CameraNotifyEvent mDeviceEvents = new CameraNotifyEvent() {
        @Override
        public void onEventMainThread(CameraNotifyModel model) {
            // Events for other devices, and all events when mDevId is null, are dropped.
            if (mDevId != null && mDevId.equals(model.getDevId())) {
                BaseCameraModel.this.onEventMainThread(model);
            }
        }
    };

    public BaseCameraModel(Context context, String devId, SafeHandler handler) {
        super(context, handler);
        mDevId = devId;
        // Looked up once, so later changes to the device reach the model only through events.
        mDeviceBean = TuyaHomeSdk.getDataInstance().getDeviceBean(devId);
        // May be null; isInitCamera reports whether a camera was found.
        mTuyaSmartCamera = TuyaCameraSDK.getCameraInstance(devId);
        // Registered after the fields are set, so the filter always sees the final mDevId.
        CameraEventSender.register(mDeviceEvents);
    }

    public String getDevId() {
        return mDevId;
    }

    public String getProductId() {
        return mDeviceBean == null ? null : mDeviceBean.getProductId();
    }

    public String getUUID() {
        return mDeviceBean == null ? null : mDeviceBean.getUuid();
    }

    public String getDeviceName() {
        return mDeviceBean == null ? null : mDeviceBean.getName();
    }

    /**
     * Default ignores events; subclasses override it to react.
     */
    @Override
    public void onEventMainThread(CameraNotifyModel model) {
    }

    @Override
    public boolean isInitCamera() {
        return mTuyaSmartCamera != null;
    }

    @Override
    public boolean isShare() {
        // Boolean.TRUE.equals treats a null share flag as not shared.
        return mDeviceBean != null && Boolean.TRUE.equals(mDeviceBean.getIsShare());
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Unregisters before the base teardown, so no further event reaches this model.
        CameraEventSender.unregister(mDeviceEvents);
        super.onDestroy();
    }
}
