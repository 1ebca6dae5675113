/*
 * Contract for a chat model: submit text, and start or stop listening.
 */
package com.tuya.smart.speech.model;

public interface IChatModel {

    void requestExecute(String content);

    void stopListen();

    void startListen();

}
