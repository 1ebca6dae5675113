package com.tuya.smart.cmera.uiview.bean;

/**
 * A third-party control service (voice assistants and the like) a device may offer: shown when
 * the device's attribute has the bit at attributeSign set; a tap opens its url.
 */
public class ThirdControlBean {
    /**
     * Plain holder with no checks: name and url stay null and attributeSign stays 0 until set.
     */
    private String name;
    private String url;
    private int attributeSign;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getAttributeSign() {
        return attributeSign;
    }

    public void setAttributeSign(int attributeSign) {
        this.attributeSign = attributeSign;
    }
}
