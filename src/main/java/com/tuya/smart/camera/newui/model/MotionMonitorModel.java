/*
 * Reads motion monitoring through the camera object, and sound check and motion area through data
 * point objects made anew on each call from the device bean. getListShowData builds rows only for
 * supported features. onOperate maps each row key to its publish or to a handler message. No
 * setting is cached in this class.
 */
package com.tuya.smart.camera.newui.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.operate.dp.DpMotionDesignatedScreenSetting;
import com.tuya.smart.camera.camerasdk.operate.dp.DpMotionDesignatedSwitch;
import com.tuya.smart.camera.camerasdk.operate.dp.DpSoundCheck;
import com.tuya.smart.camera.newui.func.ICameraFunc;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemIcon;
import unnamed.ItemStyle;

/**
 * Motion detection settings: the motion, sound and motion area switches, each shown when the
 * device has it, and the motion area row while the area is on. A switch publishes its data point;
 * the device's answer asks the screen to reload (MSG_UPDATE_LIST).
 */
public class MotionMonitorModel extends BaseCameraModel implements IMotionMonitorModel {
    /**
     * Sent for device answers to motion and sound changes, telling the screen to rebuild the list.
     */
    public static final int MSG_UPDATE_LIST = 1203;
    public static final int MSG_GOTO_MOTION_SCREEN = 1230;
    /**
     * Row keys shared by getListShowData and onOperate; a row's key comes back as onOperate's key.
     */
    public static final String ID_MOTION = "MOTION_MONITOR";
    public static final String ID_SOUND = "SOUND_CHECK";
    public static final String ID_SCREEN = "MOTION_SCREEN";
    public static final String ID_SCREEN_SETTING = "MOTION_SCREEN_SETTING";

    public MotionMonitorModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
    }

    @Override
    public boolean isMotionMonitorOpen() {
        return mTuyaSmartCamera.isMotionMonitorOpen();
    }

    @Override
    public boolean isSoundOpen() {
        // An unset or non-Boolean value reads as closed.
        return Boolean.TRUE.equals(new DpSoundCheck(mDeviceBean).getCurValue());
    }

    @Override
    public boolean isMotionScreenOpen() {
        return Boolean.TRUE.equals(new DpMotionDesignatedSwitch(mDeviceBean).getCurValue());
    }

    @Override
    public boolean isSupportMotionMonitor() {
        return mTuyaSmartCamera.isSupportMotionMonitor();
    }

    @Override
    public boolean isSupportSoundCheck() {
        return new DpSoundCheck(mDeviceBean).isSupport();
    }

    @Override
    public boolean isSupportMotionScreen() {
        return new DpMotionDesignatedSwitch(mDeviceBean).isSupport();
    }

    /** Whether the motion area can be drawn: the area is on and the device keeps one. */
    @Override
    public boolean getScreenNapShot() {
        // The area switch must be supported and on, and the area setting data point supported too;
        // if any is missing, the setting row is hidden.
        return isSupportMotionScreen() && isMotionScreenOpen()
                && new DpMotionDesignatedScreenSetting(mDeviceBean).isSupport();
    }

    @Override
    public List<IDisplayableItem> getListShowData() {
        List<IDisplayableItem> items = new ArrayList<>();
        // With no bean or camera object the list is empty, and none of the reads below run.
        if (mDeviceBean == null || mTuyaSmartCamera == null) {
            return items;
        }
        if (isSupportMotionMonitor()) {
            items.add(DelegateUtil.generateSwitchItem(ID_MOTION, mContext.getString(R.string.ipc_settings_page_motion_txt),
                    ItemStyle.Size.MIDDLE, isMotionMonitorOpen()));
        }
        if (isSupportSoundCheck()) {
            items.add(DelegateUtil.generateSwitchItem(ID_SOUND, mContext.getString(R.string.ipc_settings_page_sound_check_txt),
                    ItemStyle.Size.MIDDLE, isSoundOpen()));
        }
        // The setting row sits right under the area switch, and only while getScreenNapShot holds.
        if (isSupportMotionScreen()) {
            items.add(DelegateUtil.generateSwitchItem(ID_SCREEN, mContext.getString(R.string.ipc_motion_area_txt),
                    ItemStyle.Size.MIDDLE, isMotionScreenOpen()));
            if (getScreenNapShot()) {
                items.add(DelegateUtil.generateCheckClickItem(ID_SCREEN_SETTING, mContext.getString(R.string.ipc_motion_area_set_txt),
                        "", ItemStyle.Size.MIDDLE, ItemIcon.Type.ARROW, true));
            }
        }
        return items;
    }

    @Override
    public void onOperate(String key, ICameraFunc.OPERATE_TYPE type, boolean isChecked) {
        // Motion goes through the camera object, sound and area publish their data points, and the
        // setting row only asks to open the area screen. type is not used.
        if (ID_MOTION.equals(key)) {
            mTuyaSmartCamera.enableMotionMonitor(isChecked);
        } else if (ID_SOUND.equals(key)) {
            new DpSoundCheck(mDeviceBean).publishValue(isChecked);
        } else if (ID_SCREEN.equals(key)) {
            new DpMotionDesignatedSwitch(mDeviceBean).publishValue(isChecked);
        } else if (ID_SCREEN_SETTING.equals(key)) {
            mHandler.sendEmptyMessage(MSG_GOTO_MOTION_SCREEN);
        }
    }

    /** The device took or refused a change: either way the list shows what the device holds. */
    @Override
    public void onEventMainThread(CameraNotifyModel model) {
        // Only MOTION_MONITOR and SOUND_SENSITIVITY trigger a reload; every other action is
        // ignored.
        if (model.getAction() == CameraNotifyModel.ACTION.MOTION_MONITOR
                || model.getAction() == CameraNotifyModel.ACTION.SOUND_SENSITIVITY) {
            mHandler.sendEmptyMessage(MSG_UPDATE_LIST);
        }
    }
}
