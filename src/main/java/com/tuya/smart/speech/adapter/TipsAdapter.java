/*
 * Shows a list of plain tip strings, one row each with the tip wrapped in double quotes, and
 * setTips replaces the list and redraws every row.
 */
package com.tuya.smart.speech.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tuya.smart.speech.R;

import java.util.ArrayList;
import java.util.List;

public class TipsAdapter extends RecyclerView.Adapter<TipsAdapter.TipViewHolder> {

    /**
     * Can become null through setTips, and getItemCount then reports zero rows.
     */
    List<String> mTips=new ArrayList<>();

    /**
     * Keeps the given list itself, not a copy.
     */
    public void setTips(List<String> tips) {
        mTips = tips;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TipViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View tipView = LayoutInflater.from(parent.getContext()).inflate(R.layout.speech_item_tip,null);
        return new TipViewHolder(tipView);
    }

    @Override
    public void onBindViewHolder(@NonNull TipViewHolder holder, int position) {
        String tip=mTips.get(position);
        // String concatenation turns a null tip into the word null between quotes.
        holder.tvContent.setText("\""+tip+"\"");
    }

    @Override
    public int getItemCount() {
        return mTips!=null?mTips.size():0;
    }

    class TipViewHolder extends RecyclerView.ViewHolder{

        private TextView tvContent;

        public TipViewHolder(View itemView) {
            super(itemView);
            tvContent=itemView.findViewById(R.id.tvTip);
        }
    }
}
