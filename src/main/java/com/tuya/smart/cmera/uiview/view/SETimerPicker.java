/*
 * Wraps four number wheels, hour and minute for a start and an end time, which are inflated into
 * this layout at construction. setStartEndTime must be called before the wheels are usable. It
 * stores both "HH:mm" strings and seeds the picked values from them. It then gives each wheel its
 * range, two-digit formatter, starting value and change listener. Each listener rebuilds only its
 * own side's picked string, from the changed wheel plus its sibling wheel. It then reports both
 * picked strings to the listener if one is set.
 */
package com.tuya.smart.cmera.uiview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.tuya.smart.cmera.uiview.R;
import com.tuya.smart.uispecs.component.NumberPicker;
import com.tuya.smart.uispecs.component.timepicker.OnTimePickerChangeListener;

import java.util.Locale;

public class SETimerPicker extends LinearLayout {
    /**
     * Raw strings as given to setStartEndTime; they are parsed only in initView to set the wheels'
     * starting positions.
     */
    private String startTime;
    private String endTime;
    /**
     * May be null or set at any time; the wheel callbacks read it when they fire, so setting it
     * after setStartEndTime still takes effect.
     */
    private OnTimePickerChangeListener listener;
    /**
     * The times as last turned on this picker's wheels, reported to its listener.
     */
    private String pickedStartTime;
    private String pickedEndTime;

    public SETimerPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, this);
    }

    public SETimerPicker(Context context) {
        super(context);
        init(context, this);
    }

    public void setStartEndTime(String startTime, String endTime) {
        this.startTime = startTime;
        this.endTime = endTime;
        // Seeding the picked values means the first change on one side reports the untouched other
        // side as originally given rather than null.
        pickedStartTime = startTime;
        pickedEndTime = endTime;
        // Calling this again re-reads both strings and replaces every wheel listener, so the
        // wheels move to the new times.
        initView();
    }

    public void setOnTimePickerChangeListener(OnTimePickerChangeListener listener) {
        this.listener = listener;
    }

    private void initView() {
        // These lookups rely on the layout inflated by init in the constructor.
        final NumberPicker hourStartPicker = (NumberPicker) findViewById(R.id.start_hour);
        final NumberPicker minuteStartPicker = (NumberPicker) findViewById(R.id.start_minute);
        final NumberPicker hourEndPicker = (NumberPicker) findViewById(R.id.end_hour);
        final NumberPicker minuteEndPicker = (NumberPicker) findViewById(R.id.end_minute);

        // Each string needs a number on both sides of a colon: "8:30" gives hour 8 and minute 30.
        // A string without a colon fails on index 1, and non-digits make parseInt throw
        // NumberFormatException.
        String[] startDetail = startTime.split(":");
        String[] endDetail = endTime.split(":");

        hourStartPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                // Locale.US keeps ASCII digits whatever the device locale, and %02d pads so 7
                // shows as "07".
                return String.format(Locale.US, "%02d", value);
            }
        });
        // Hours run 0 to 23; the minute wheels below run 0 to 59.
        hourStartPicker.setMaxValue(23);
        hourStartPicker.setMinValue(0);
        hourStartPicker.setValue(Integer.parseInt(startDetail[0]));
        hourStartPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                pickedStartTime = (newVal < 10 ? "0" + newVal : newVal) + ":" + (minuteStartPicker.getValue() < 10 ? "0" + minuteStartPicker.getValue() : minuteStartPicker.getValue());
                if (listener != null) {
                    listener.onChange(pickedStartTime, pickedEndTime);
                }
            }
        });

        minuteStartPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        minuteStartPicker.setMaxValue(59);
        minuteStartPicker.setMinValue(0);
        minuteStartPicker.setValue(Integer.parseInt(startDetail[1]));
        minuteStartPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Here the minute is the new value and the hour is read from its sibling wheel, so
                // the start string combines both current positions.
                pickedStartTime = (hourStartPicker.getValue() < 10 ? "0" + hourStartPicker.getValue() : hourStartPicker.getValue()) + ":" + (newVal < 10 ? "0" + newVal : newVal);
                if (listener != null) {
                    listener.onChange(pickedStartTime, pickedEndTime);
                }
            }
        });


        // End wheels mirror the start wheels but update pickedEndTime instead.
        hourEndPicker.setMaxValue(23);
        hourEndPicker.setMinValue(0);
        hourEndPicker.setValue(Integer.parseInt(endDetail[0]));
        hourEndPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        hourEndPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                // Only pickedEndTime is rebuilt; the start string sent with it is whatever the
                // start wheels last produced, or the seeded value.
                pickedEndTime = (newVal < 10 ? "0" + newVal : newVal) + ":" + (minuteEndPicker.getValue() < 10 ? "0" + minuteEndPicker.getValue() : minuteEndPicker.getValue());
                if (listener != null) {
                    listener.onChange(pickedStartTime, pickedEndTime);
                }
            }
        });
        minuteEndPicker.setMaxValue(59);
        minuteEndPicker.setMinValue(0);
        minuteEndPicker.setValue(Integer.parseInt(endDetail[1]));
        minuteEndPicker.setFormatter(new NumberPicker.Formatter() {
            @Override
            public String format(int value) {
                return String.format(Locale.US, "%02d", value);
            }
        });
        minuteEndPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                pickedEndTime = (hourEndPicker.getValue() < 10 ? "0" + hourEndPicker.getValue() : hourEndPicker.getValue()) + ":" + (newVal < 10 ? "0" + newVal : newVal);
                if (listener != null) {
                    listener.onChange(pickedStartTime, pickedEndTime);
                }
            }
        });
    }


    private void init(Context context, ViewGroup parent) {
        // Inflating with this view as root attaches the layout's children directly, which is what
        // lets initView find the wheels with findViewById.
        LayoutInflater.from(context).inflate(R.layout.camera_cloud_cruise_timepicker, parent);
    }
}
