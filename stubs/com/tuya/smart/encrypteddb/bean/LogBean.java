// Stand-in for the maker's encrypted log database row: its id and the stored log text.
package com.tuya.smart.encrypteddb.bean;

public class LogBean {
    private final long id;
    private final String log;

    public LogBean(long id, String log) {
        this.id = id;
        this.log = log;
    }

    public long getId() {
        return id;
    }

    public String getLog() {
        return log;
    }
}
