/*
 * Builds the settings rows for a doorbell's wireless ring: one check row per tune, a volume seek
 * row and a remove row. Row events only send handler messages. Publishing happens when a caller
 * invokes choiceRingSongs, controlRingVolume, addRing or removeRing. Three data points on one bean
 * hold pairing, tune and volume. Only the volume is mirrored in a field, which both the seek row
 * and device answers write. getListShowData reads the tune and that field on every call, so a
 * reload after a message shows the latest state.
 */
package com.tuya.smart.camera.newui.model;

import android.content.Context;

import com.tuya.smart.android.common.utils.SafeHandler;
import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.event.model.CameraNotifyModel;
import com.tuya.smart.camera.camerasdk.mode.DoorBellRingMode;
import com.tuya.smart.camera.camerasdk.mode.DoorBellRingSoundsMode;
import com.tuya.smart.camera.camerasdk.operate.dp.DpDoorBellRing;
import com.tuya.smart.camera.camerasdk.operate.dp.DpDoorBellRingSounds;
import com.tuya.smart.camera.camerasdk.operate.dp.DpDoorBellRingVolume;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuyasmart.stencil.utils.MessageUtil;

import java.util.ArrayList;
import java.util.List;

import unnamed.BlankDisplayableItem;
import unnamed.ItemIcon;
import unnamed.ItemStyle;

/**
 * The wireless ring of a doorbell: pairing, its tune and its volume. Row events become handler
 * messages (a tune choice 10005 with the tune id, a volume change 10006, remove 10004); the
 * device's answers become 10001 (pairing), 10002 (tune) and 10003 (volume).
 */
public class CameraDoorBellRingModel extends BaseCameraModel implements ICameraDoorBellRingModel {
    /**
     * Prefix of each tune row key. The tune's data point value is appended to it, and
     * onOperateCheck strips the prefix again to recover that value.
     */
    private static final String KEY_SOUNDS = "ring_sounds_";
    private static final String KEY_VOLUME = "ring_volume";
    private static final String KEY_REMOVE = "ring_remove";

    private final DpDoorBellRing mRing;
    private final DpDoorBellRingSounds mSounds;
    private final DpDoorBellRingVolume mVolume;
    /**
     * Volume shown by the seek row. It is set from the device at construction and on each volume
     * event, and overwritten by the user's drag before controlRingVolume publishes it.
     */
    private int mVolumeProgress;

    public CameraDoorBellRingModel(Context context, String devId, SafeHandler handler) {
        super(context, devId, handler);
        DeviceBean bean = mDeviceBean != null ? mDeviceBean : new DeviceBean();
        mRing = new DpDoorBellRing(bean);
        mSounds = new DpDoorBellRingSounds(bean);
        mVolume = new DpDoorBellRingVolume(bean);
        mVolumeProgress = readVolume();
    }

    private int readVolume() {
        Object volume = mVolume.getCurValue();
        // A missing or non-numeric value reads as 0.
        return volume instanceof Number ? ((Number) volume).intValue() : 0;
    }

    @Override
    public void onEventMainThread(CameraNotifyModel model) {
        super.onEventMainThread(model);
        switch (model.getAction()) {
            case DOOR_BELL_RING:
                mHandler.sendEmptyMessage(MSG_RING_STATUS);
                break;
            case DOOR_BELL_RING_SOUNDS:
                mHandler.sendEmptyMessage(MSG_RING_SOUNDS_SELECT);
                break;
            case DOOR_BELL_RING_VOLUME:
                // Re-read before messaging, so a dragged value the device has not confirmed is
                // replaced by the device's own volume.
                mVolumeProgress = readVolume();
                mHandler.sendEmptyMessage(MSG_RING_VOLUMES);
                break;
            default:
                break;
        }
    }

    @Override
    public List<IDisplayableItem> getListShowData() {
        List<IDisplayableItem> items = new ArrayList<>();
        items.add(DelegateUtil.generateTitleItem("", mContext.getString(R.string.ipc_ring_sounds)));
        // String.valueOf makes an unset tune "null", which matches no mode, so no row is checked.
        String sound = String.valueOf(mSounds.getCurValue());
        for (DoorBellRingSoundsMode mode : DoorBellRingSoundsMode.values()) {
            // Example: a mode whose data point value is "2" gets key "ring_sounds_2" and a label
            // formatted with "2". It is checked when the current tune string equals "2".
            items.add(DelegateUtil.generateCheckItem(KEY_SOUNDS + mode.getDpValue(),
                    mContext.getString(R.string.ipc_ring_sound_n, mode.getDpValue()), ItemStyle.Size.MIDDLE,
                    mode.getDpValue().equals(sound)));
        }
        items.add(DelegateUtil.generateTitleItem("", mContext.getString(R.string.ipc_ring_volume)));
        // The same number serves as the row's label and its seek position.
        items.add(DelegateUtil.generateSeekItem(KEY_VOLUME, String.valueOf(mVolumeProgress), mVolumeProgress));
        items.add(new BlankDisplayableItem());
        items.add(DelegateUtil.generateCheckClickItem(KEY_REMOVE, mContext.getString(R.string.ipc_ring_remove), "",
                ItemStyle.Size.MIDDLE, ItemIcon.Type.NONE, true));
        return items;
    }

    @Override
    public void onOpreateProgressChanged(String key, int progress) {
        if (KEY_VOLUME.equals(key)) {
            // Only stored and announced; nothing reaches the device until controlRingVolume is
            // called.
            mVolumeProgress = progress;
            mHandler.sendEmptyMessage(MSG_RING_CLICK_VOLUMES);
        }
    }

    @Override
    public int getVolumeProgress() {
        return mVolumeProgress;
    }

    @Override
    public void onOperateCheck(String key, boolean isChecked) {
        // Example: key "ring_sounds_2" sends MSG_RING_CLICK_SELECT with obj "2". isChecked is
        // ignored, so tapping the already checked tune still sends it.
        if (key.startsWith(KEY_SOUNDS)) {
            mHandler.sendMessage(MessageUtil.getMessage(MSG_RING_CLICK_SELECT, key.substring(KEY_SOUNDS.length())));
        }
    }

    @Override
    public void onOperateClick(String key) {
        if (KEY_REMOVE.equals(key)) {
            mHandler.sendEmptyMessage(MSG_CLICK_REMOVE);
        }
    }

    @Override
    public void removeRing(DoorBellRingMode mode) {
        // removeRing and addRing publish to the same data point; the mode passed decides what the
        // device does.
        mRing.publishValue(mode);
    }

    @Override
    public void addRing(DoorBellRingMode mode) {
        mRing.publishValue(mode);
    }

    @Override
    public void controlRingVolume(int progress) {
        mVolume.publishValue(progress);
    }

    @Override
    public int getRingExistStatus() {
        // Gives 1 only when the ring value, as a string, equals MATCH's data point value. An unset
        // value ("null") or any other value gives 0.
        return DoorBellRingMode.MATCH.getDpValue().equals(String.valueOf(mRing.getCurValue())) ? 1 : 0;
    }

    @Override
    public void choiceRingSongs(DoorBellRingSoundsMode mode) {
        mSounds.publishValue(mode);
    }
}
