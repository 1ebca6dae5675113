/*
 * Holds the chime choices in fields: init loads them from the device bean, the setters change them
 * and tell the handler, and setFinal sends them in one publishDps call. Call init first, because
 * mSupportRunTime stays false until then and setFinal would leave the run time out. Results arrive
 * only as handler messages, and none are sent when the handler is null.
 */
package com.tuya.smart.camera.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.alibaba.fastjson.JSONObject;
import com.tuya.smart.android.common.utils.L;
import com.tuya.smart.android.mvp.model.BaseModel;
import com.tuya.smart.camera.camerasdk.mode.ChimeMode;
import com.tuya.smart.camera.camerasdk.operate.dp.DpChime;
import com.tuya.smart.camera.camerasdk.operate.dp.DpChimeTime;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.bean.DeviceBean;

/**
 * The doorbell's chime: its type (data point 165) and, for a digital chime, its run time (166).
 * The choices are kept here and published together by setFinal. Messages: 101 run time changed,
 * 102 a type was chosen, 103 the result of setFinal (arg1 0 published, 1 failed).
 */
public class CameraChimeModel extends BaseModel {
    private static final String TAG = "CameraChimeModel";
    public static final int MSG_RUN_TIME = 101;
    public static final int MSG_TYPE_SELECTED = 102;
    public static final int MSG_FINAL = 103;
    private static final int MIN_RUN_TIME = 1;
    private static final int MAX_RUN_TIME = 10;

    private final String mDevId;
    /**
     * Stays NONE until init or setSelectedMode finds a real type.
     */
    private ChimeMode mSelectedMode = ChimeMode.NONE;
    /**
     * Keeps this value when the device reports no numeric run time.
     */
    private int mRunTime = MIN_RUN_TIME;
    private boolean mSupportRunTime;

    public CameraChimeModel(Context context, Handler handler, String devId) {
        super(context, handler);
        mDevId = devId;
    }

    /** Reads the device's current chime type and run time. */
    public void init() {
        DeviceBean bean = TuyaHomeSdk.getDataInstance().getDeviceBean(mDevId);
        if (bean == null) {
            L.e(TAG, "no device " + mDevId);
            return;
        }
        // The current value is compared as a string, so a number or a string from the device
        // matches a mode whose data-point string has the same text. With no match the field keeps
        // its previous value.
        Object mode = new DpChime(bean).getCurValue();
        // The loop does not stop at the first match, so the last matching mode wins.
        for (ChimeMode chimeMode : ChimeMode.values()) {
            if (chimeMode.getDpValue().equals(String.valueOf(mode))) {
                mSelectedMode = chimeMode;
            }
        }
        DpChimeTime chimeTime = new DpChimeTime(bean);
        mSupportRunTime = chimeTime.isSupport();
        // Only a Number is taken; any other value leaves mRunTime as it was.
        if (chimeTime.getCurValue() instanceof Number) {
            mRunTime = ((Number) chimeTime.getCurValue()).intValue();
        }
    }

    public boolean isSupportRunTime() {
        return mSupportRunTime;
    }

    public int getRunTime() {
        return mRunTime;
    }

    public int getMinRunTime() {
        return MIN_RUN_TIME;
    }

    public int getMaxRunTime() {
        return MAX_RUN_TIME;
    }

    /**
     * Stores the value as given. getMinRunTime and getMaxRunTime give callers the range 1 to 10.
     */
    public void setRunTime(int runTime) {
        mRunTime = runTime;
        send(MSG_RUN_TIME, 0);
    }

    public ChimeMode getSelectedMode() {
        return mSelectedMode;
    }

    public void setSelectedMode(ChimeMode mode) {
        mSelectedMode = mode;
        // Choosing NONE changes the field without sending a message.
        if (mode != ChimeMode.NONE) {
            send(MSG_TYPE_SELECTED, 0);
        }
    }

    /** Publishes the chosen type, and the run time where the device has it. */
    public void setFinal() {
        JSONObject dps = new JSONObject();
        dps.put(DpChime.ID, mSelectedMode.getDpValue());
        if (mSupportRunTime) {
            // The run time is put as an int and the type as its data-point string, so a run time
            // of 5 is sent as 5, not "5".
            dps.put(DpChimeTime.ID, mRunTime);
        }
        TuyaHomeSdk.newDeviceInstance(mDevId).publishDps(dps.toJSONString(), new IResultCallback() {
            @Override
            public void onError(String code, String error) {
                L.e(TAG, "publish chime failed: " + error);
                send(MSG_FINAL, 1);
            }

            @Override
            public void onSuccess() {
                send(MSG_FINAL, 0);
            }
        });
    }

    /**
     * Every message carries arg2 0 and no object, so only arg1 tells success from failure for
     * MSG_FINAL.
     */
    private void send(int what, int arg1) {
        if (mHandler != null) {
            mHandler.sendMessage(Message.obtain(mHandler, what, arg1, 0));
        }
    }
}
