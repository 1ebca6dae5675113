/*
 * Wraps one list of strings in the field DataDays; the setter stores the given list itself, and
 * the getter returns it uncopied.
 */
package com.tuya.smart.camera.camerasdk.bean;

import java.util.List;

public class MonthDays {

    private List<String> DataDays;

    public List<String> getDataDays() {
        return DataDays;
    }

    public void setDataDays(List<String> DataDays) {
        this.DataDays = DataDays;
    }
}
