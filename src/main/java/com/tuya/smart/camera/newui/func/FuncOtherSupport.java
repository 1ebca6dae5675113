/*
 * Builds a title row followed by one arrow row per third-party control, each keyed by the
 * control's url. Every row wraps the standard click row: it keeps that row's id and layout and
 * binds it normally, then replaces the whole view's click with a call to onThirdSupportClick
 * carrying the url. The list is read again on every build, so changes to it show at the next
 * rebuild.
 */
package com.tuya.smart.camera.newui.func;

import android.content.Context;
import android.view.View;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.newui.utils.DelegateUtil;
import com.tuya.smart.cmera.uiview.adapter.OnItemOperateListener;
import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;
import com.tuya.smart.cmera.uiview.bean.ThirdControlBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemIcon;
import unnamed.ItemStyle;

/**
 * 第三方控制: a title and one row per third-party control of the device; a tap is reported as
 * onThirdSupportClick with the control's url.
 */
public class FuncOtherSupport extends DevFunc {
    /**
     * Held as given; a null list would fail the loop when rows are built.
     */
    private final ArrayList<ThirdControlBean> mThirdControls;

    public FuncOtherSupport(int id, ArrayList<ThirdControlBean> thirdControls) {
        super(id);
        mThirdControls = thirdControls;
    }

    @Override
    public int getNameResId() {
        return R.string.ipc_settings_page_third_txt;
    }

    @Override
    public List<IDisplayableItem> getDisplayableItemClassType(Context context) {
        List<IDisplayableItem> items = new ArrayList<>();
        // The title takes the message code as id, apart from the control rows keyed by url.
        items.add(DelegateUtil.generateTitleItem(getId(), context.getString(getNameResId())));
        for (ThirdControlBean bean : mThirdControls) {
            // The url is the row id, so the click can report it; the sub title is left empty.
            final IDisplayableItem row = DelegateUtil.generateCheckClickItem(bean.getUrl(), bean.getName(), "",
                    ItemStyle.Size.MIDDLE, ItemIcon.Type.ARROW, true);
            // Delegates id and layout to the built row; only binding differs.
            items.add(new IDisplayableItem() {
                @Override
                public String getId() {
                    return row.getId();
                }

                @Override
                public int getLayoutId() {
                    return row.getLayoutId();
                }

                @Override
                public void bindView(View view, final OnItemOperateListener listener) {
                    // Binds the standard row first, because the listener set next replaces any
                    // click listener that binding put on the same view.
                    row.bindView(view, listener);
                    view.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // getId is the wrapper's own, which returns the row's id, that is the
                            // control's url.
                            listener.onThirdSupportClick(getId());
                        }
                    });
                }
            });
        }
        return items;
    }
}
