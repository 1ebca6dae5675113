package com.tuya.smart.speech.bean;

/**
 * One line of the voice chat: what the user said, the assistant's reply, or an error. The chat view
 * contract only passes it through.
 */
public class MessageBean {
}
