package com.tuya.smart.speech.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One guide card of the voice assistant: an image and the phrases it suggests.
 */
public class DicBean {
    private String url;
    private List<String> dics = new ArrayList<>();

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public List<String> getDics() {
        return dics;
    }

    public void setDics(List<String> dics) {
        // Never null: a null list becomes an empty one, so callers can iterate getDics directly.
        this.dics = dics == null ? new ArrayList<String>() : dics;
    }
}
