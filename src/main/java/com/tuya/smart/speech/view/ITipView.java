/*
 * Receives control tips as strings, to-do tips as DicBean lists, or error text.
 */
package com.tuya.smart.speech.view;

import com.tuya.smart.speech.bean.DicBean;

import java.util.List;

public interface ITipView {

    void controlTips(List<String> tips);

    void todoTips(List<DicBean> tips);

    void controlTipsError(String msg);

    void todoTipsError(String msg);
}
