/*
 * Shows a list of course chapters as cards, each with cover, title, buyer count, prices and
 * optional serialized and bought labels. The constructor passes the chapters to addData,
 * onCreateViewHolder inflates hot_course_item, and onBindViewHolder fills the views from the
 * inherited items list and stores the chapter on the holder. The holder's single click listener,
 * set when the holder is created, reads that stored chapter to open the video detail screen.
 */
package com.valrira.physicalsc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.bean.SubjectData;
import com.umeng.analytics.MobclickAgent;

import adapter.BaseRecyclerAdapter;

import app.util.RichTextUtils;

import java.util.List;

public class RvModuleCourseAdapter extends BaseRecyclerAdapter<SubjectData.ModulesBean.ChaptersBean, RvModuleCourseAdapter.ViewHolder> {


    public RvModuleCourseAdapter(Context context, List<SubjectData.ModulesBean.ChaptersBean> chapters) {
        super(context);
        addData(chapters);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        SubjectData.ModulesBean.ChaptersBean chapter = items.get(position);
        //封面图
        imageLoader.loadRectPlaceholder(chapter.getPic_url(), holder.ivCourse);
        //连载vs系列课
        int videos = Integer.parseInt(chapter.getVideos());
        int total_videos = Integer.parseInt(chapter.getTotal_videos());

        if (videos < total_videos) {
            holder.tvSerialized.setVisibility(View.VISIBLE);
        } else {
            holder.tvSerialized.setVisibility(View.GONE);
        }
        //课程标题
        holder.tvCourseTitle.setText(chapter.getTitle());
        //是否购买
        holder.tvHaveBuy.setVisibility(chapter.getHave_buy() == 1 ? View.VISIBLE : View.GONE);
        //观看人数
        holder.tvHaveSee.setText(String.valueOf(chapter.getBuyers()));
        //现价
        holder.tvNowPrice.setText(chapter.getPrice());
        //原价
        holder.tvOldPrice.setText(chapter.getYprice());
        //原价的划线
        holder.tvOldPriceLine.setWidth(RichTextUtils.measureViewWidth(holder.llYpriceContainer) + 2);

        // Updating the stored chapter on every bind keeps the click target correct after the
        // holder is recycled for another row.
        holder.setChapter(chapter);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.hot_course_item, parent, false);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }


    /**
     * An inner class so its click listener can use the adapter's context.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_course)
        public ImageView ivCourse;
        @BindView(R.id.tv_serialized)
        public TextView tvSerialized;
        @BindView(R.id.tv_have_buy)
        public TextView tvHaveBuy;
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.tv_have_see)
        public TextView tvHaveSee;
        @BindView(R.id.tv_now_price)
        public TextView tvNowPrice;
        @BindView(R.id.tv_old_price)
        public TextView tvOldPrice;
        @BindView(R.id.ll_yprice_container)
        public LinearLayout llYpriceContainer;
        @BindView(R.id.tv_old_price_line)
        public TextView tvOldPriceLine;

        public SubjectData.ModulesBean.ChaptersBean chapter;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            initClickListener();
        }

        private void initClickListener() {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Sends an analytics event, then opens VideoDetailActivity with the chapter's
                    // id and subject id; context must be an Activity, and 5007 is the request code
                    // for the result.
                    MobclickAgent.onEvent(context, "mycourse_item_mid");
                    Intent i = new Intent(context, VideoDetailActivity.class);
                    i.putExtra("cid", chapter.getId());
                    i.putExtra("subject_id", chapter.getSid());
                    ((Activity)context).startActivityForResult(i,5007);
                }
            });
        }

        private void setChapter(SubjectData.ModulesBean.ChaptersBean chapter) {
            this.chapter = chapter;
        }
    }
}
