/*
 * Lists hot courses from SubjectData.HotsBean items, drawing each row one of two ways depending on
 * isFree. Free courses show the img picture and the learning count, with the price block hidden.
 * Paid courses show pic_url, a serialized mark, the buyer count, the current and old price, and a
 * bought mark. The holder keeps the bound bean. Its click handler, set once in the constructor,
 * uses the same isFree test to open either the full video screen or the video detail screen for a
 * result.
 */
package com.valrira.physicalsc.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.bean.SubjectData;
import com.umeng.analytics.MobclickAgent;

import adapter.BaseRecyclerAdapter;

import java.util.List;

import app.util.RichTextUtils;

public class RvHotCourseAdapter extends BaseRecyclerAdapter<SubjectData.HotsBean,RvHotCourseAdapter.ViewHolder> {

    public RvHotCourseAdapter(Context context, List<SubjectData.HotsBean> items) {
        super(context);
        addData(items);
    }

    @Override
    public void onBindViewHolder(RvHotCourseAdapter.ViewHolder holder, int position) {
        SubjectData.HotsBean hostCourseBean = this.items.get(position);

        if (hostCourseBean.isFree()) {//免费课程
            holder.llPriceContainer.setVisibility(View.GONE);
            imageLoader.loadRectPlaceholder(hostCourseBean.getImg(), holder.ivCourse);
            holder.tvHaveSee.setText(String.valueOf(hostCourseBean.getIslearning()));
            holder.tvSerialized.setVisibility(View.GONE);
            holder.tvHaveBuy.setVisibility(View.GONE);
        } else {//付费课程
            // tvSerialized and tvHaveBuy are shown only on the paid path and hidden when a free
            // course is bound.
            holder.llPriceContainer.setVisibility(View.VISIBLE);
            // Paid rows take their picture from pic_url rather than img. Below, videos and
            // total_videos are parsed as integers: videos "8" of total_videos "12" shows the
            // serialized mark, while "12" of "12" hides it. Both must be integer strings.
            imageLoader.loadRectPlaceholder(hostCourseBean.getPic_url(), holder.ivCourse);
            //判断是否连载课程
            if (Integer.parseInt(hostCourseBean.getVideos()) < Integer.parseInt(hostCourseBean.getTotal_videos()))
                holder.tvSerialized.setVisibility(View.VISIBLE);
            else
                holder.tvSerialized.setVisibility(View.GONE);
            // The count view shows buyers on this path and islearning on the free path.
            holder.tvHaveSee.setText(String.valueOf(hostCourseBean.getBuyers()));
            holder.tvNowPrice.setText(hostCourseBean.getPrice());
            holder.tvOldPrice.setText(hostCourseBean.getYprice());
            // tvOldPriceLine's width follows the measured width of llYpriceContainer plus 2, taken
            // after the old price text is set on each bind.
            holder.tvOldPriceLine.setWidth(RichTextUtils.measureViewWidth(holder.llYpriceContainer)+2);
            //判断是否购买
            holder.tvHaveBuy.setVisibility(hostCourseBean.getHave_buy() == 1 ? View.VISIBLE : View.GONE);
        }
        holder.tvCourseTitle.setText(hostCourseBean.getTitle());

        // Stored for the click handler, which reads the bean at tap time, so a recycled holder
        // opens the item it last showed.
        holder.setBean(hostCourseBean);
    }

    @Override
    public RvHotCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.hot_course_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        public ImageView ivCourse;
        @BindView(R.id.tv_serialized)
        public TextView tvSerialized;//连载课程标记
        @BindView(R.id.tv_have_buy)
        public TextView tvHaveBuy;//是否购买
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.tv_have_see)
        public TextView tvHaveSee;
        @BindView(R.id.ll_price_container)
        public LinearLayout llPriceContainer;//价格容器
        @BindView(R.id.tv_now_price)
        public TextView tvNowPrice;
        @BindView(R.id.tv_old_price)
        public TextView tvOldPrice;
        @BindView(R.id.ll_yprice_container)
        public LinearLayout llYpriceContainer;
        @BindView(R.id.tv_old_price_line)
        public TextView tvOldPriceLine;

        public SubjectData.HotsBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initClickListener();
        }

        private void initClickListener() {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The free test is repeated here at tap time, so the destination matches how
                    // the row was drawn.
                    if(bean.isFree()){
                        MobclickAgent.onEvent(context,"mycourse_item_mid");
                        Intent intent = new Intent(context, VideoFullActivity.class);
                        Bundle bundle = new Bundle();
                        // Free courses go to VideoFullActivity with string extras pl_id, shareId
                        // (the course id), title, and picUrl taken from img.
                        bundle.putString("pl_id",bean.getPl_id());
                        bundle.putString("shareId",bean.getId());
                        bundle.putString("title",bean.getTitle());
                        bundle.putString("picUrl",bean.getImg());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    }else{
                        MobclickAgent.onEvent(context,"mycourse_item_mid");
                        // Paid courses open VideoDetailActivity for a result with request code
                        // 5007. The context is cast to Activity, so the adapter must be built with
                        // an Activity context.
                        Intent intent = new Intent(context, VideoDetailActivity.class);
                        intent.putExtra("cid", bean.getId());
                        intent.putExtra("subject_id", bean.getSid());
                        ((Activity) context).startActivityForResult(intent, 5007);
                    }
                }
            });
        }

        private void setBean(SubjectData.HotsBean bean) {
            this.bean = bean;
        }

    }
}
