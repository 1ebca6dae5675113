package com.tuya.smart.speech.bean;

/**
 * One line of the voice chat: what the user said, the assistant's reply, or an error.
 */
public class MessageBean {
    public static final int TYPE_INPUT = 0;
    public static final int TYPE_OUTPUT = 1;
    public static final int TYPE_ERROR = 2;

    private int type;
    private String content;

    public MessageBean() {
    }

    public MessageBean(int type, String content) {
        this.type = type;
        this.content = content;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
