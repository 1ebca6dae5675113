package com.tuya.smart.splash.bean;

/** One splash ad; its id is numeric text. */
public class SplashAdBean {
    /**
     * Kept as text, so parse it before comparing ids as numbers.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
