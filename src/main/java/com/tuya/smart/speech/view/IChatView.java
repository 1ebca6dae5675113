/*
 * Callbacks a chat screen implements to show messages and to react to speech setup, the end of
 * listening, errors and power changes.
 */
package com.tuya.smart.speech.view;

import com.tuya.smart.speech.bean.MessageBean;

public interface IChatView {

    void addMessage(MessageBean msg);

    void addCommandMessage(MessageBean msg);

    void initSpeechSuccess();

    void overListening();

    void overErrorListening(MessageBean msg);

    void networkError(MessageBean msg);

    void updateSpeechPower(boolean isDown);


}
