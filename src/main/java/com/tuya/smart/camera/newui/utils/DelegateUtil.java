package com.tuya.smart.camera.newui.utils;

import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.cmera.uiview.adapter.item.SettingItem;

import unnamed.ItemIcon;
import unnamed.ItemStyle;

/**
 * Makes the rows of the settings lists.
 */
public final class DelegateUtil {

    /**
     * Only static helpers; no instances.
     */
    private DelegateUtil() {
    }

    /** A group title; not tappable. */
    public static IDisplayableItem generateTitleItem(String id, String title) {
        return new SettingItem(SettingItem.Type.TITLE, id, title);
    }

    /** A switch; a change is reported as onSwitched(id, on). */
    public static IDisplayableItem generateSwitchItem(String id, String title, ItemStyle.Size size, boolean checked) {
        // size sets the row's minimum height (see SettingItem.bindView).
        return new SettingItem(SettingItem.Type.SWITCH, id, title).size(size).checked(checked);
    }

    /** A row with a sub title and an end mark; when clickable a tap is reported as onClick(id). */
    public static IDisplayableItem generateCheckClickItem(String id, String title, String subTitle, ItemStyle.Size size,
                                                          ItemIcon.Type icon, boolean clickable) {
        // When clickable is false the row takes no taps. icon CHECK shows a tick, ARROW an arrow,
        // and anything else shows no mark.
        return new SettingItem(SettingItem.Type.CLICK, id, title).subTitle(subTitle).size(size).icon(icon).clickable(clickable);
    }

    /** One choice of a group, ticked when checked; a tap is reported as onChecked(id, true). */
    public static IDisplayableItem generateCheckItem(String id, String title, ItemStyle.Size size, boolean checked) {
        // A tap always reports true, even on a ticked row. The tick moves only when the rows are
        // built again with new checked values.
        return new SettingItem(SettingItem.Type.CHECK, id, title).size(size).checked(checked);
    }

    /** A slider from 0 to 100; the value where the user lets go is reported as onProgressChanged. */
    public static IDisplayableItem generateSeekItem(String id, String title, int progress) {
        // Always LARGE. progress is passed to the SeekBar as given, with no clamping here.
        return new SettingItem(SettingItem.Type.SEEK, id, title).size(ItemStyle.Size.LARGE).progress(progress);
    }
}
