// Stand-in for the maker's UI-kit time picker listener: start and end time as "HH:mm".
package com.tuya.smart.uispecs.component.timepicker;

public interface OnTimePickerChangeListener {
    void onChange(String startTime, String endTime);
}
