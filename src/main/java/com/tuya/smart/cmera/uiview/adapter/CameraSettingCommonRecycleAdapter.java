/*
 * A RecyclerView adapter whose view type is the item's layout resource id. onCreateViewHolder can
 * therefore inflate that id directly, and onBindViewHolder hands the row view back to the item.
 * The holder is a bare anonymous ViewHolder; the item does all filling and listener wiring.
 */
package com.tuya.smart.cmera.uiview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.tuya.smart.cmera.uiview.adapter.item.IDisplayableItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings list: each row is drawn by its IDisplayableItem in the item's own layout, and row
 * events go to the OnItemOperateListener.
 */
public class CameraSettingCommonRecycleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final LayoutInflater mInflater;
    private final OnItemOperateListener mListener;
    private List<IDisplayableItem> mItems = new ArrayList<>();

    public CameraSettingCommonRecycleAdapter(Context context, OnItemOperateListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    /**
     * The list is kept as given, with no notify call, so the caller must notify the adapter before
     * the rows redraw.
     */
    public void setItems(List<IDisplayableItem> items) {
        mItems = items;
    }

    @Override
    public int getItemViewType(int position) {
        return mItems.get(position).getLayoutId();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(mInflater.inflate(viewType, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        mItems.get(position).bindView(holder.itemView, mListener);
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows here.
        return mItems == null ? 0 : mItems.size();
    }
}
