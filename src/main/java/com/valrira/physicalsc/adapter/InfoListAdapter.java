/*
 * Shows news entries in a RecyclerView, one row each with title, description, date and picture.
 * The item list, layout inflater and image loader come from BaseRecyclerAdapter.
 * onCreateViewHolder inflates a row, and onBindViewHolder fills it from the entry at that
 * position.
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
import com.valrira.physicalsc.bean.NewsDataBean;

import adapter.BaseRecyclerAdapter;

import java.util.List;

/**
 * 资讯列表适配器
 */
public class InfoListAdapter extends BaseRecyclerAdapter<NewsDataBean.DataBean, InfoListAdapter.ViewHolder> {
    public InfoListAdapter(Context context, List<NewsDataBean.DataBean> items) {
        super(context, items);
    }

    @Override
    public InfoListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false gives the row the RecyclerView's layout parameters while
        // leaving the attaching to the RecyclerView.
        View itemView = inflater.inflate(R.layout.item_rv_info_center, parent, false);
        return new InfoListAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(InfoListAdapter.ViewHolder holder, int position) {
        NewsDataBean.DataBean news = items.get(position);
        holder.tvInfoName.setText(news.getTitle());
        holder.tvInfoDescription.setText(news.getDescription());
        // Keeps only the date part of create_time and rejoins its dash-separated pieces with dots,
        // so "YYYY-MM-DD hh:mm:ss" is shown as "YYYY.MM.DD". A date with fewer than three pieces
        // throws ArrayIndexOutOfBoundsException.
        String str1[] = news.getCreate_time().split(" ");
        String str2[] = str1[0].split("-");
        String dateTime = str2[0] + "." + str2[1] + "." + str2[2];
        holder.tvInfoTime.setText(dateTime);
        // The image loader inherited from BaseRecyclerAdapter loads the picture with a rectangular
        // placeholder.
        imageLoader.loadRectPlaceholder(news.getImage(), holder.ivInfoPic);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_info_pic)
        public ImageView ivInfoPic;
        @BindView(R.id.tv_info_name)
        public TextView tvInfoName;
        @BindView(R.id.tv_info_description)
        public TextView tvInfoDescription;
        @BindView(R.id.tv_info_time)
        public TextView tvInfoTime;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
