/*
 * Test helper that renders settings list items off-screen and reduces each row view to one
 * comparable string. Inflating an item binds it to a dynamic proxy listener that records every
 * callback in EVENTS. Text is built from the row's tag, its title, a visible subtitle and a
 * visible switch state, and rows can be read either from items or from a list's current children.
 */
package com.tuya.smart.camera.newui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tuya.smart.cmera.uiview.R;
import com.tuya.smart.cmera.uiview.adapter.OnItemOperateListener;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** Test helper: settings rows as the list draws them, "id title (sub) [on|off]", and their views. */
public final class Rows {
    /**
     * Shared across all tests and never cleared in this class, so callers must clear it before
     * checking recorded callbacks.
     */
    public static final List<String> EVENTS = new ArrayList<>();

    public static View view(IDisplayableItem item) {
        // Inflating with a null parent means the layout's root layout params are not applied.
        View view = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(item.getLayoutId(), null);
        // Every listener method records "method firstArgument" and returns null, whatever add
        // returns. This assumes each listener method takes at least one argument, since args is
        // null for methods without arguments.
        item.bindView(view, (OnItemOperateListener) Proxy.newProxyInstance(Rows.class.getClassLoader(),
                new Class[]{OnItemOperateListener.class}, (proxy, method, args) -> EVENTS.add(method.getName() + " " + args[0]) ? null : null));
        return view;
    }

    public static List<String> of(List<IDisplayableItem> items) {
        List<String> rows = new ArrayList<>();
        for (IDisplayableItem item : items) {
            // Each item gets a freshly inflated and bound view, so these rows do not depend on any
            // list being on screen.
            rows.add(text(view(item)));
        }
        return rows;
    }

    /** The rows a list shows now. */
    public static List<String> of(ViewGroup list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(text(list.getChildAt(i)));
        }
        return rows;
    }

    private static String text(View view) {
        TextView title = (TextView) view.findViewById(R.id.tv_item_title);
        TextView sub = (TextView) view.findViewById(R.id.tv_item_sub);
        CompoundButton switchButton = (CompoundButton) view.findViewById(R.id.sb_item_switch);
        // Missing tags appear as "null" through string concatenation, and a row without a title
        // view shows the tag alone.
        String row = view.getTag() + (title == null ? "" : " " + title.getText());
        // Subtitle and switch are included only when VISIBLE, so rows with hidden or gone parts
        // compare equal to rows that lack them.
        if (sub != null && sub.getVisibility() == View.VISIBLE) {
            row += " (" + sub.getText() + ")";
        }
        if (switchButton != null && switchButton.getVisibility() == View.VISIBLE) {
            row += switchButton.isChecked() ? " [on]" : " [off]";
        }
        return row;
    }
}
