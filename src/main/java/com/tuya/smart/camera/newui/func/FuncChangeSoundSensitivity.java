/*
 * Lists sound detection sensitivity as a group of choice rows, one per LEVELS entry, and checks
 * the one matching the device's current data point value. A level's index in LEVELS is also the
 * value written to the device: each row id carries the index after an underscore, and onOperate
 * cuts it back out and publishes it. Values are compared as text, so a current value of 1 or "1"
 * both select level 1.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;
import android.os.Handler;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.operate.dp.DpSoundSensitivity;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemStyle;

/**
 * 声音侦测灵敏度: one choice row per level, ids "SOUND_SENSITIVITY_<level>"; a choice publishes
 * the level and the device answers with a SOUND_SENSITIVITY change.
 */
public class FuncChangeSoundSensitivity extends DpFunc {
    /**
     * Position is the data point value: index 0 is low, index 1 is high. An extra entry adds both
     * a row and a publishable value.
     */
    private static final int[] LEVELS = {R.string.ipc_sound_sensitivity_low, R.string.ipc_sound_sensitivity_high};

    public FuncChangeSoundSensitivity(ITuyaSmartCamera camera) {
        super(camera);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_sound_sensitivity_txt;
    }

    @Override
    public String getId() {
        return "SOUND_SENSITIVITY";
    }

    @Override
    public boolean isSupport() {
        // Hidden when the device bean is missing or lacks the sensitivity data point.
        return hasDp(mITuyaSmartCamera, DpSoundSensitivity.ID);
    }

    @Override
    Object getCurrentValue() {
        return new DpSoundSensitivity(deviceOf(mITuyaSmartCamera)).getCurValue();
    }

    @Override
    public String getDescribe(Context context) {
        // Compares each index as text with the current value; for a value of 1, "1" matches level
        // 1 and the high string is returned. A null value becomes "null" and matches nothing.
        for (int level = 0; level < LEVELS.length; level++) {
            if (String.valueOf(level).equals(String.valueOf(getCurrentValue()))) {
                return context.getString(LEVELS[level]);
            }
        }
        // No level matched, including a missing value, so the sub title stays empty.
        return "";
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        for (int level = 0; level < LEVELS.length; level++) {
            // Ids come out as "SOUND_SENSITIVITY_0" and "SOUND_SENSITIVITY_1"; the current value
            // is read again for each row.
            items.add(DelegateUtil.generateCheckItem(getId() + "_" + level, context.getString(LEVELS[level]),
                    ItemStyle.Size.MIDDLE, String.valueOf(level).equals(String.valueOf(getCurrentValue()))));
        }
        return items;
    }

    @Override
    public void onOperate(String diplayId, OPERATE_TYPE type, boolean point, Handler handler) {
        // Drops the 17-character id and its underscore: "SOUND_SENSITIVITY_1" leaves "1", which is
        // published as a string. diplayId must be one of the ids built above for the cut to land
        // on the level.
        new DpSoundSensitivity(deviceOf(mITuyaSmartCamera)).publishValue(diplayId.substring(getId().length() + 1));
    }
}
