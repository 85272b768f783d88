/*
 * Shows a list of watch-history records: each row is inflated from item_rv_video_history,
 * ButterKnife looks up its four views in the holder's constructor, and onBindViewHolder fills them
 * from the VideoHistoryData at that position, drawing the thumbnail through the inherited
 * imageLoader and turning the second-based times into text.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.VideoHistoryData;

import adapter.BaseRecyclerAdapter;
import app.util.DateTimeUtils;

import java.text.SimpleDateFormat;
import java.util.List;

public class RvVideoHistoryAdapter extends BaseRecyclerAdapter<VideoHistoryData, RvVideoHistoryAdapter.ViewHolder> {


    public RvVideoHistoryAdapter(Context context, List<VideoHistoryData> items) {
        super(context, items);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_video_history,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        VideoHistoryData data = items.get(position);
        imageLoader.loadRectPlaceholder(data.getPic_url(),holder.iv);
        holder.tvTitle.setText(data.getTitle());
        // Position and timelen are in seconds, so 125 prints "02:05" and 3725 prints "01:02:05".
        holder.tvPosition.setText(DateTimeUtils.formatSeconds((int) data.getPosition())+"/"+DateTimeUtils.formatSeconds((int) data.getTimelen()));
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // end_time is likewise seconds since the epoch, shown to the minute in the device's
        // default time zone.
        holder.tvTime.setText(format2.format(data.getEnd_time()*1000L));
    }




    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.tv_position)
        public TextView tvPosition;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        public ViewHolder(View view){
            super(view);
            ButterKnife.bind(this,view);
        }
    }

}
