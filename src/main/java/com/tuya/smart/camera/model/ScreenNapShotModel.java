/*
 * Keeps two regions: the one last read from the device and the one to publish. getScreenNapShot
 * loads the stored bean and resets the pending region to it. setScreenNapShot replaces the pending
 * region with the user's rectangle, cancelSnapshot drops that rectangle again, and
 * publishScreenNapshot sends the pending region as region 0. Call getScreenNapShot,
 * setScreenNapShot or cancelSnapshot before publishing, because mRegion starts out null.
 */
package com.tuya.smart.camera.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.bean.CameraMotionDesignatedScreenBean;
import com.tuya.smart.camera.camerasdk.operate.dp.DpMotionDesignatedScreenSetting;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

import unnamed.ScreenParams;

/**
 * The motion area of data point 169, a CameraMotionDesignatedScreenBean in percent of the video
 * picture. The user's rectangle comes in pixels of the video view (ScreenParams) and is turned
 * into percent here. 10002: arg1 0 with the stored bean, 1 when the device has none;
 * 10001: arg1 0 published, 1 failed.
 */
public class ScreenNapShotModel extends BaseModel implements IScreenNapShotModel {
    private static final String TAG = "ScreenNapShotModel";
    public static final int MSG_SET = 10001;
    public static final int MSG_GET = 10002;

    private final String mDevId;
    /**
     * Region 0 of the device's bean, or null when the device has none; only getScreenNapShot sets
     * it.
     */
    private CameraMotionDesignatedScreenBean.Region mStoredRegion;
    /**
     * The region that publishScreenNapshot sends.
     */
    private CameraMotionDesignatedScreenBean.Region mRegion;

    public ScreenNapShotModel(Context context, String devId, Handler handler) {
        super(context, handler);
        mDevId = devId;
    }

    @Override
    public void getScreenNapShot() {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        // A missing device bean is treated like a device with no stored area.
        Object value = bean == null ? null : new DpMotionDesignatedScreenSetting(bean).getCurValue();
        // The data point holds the bean as a JSON string, so its text form is parsed back into the
        // bean.
        CameraMotionDesignatedScreenBean stored = value == null ? null
                : JSON.parseObject(String.valueOf(value), CameraMotionDesignatedScreenBean.class);
        mStoredRegion = stored == null ? null : stored.getRegion0();
        // Resets the pending region so it starts from the stored area, or from the full picture
        // when none is stored.
        cancelSnapshot();
        // A stored bean without region 0 also counts as none, and arg1 is then 1.
        if (mStoredRegion != null) {
            send(MSG_GET, 0, stored);
        } else {
            send(MSG_GET, 1, null);
        }
    }

    @Override
    public void setScreenNapShot(int left, int top, int right, int bottom) {
        // Math.max keeps the divisor at least 1, so a zero screen size causes no division by zero.
        int width = Math.max(1, ScreenParams.screenWidth);
        int height = Math.max(1, ScreenParams.screenHeight);
        mRegion = new CameraMotionDesignatedScreenBean.Region();
        // Example: screenLeft 0 and screenWidth 400, with left 100 and right 300, give x = 100 *
        // 100 / 400 = 25 and xlen = 200 * 100 / 400 = 50. Integer division truncates, so 399
        // pixels of 400 give 99.
        mRegion.setX((left - ScreenParams.screenLeft) * 100 / width);
        mRegion.setY((top - ScreenParams.screenTop) * 100 / height);
        // The lengths come from the rectangle alone, so the view offset cancels out.
        mRegion.setXlen((right - left) * 100 / width);
        mRegion.setYlen((bottom - top) * 100 / height);
    }

    @Override
    public void publishScreenNapshot() {
        CameraMotionDesignatedScreenBean area = new CameraMotionDesignatedScreenBean();
        area.setRegion0(mRegion);
        JSONObject dps = new JSONObject();
        // The whole bean is serialized to a string first, so the data point's value is a JSON
        // string inside the outer JSON. This matches how getScreenNapShot reads it back.
        dps.put(DpMotionDesignatedScreenSetting.ID, JSON.toJSONString(area));
        TuyaHomeSdk.newDeviceInstance(mDevId).publishDps(dps.toJSONString(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(TAG, "publish motion area failed: " + error);
                // The error code string travels as the message object.
                send(MSG_SET, 1, code);
            }

            @Override
            public void onSuccess() {
                send(MSG_SET, 0, null);
            }
        });
    }

    /** Forgets the user's rectangle: the stored area is what would be published. */
    @Override
    public void cancelSnapshot() {
        // The same Region instance as mStoredRegion becomes the pending one.
        mRegion = mStoredRegion == null ? fullRegion() : mStoredRegion;
    }

    /**
     * Only the lengths are set, to 100 percent of width and height; x and y keep the Region
     * defaults.
     */
    private static CameraMotionDesignatedScreenBean.Region fullRegion() {
        CameraMotionDesignatedScreenBean.Region region = new CameraMotionDesignatedScreenBean.Region();
        region.setXlen(100);
        region.setYlen(100);
        return region;
    }

    private void send(int what, int arg1, Object obj) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, what, arg1, 0, obj));
        }
    }
}
