/*
 * Shows episode entries as RecyclerView rows of title text and tracks which one is selected.
 * Selection lives in two places: each VideoIndexItem's selected flag, which clicks rewrite, and
 * selectedView, the text view currently drawn selected. onBindViewHolder reapplies the flag to a
 * recycled row. setSelectedHolder moves the selected state between views and reports each change
 * to the registered IndexSelectListener.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;

import adapter.BaseRecyclerAdapter;

import java.util.List;

import app.util.DensityUtils;

/**
 * 视频播放页面的选集Adapter
 */

public class RecycleVideoIndexAdapter extends BaseRecyclerAdapter<RecycleVideoIndexAdapter.VideoIndexItem,
        RecycleVideoIndexAdapter.ViewHolder>{
    /**
     * Notified from setSelectedHolder only when the selected text view changes, so clicking the
     * entry that is already selected produces no callback.
     */
    public IndexSelectListener listener;
    public interface IndexSelectListener {
        void onSelected(ViewHolder viewHolder);
    }
    /**
     * Holds the tvVideoIndex of the row last drawn as selected, or null. It is compared by
     * identity with a holder's text view, so it follows the recycled view rather than an adapter
     * position.
     */
    public View selectedView;
    public RecycleVideoIndexAdapter(Context context, List<RecycleVideoIndexAdapter.VideoIndexItem> list) {
        super(context, list);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(context).inflate(R.layout.video_index_item_layout,
                parent,false);
        ViewHolder holder=new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        VideoIndexItem item=items.get(position);
        // leftMargin is written on both branches so that a row recycled from position 0 loses its
        // 13.5dp inset at other positions.
        RecyclerView.LayoutParams params= (RecyclerView.LayoutParams) holder.llContainer.getLayoutParams();
        if(position==0){
            params.leftMargin= DensityUtils.dpToPx(context,13.5f);
        }else{
            params.leftMargin= DensityUtils.dpToPx(context,0f);
        }
        // The item's selected flag decides the initial state on bind. Clicks update this
        // flag, so a rebind shows whatever the model says.
        if(item.isSelected()){
            setSelectedHolder(holder);
        }else{
            holder.tvVideoIndex.setSelected(false);
            // If this view were left in selectedView, a later bind of a selected item into the
            // same view would pass the identity check in setSelectedHolder, skipping
            // setSelected(true) and the listener.
            if(selectedView==holder.tvVideoIndex)selectedView=null;
        }
        holder.tvVideoIndex.setText(item.getTitle());
        holder.tvVideoIndex.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // getAdapterPosition returns NO_POSITION while the row is being removed or before
                // layout; the flags are then left unchanged, but dispatchSelect still marks the
                // view.
                int pos=holder.getAdapterPosition();
                if(pos!=RecyclerView.NO_POSITION){
                    for(VideoIndexItem i:items)i.setSelected(false);
                    items.get(pos).setSelected(true);
                }
                dispatchSelect(RecycleVideoIndexAdapter.this,holder);
            }
        });
    }
    public static void dispatchSelect(RecycleVideoIndexAdapter adapter,ViewHolder viewHolder){
        adapter.setSelectedHolder(viewHolder);
    }


    public void setOnItemClickListener(IndexSelectListener listener) {
        this.listener=listener;
    }

    /**
     * Example: selectedView is row A's text and row B is clicked. A is unselected, B is selected,
     * and the listener receives B's holder. Clicking B again changes nothing and fires nothing.
     */
    private void setSelectedHolder(ViewHolder holder){
        if(selectedView !=holder.tvVideoIndex){
            if(selectedView !=null)selectedView.setSelected(false);
            holder.tvVideoIndex.setSelected(true);
            if(listener!=null)listener.onSelected(holder);
        }
        selectedView =holder.tvVideoIndex;

    }
    public class VideoIndexItem{
        public String title;
        public boolean selected;

        public String getTitle() {
            return title;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }


    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_video_index)
        public TextView tvVideoIndex;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
