/*
 * Contract for requesting the control tips and the to-do tips.
 */
package com.tuya.smart.speech.model;

public interface ITipModel {

    void requestControlTips();

    void requestTodoTips();
}
