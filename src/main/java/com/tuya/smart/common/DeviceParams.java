package com.tuya.smart.common;

/** What the device connector does with one device: connect it to the network, activate it. */
public class DeviceParams {
    private String id;
    private boolean connectEnabled;
    /**
     * Both flags start as false and id as null until set.
     */
    private boolean activeEnabled;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setConnectEnabled(boolean connectEnabled) {
        this.connectEnabled = connectEnabled;
    }

    public boolean isActiveEnabled() {
        return activeEnabled;
    }

    public void setActiveEnabled(boolean activeEnabled) {
        this.activeEnabled = activeEnabled;
    }
}
