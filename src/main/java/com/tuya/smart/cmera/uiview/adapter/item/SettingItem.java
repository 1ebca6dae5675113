/*
 * One class serves every kind of row. The chained setters fill the fields, getLayoutId picks the
 * title layout for TITLE and a shared row layout for every other type, and bindView fills that
 * layout, showing only the widgets its type uses. Because RecyclerView reuses views, bindView
 * resets each widget and listener on every bind instead of trusting what the view held before.
 */
package com.tuya.smart.cmera.uiview.adapter.item;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.tuya.smart.cmera.uiview.R;
import com.tuya.smart.cmera.uiview.adapter.OnItemOperateListener;
import com.tuya.smart.uispecs.component.SwitchButton;

import unnamed.ItemIcon;
import unnamed.ItemStyle;

/**
 * A settings row (see DelegateUtil): a group title, a switch, a row to tap, a choice with a tick,
 * or a slider. Each reports its use under its id.
 */
public class SettingItem implements IDisplayableItem {

    public enum Type {
        TITLE, SWITCH, CLICK, CHECK, SEEK
    }

    private final Type type;
    private final String id;
    private final String title;
    private String subTitle;
    private ItemStyle.Size size = ItemStyle.Size.MIDDLE;
    private ItemIcon.Type icon = ItemIcon.Type.NONE;
    private boolean clickable;
    private boolean checked;
    private int progress;

    public SettingItem(Type type, String id, String title) {
        this.type = type;
        this.id = id;
        this.title = title;
    }

    public SettingItem subTitle(String subTitle) {
        this.subTitle = subTitle;
        return this;
    }

    public SettingItem size(ItemStyle.Size size) {
        this.size = size;
        return this;
    }

    public SettingItem icon(ItemIcon.Type icon) {
        this.icon = icon;
        return this;
    }

    public SettingItem clickable(boolean clickable) {
        this.clickable = clickable;
        return this;
    }

    public SettingItem checked(boolean checked) {
        this.checked = checked;
        return this;
    }

    public SettingItem progress(int progress) {
        this.progress = progress;
        return this;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public int getLayoutId() {
        // All the kinds that aren't titles share one layout and so one view type, so a recycled
        // view may come from any of them; the resets below rely on this.
        return type == Type.TITLE ? R.layout.camera_item_setting_title : R.layout.camera_item_setting;
    }

    @Override
    public void bindView(View view, final OnItemOperateListener listener) {
        view.setTag(id);
        ((TextView) view.findViewById(R.id.tv_item_title)).setText(title);
        if (type == Type.TITLE) {
            return;
        }
        // The height is in dp from the size style, turned into pixels with the screen density; for
        // example, 56 dp at density 3 gives 168 px.
        view.setMinimumHeight((int) (size.getHeightDp() * view.getResources().getDisplayMetrics().density));
        TextView sub = (TextView) view.findViewById(R.id.tv_item_sub);
        sub.setText(subTitle);
        sub.setVisibility(TextUtils.isEmpty(subTitle) ? View.GONE : View.VISIBLE);

        SwitchButton switchButton = (SwitchButton) view.findViewById(R.id.sb_item_switch);
        // The listener is removed before setChecked, so restoring the stored state on a reused
        // view doesn't fire a switch event for another row.
        switchButton.setOnCheckedChangeListener(null);
        switchButton.setChecked(checked);
        switchButton.setVisibility(type == Type.SWITCH ? View.VISIBLE : View.GONE);
        if (type == Type.SWITCH) {
            switchButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    listener.onSwitched(id, isChecked);
                }
            });
        }

        SeekBar seekBar = (SeekBar) view.findViewById(R.id.sb_item_seek);
        // The seek bar is treated the same way: its listener is cleared before setProgress, so
        // restoring the progress reports nothing.
        seekBar.setOnSeekBarChangeListener(null);
        seekBar.setProgress(progress);
        seekBar.setVisibility(type == Type.SEEK ? View.VISIBLE : View.GONE);
        if (type == Type.SEEK) {
            seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int value, boolean fromUser) {
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                // Only the position when the finger lifts is reported, not each step of the drag.
                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    listener.onProgressChanged(id, seekBar.getProgress());
                }
            });
        }

        ImageView mark = (ImageView) view.findViewById(R.id.iv_item_icon);
        // A CHECK row takes its tick from checked. Any other row shows the tick only when its icon
        // is CHECK, and otherwise an arrow, which is visible only for icon ARROW. For example, a
        // CLICK row with icon NONE has no tick and its mark is gone.
        boolean tick = type == Type.CHECK ? checked : icon == ItemIcon.Type.CHECK;
        mark.setImageResource(tick ? R.drawable.camera_item_check : R.drawable.ui_arrow_right);
        mark.setVisibility(tick || icon == ItemIcon.Type.ARROW ? View.VISIBLE : View.GONE);

        if (type == Type.CHECK || (type == Type.CLICK && clickable)) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (type == Type.CHECK) {
                        // A tap always reports true, even on a row that is already ticked; the
                        // row's own tick changes only when it is bound again.
                        listener.onChecked(id, true);
                    } else {
                        listener.onClick(id);
                    }
                }
            });
        } else {
            // setOnClickListener makes the view clickable even when given null, so clickability is
            // turned off after it; the order of these two calls matters.
            view.setOnClickListener(null);
            view.setClickable(false);
        }
    }
}
