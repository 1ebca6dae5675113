/*
 * Keeps its own copy of the messages and a set of picked ones. Taps reach the listener in both
 * modes, and in select mode they also flip the row's pick. Picks are matched through the bean's
 * equals and hashCode, and they are cleared whenever the mode is set.
 */
package com.tuya.smart.camera.newui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.tuya.smart.camera.R;
import com.tuya.smart.camera.bean.CameraMessageBean;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Motion messages: time, text and a media button; in select-to-delete mode each row has a tick
 * that a tap turns on or off.
 */
public class CameraMoreMotionAdapter extends RecyclerView.Adapter<CameraMoreMotionAdapter.Holder> {

    public interface OnItemClickListener {
        void onClick(CameraMessageBean cameraMessageBean);

        void onMediaClick(CameraMessageBean cameraMessageBean);
    }

    private final LayoutInflater mInflater;
    private final OnItemClickListener mListener;
    private final List<CameraMessageBean> mData = new ArrayList<>();
    /**
     * Picked messages; filled only while mSelectToDelete is true.
     */
    private final Set<CameraMessageBean> mPicked = new HashSet<>();
    /**
     * Locale.US keeps the digits ASCII whatever the device language; the time zone is the default
     * one.
     */
    private final SimpleDateFormat mTimeFormat = new SimpleDateFormat("HH:mm:ss", Locale.US);
    private boolean mSelectToDelete;

    public CameraMoreMotionAdapter(Context context, OnItemClickListener listener) {
        mInflater = LayoutInflater.from(context);
        mListener = listener;
    }

    /**
     * Rows are not redrawn here, so the ticks and their visibility change when the rows are next
     * bound.
     */
    public void setSelectToDelete(boolean selectToDelete) {
        mSelectToDelete = selectToDelete;
        mPicked.clear();
    }

    public void updateData(List<CameraMessageBean> data) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(mInflater.inflate(R.layout.camera_item_more_motion, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        final CameraMessageBean bean = mData.get(position);
        // getTime is in seconds and Date wants milliseconds. For example, 3661 prints 01:01:01
        // where the default zone is UTC.
        holder.time.setText(mTimeFormat.format(new Date(bean.getTime() * 1000L)));
        holder.content.setText(bean.getMsgContent());
        holder.pick.setVisibility(mSelectToDelete ? View.VISIBLE : View.GONE);
        holder.pick.setChecked(mPicked.contains(bean));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the bean was not picked, so one tap adds it and the
                // next removes it. Outside select mode the set is left alone.
                if (mSelectToDelete && !mPicked.remove(bean)) {
                    mPicked.add(bean);
                }
                // The tick is updated directly, without rebinding the row.
                holder.pick.setChecked(mPicked.contains(bean));
                // The listener hears every row tap; in select mode it is called after the pick has
                // changed.
                mListener.onClick(bean);
            }
        });
        holder.media.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onMediaClick(bean);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time, content;
        final CheckBox pick;
        final View media;

        Holder(View view) {
            super(view);
            time = (TextView) view.findViewById(R.id.tv_motion_time);
            content = (TextView) view.findViewById(R.id.tv_motion_content);
            pick = (CheckBox) view.findViewById(R.id.cb_motion_pick);
            media = view.findViewById(R.id.iv_motion_media);
        }
    }
}
