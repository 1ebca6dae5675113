/*
 * Shows the PIR sensitivity as a row whose sub title names the camera's current level; choosing a
 * new level is left to the host through the message code.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.camerasdk.ITuyaSmartCamera;
import com.tuya.smart.camera.camerasdk.mode.PIRMode;

/**
 * 移动侦测灵敏度: the PIR sensitivity; a tap asks the host for a new level.
 */
public class FuncPIRSetting extends DevFunc {
    /**
     * Indexed by PIRMode ordinal, so its order must follow the enum's declaration order and it
     * needs an entry for each mode.
     */
    private static final int[] LEVELS = {R.string.ipc_pir_close, R.string.ipc_pir_low, R.string.ipc_pir_middle,
            R.string.ipc_pir_high};
    private final ITuyaSmartCamera mTuyaCamera;

    public FuncPIRSetting(int id, ITuyaSmartCamera camera) {
        super(id);
        mTuyaCamera = camera;
    }

    @Override
    public boolean isSupport() {
        return mTuyaCamera.isSupportPIR();
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_pir_txt;
    }

    @Override
    public String getDescribe(Context context) {
        // Compares each mode's data point value with getPIR as text; the first match picks its
        // string by ordinal, so the mode with ordinal 2 shows the middle string. No match leaves
        // the sub title empty.
        for (PIRMode mode : PIRMode.values()) {
            if (mode.getDpValue().equals(String.valueOf(mTuyaCamera.getPIR()))) {
                return context.getString(LEVELS[mode.ordinal()]);
            }
        }
        return "";
    }
}
