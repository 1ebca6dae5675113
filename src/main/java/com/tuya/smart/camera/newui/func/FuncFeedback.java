/*
 * A host-handled row that opens the feedback page once its message code reaches the handler.
 */
package com.tuya.smart.camera.newui.func;

import com.tuya.smart.camera.R;

/**
 * 反馈: opens the feedback page.
 */
public class FuncFeedback extends DevFunc {

    public FuncFeedback(int id) {
        super(id);
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_feedback_txt;
    }
}
