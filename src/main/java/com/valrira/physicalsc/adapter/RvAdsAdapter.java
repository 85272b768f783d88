/*
 * Fills RecyclerView rows for ad entries (AdsData.DataBean) with a title, an optional description,
 * a shortened end time and an image fetched with Picasso. Each holder binds its four views when
 * created. Rows are filled by position from the items list, whose size is also the item count.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.AdsData;

import java.util.List;

import com.squareup.picasso.Picasso;

public class RvAdsAdapter extends RecyclerView.Adapter<RvAdsAdapter.ViewHolder>{

    public Context context;
    public List<AdsData.DataBean> items;

    public RvAdsAdapter(Context context, List<AdsData.DataBean> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_rv_ads, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AdsData.DataBean bean = items.get(position);

        holder.tvTitle.setText(bean.getTitle());
        // Visibility is set on both branches because rows are recycled; an empty content hides the
        // description entirely, and a null content throws on this line.
        if(!bean.getContent().equals("")) {
            holder.tvDesc.setVisibility(View.VISIBLE);
            holder.tvDesc.setText(bean.getContent());
        } else
            holder.tvDesc.setVisibility(View.GONE);
        // Keeps the first 16 characters of the end time, which drops the seconds from a value of
        // the form year-month-day hour:minute:second; a string shorter than 16 characters throws
        // StringIndexOutOfBoundsException.
        holder.tvDate.setText(bean.getEnd_time().substring(0,16));
        Picasso.with(context)
                .load(bean.getImg())
                .into(holder.iv);

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_title)
        public TextView  tvTitle;
        @BindView(R.id.tv_desc)
        public TextView  tvDesc;
        @BindView(R.id.iv)
        public ImageView iv;
        @BindView(R.id.tv_date)
        public TextView  tvDate;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
