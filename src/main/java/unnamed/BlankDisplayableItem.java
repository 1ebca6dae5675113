/*
 * Supplies only a layout to the settings list: every instance has the empty string as its id and a
 * bindView that does nothing, so the row shows just the blank layout.
 */
package unnamed;

import android.view.View;

import com.tuya.smart.cmera.uiview.R;
import com.tuya.smart.cmera.uiview.adapter.OnItemOperateListener;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

/**
 * An empty gap between groups of settings rows.
 */
public class BlankDisplayableItem implements IDisplayableItem {

    @Override
    public String getId() {
        return "";
    }

    @Override
    public int getLayoutId() {
        return R.layout.camera_item_setting_blank;
    }

    @Override
    public void bindView(View view, OnItemOperateListener listener) {
    }
}
