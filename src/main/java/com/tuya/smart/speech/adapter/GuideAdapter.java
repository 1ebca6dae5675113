/*
 * Binds a list of DicBean entries to rows that each show a quoted, line-separated block of the
 * entry's non-empty tip strings and an image loaded from the entry's URL. Callers replace the
 * whole list through setData, which redraws every row, and a null list counts as empty. Each bind
 * sets both the text and the image, so a recycled holder shows nothing left over from an earlier
 * entry.
 */
package com.tuya.smart.speech.adapter;

import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.tuya.smart.speech.R;
import com.tuya.smart.speech.bean.DicBean;

import java.util.ArrayList;
import java.util.List;

public class GuideAdapter extends RecyclerView.Adapter<GuideAdapter.GuideViewHolder> {

    private List<DicBean> mData=new ArrayList<>();

    /**
     * Keeps the caller's list itself rather than a copy, so later edits to it show only after
     * another notify call.
     */
    public void setData(List<DicBean> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GuideViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View holderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.speech_item_guide_tip,null);
        return new GuideViewHolder(holderView);
    }

    @Override
    public void onBindViewHolder(@NonNull GuideViewHolder holder, int position) {
        DicBean dicBean=mData.get(position);
        StringBuilder stringBuilder=new StringBuilder();
        // Each non-empty tip becomes one quoted line: tips on, empty and off give two lines, "on"
        // and "off", each ending in a line break, and the empty tip is skipped.
        for(String tips:dicBean.getDics()){
            if(!TextUtils.isEmpty(tips)) {
                stringBuilder.append("\"");
                stringBuilder.append(tips);
                stringBuilder.append("\"");
                stringBuilder.append("\n");
            }
        }
        // Any appended tip adds at least four characters (two quotes, one character, a break), so
        // this test holds exactly when some tip was added.
        if(stringBuilder.length()>2){
            // drop the trailing line break
            holder.tvGuideTips.setText(stringBuilder.subSequence(0, stringBuilder.length() - 1).toString());
        }else {
            holder.tvGuideTips.setText("");
        }
        // Fresco's ratio is width over height, so 0.5 makes the image twice as tall as it is wide.
        holder.simpleDraweeView.setAspectRatio(0.5f);
        // With no URL the previous image of a recycled holder is cleared, and the alpha and
        // background are set.
        if(TextUtils.isEmpty(dicBean.getUrl())){
            holder.simpleDraweeView.setImageURI((Uri) null);
            holder.simpleDraweeView.setImageAlpha(255);
            holder.simpleDraweeView.setBackgroundColor(Color.WHITE);
        }else {
            holder.simpleDraweeView.setImageURI(Uri.parse(dicBean.getUrl()));
        }

    }

    @Override
    public int getItemCount() {
        return mData!=null?mData.size():0;
    }

    class GuideViewHolder extends RecyclerView.ViewHolder{

        private SimpleDraweeView simpleDraweeView;

        private TextView tvGuideTips;


        public GuideViewHolder(View itemView) {
            super(itemView);
            simpleDraweeView=itemView.findViewById(R.id.ivIcon);
            tvGuideTips=itemView.findViewById(R.id.tvGuideTips);
        }
    }
}
