// Stand-in for the maker's UI-kit SwitchButton: the framework's Switch, which tells its listener
// only of real changes (setChecked with the state it already has reports nothing).
package com.tuya.smart.uispecs.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchButton extends Switch {

    public SwitchButton(Context context) {
        super(context);
    }

    public SwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
