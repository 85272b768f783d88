/*
 * Lists on-demand videos, each row with a thumbnail, title and expiry time, with extra space below
 * the last row. getView reuses recycled rows through a ViewHolder kept in the tag and fills it
 * from the video at that position. setVideoList swaps in a new list reference and redraws, and a
 * null list shows no rows.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.OndemadVideoBean;
import com.valrira.physicalsc.net.TokenStore;

import java.util.List;

import app.util.DateTimeUtils;
import app.util.DensityUtils;
import app.util.ImageLoader;

/**
 * 视频点播页列表适配器
 */
public class OndemandVideoListAdapter extends BaseAdapter {
    public Context context;
    public List<OndemadVideoBean> videoList;
    public TokenStore tokenStore;

    public OndemandVideoListAdapter(Context context, List<OndemadVideoBean> videoList) {
        this.context = context;
        this.videoList = videoList;
        tokenStore = TokenStore.getTokenStore();
    }

    public void setVideoList(List<OndemadVideoBean> videoList) {
        // The adapter now reads the given list itself, so later changes to the previous list no
        // longer show.
        this.videoList = videoList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Null counts as empty, so setVideoList(null) clears the rows without errors in getCount.
        return videoList == null ? 0 : videoList.size();
    }

    @Override
    public Object getItem(int position) {
        return videoList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.ondemand_video_list_item_layout, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The thumbnail size of 107 by 67 is passed as given, without the dp conversion used for
        // the padding below. The expiry value is formatted by DateTimeUtils before display.
        OndemadVideoBean item = videoList.get(position);
        //设置视频截图
        ImageLoader.getInstance().loadResized(item.getImg(), holder.ivVideoPic, 107, 67);
        //设置视频名字
        holder.tvVideoName.setText(item.getTitle());
        //设置过期时间
        holder.tvExpireTime.setText(DateTimeUtils.formatHoursMinutesChinese(item.getExpire_time()));
        //设置视频列表最后一条到底部间距
        if (position == videoList.size() - 1) {
            //最后一条向下间距为18dp
            holder.llContainer.setPadding(0, 0, 0, DensityUtils.dpToPx(context, 18.0F));
        } else {
            // Rows are recycled, so a view that was once the last row would keep its 18 dp bottom
            // padding without this reset.
            holder.llContainer.setPadding(0, 0, 0, 0);
        }
        return convertView;
    }

    /**
     * A static holder keeps no reference to the adapter instance.
     */
    public static class ViewHolder {
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;
        @BindView(R.id.iv_video_pic)
        public ImageView ivVideoPic;
        @BindView(R.id.tv_video_name)
        public TextView tvVideoName;
        @BindView(R.id.tv_expire_time_end)
        public TextView tvExpireTimeEnd;
        @BindView(R.id.tv_expire_time)
        public TextView tvExpireTime;
        @BindView(R.id.tv_expire_time_fore)
        public TextView tvExpireTimeFore;


        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
