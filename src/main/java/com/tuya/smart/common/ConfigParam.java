package com.tuya.smart.common;

/** What a pairing session sends to the devices: the home Wi-Fi (ssid may be null for the phone's own) and the time it runs. */
public class ConfigParam {
    private final String ssid;
    private final String password;
    /**
     * Session time in seconds, kept as given with no range check.
     */
    private final int timeoutSeconds;

    public ConfigParam(String ssid, String password, int timeoutSeconds) {
        this.ssid = ssid;
        this.password = password;
        this.timeoutSeconds = timeoutSeconds;
    }

    public String getSsid() {
        return ssid;
    }

    public String getPassword() {
        return password;
    }

    public int getTimeoutSeconds() {
        return timeoutSeconds;
    }
}
