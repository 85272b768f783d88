/*
 * Shows the products of an order as rows, each with a styled title, video and exercise counts, a
 * subject or course-count line and a cover image. onBindViewHolder takes the product at the
 * position from the base adapter's list and derives a type label from its is_package code. It
 * appends that label to the title and styles it. Tapping a row opens a screen chosen by the same
 * code, so the label mapping and the click mapping must be changed together.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MyOndemandListActivity;
import com.valrira.physicalsc.activity.PackageDetailActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.bean.OrderBean;

import adapter.BaseRecyclerAdapter;

public class RvOrderItmeProductAdapter extends BaseRecyclerAdapter<OrderBean.ProductBean, RvOrderItmeProductAdapter.OrderItemViewHolder> {

    public RvOrderItmeProductAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(OrderItemViewHolder holder, int position) {
        final OrderBean.ProductBean product = getItems().get(position);
        String title = product.getTitle();
        holder.tvVideo.setText("视频：" + product.getVideos() + "集");
        holder.tvExercise.setText("习题：" + product.getQ_num() + "题");
        String package_type = "";
        // Codes map as 0 to course, 1 to package and 2 to video. Any other code leaves the label
        // empty, so the next switch neither sets the subject line nor adds a title suffix.
        switch (product.getIs_package()){
            case "0":
                package_type = "课程";
                break;
            case "1":
                package_type = "套餐";
                break;
            case "2":
                package_type = "视频";
                break;
        }
        switch (package_type) {
            case "视频":
                holder.tvSubject.setText("科目：" + product.getSubject());
                title = title + " 视频";
                break;
            case "课程":
                holder.tvSubject.setText("科目：" + product.getSubject());
                title = title + " 课程";
                break;
            case "套餐":
                // A package shows how many courses it holds in place of a subject.
                holder.tvSubject.setText("课程：" + product.getChapters_num() + "个");
                title = title + " 套餐";
                break;
        }
        // The last two characters are coloured and set to 12dp, and with a suffix these are
        // exactly the type label. For example, "Algebra" with code 1 becomes "Algebra 套餐", length
        // 10, so both spans cover 8 to 10.
        SpannableString spannableString = new SpannableString(title);
        spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.font_orange)), title.length() - 2, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), title.length() - 2, title.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvTitle.setText(spannableString);
        imageLoader.loadRectPlaceholder(product.getImg(), holder.ivCourse);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Code 0 opens the video detail screen with the product id as cid. Code 1 opens
                // the package detail screen with it as sid. Every other code, 2 included, opens
                // the on-demand list with no extras.
                if (product.getIs_package().equals("0")) {
                    Intent intent = new Intent(context, VideoDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("cid", product.getP_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else if (product.getIs_package().equals("1")) {
                    Intent intent = new Intent(context, PackageDetailActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("sid", product.getP_id());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, MyOndemandListActivity.class);
                    context.startActivity(intent);
                }

            }
        });
    }

    @Override
    public OrderItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attach false lets the row's root layout attributes take effect while
        // RecyclerView does the attaching.
        View view = inflater.inflate(R.layout.adapter_list_product_course, parent, false);
        return new OrderItemViewHolder(view);
    }

    public static class OrderItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_video)
        public TextView tvVideo;
        @BindView(R.id.tv_exercise)
        public TextView tvExercise;
        @BindView(R.id.tv_subject)
        public TextView tvSubject;
        @BindView(R.id.iv_course)
        public ImageView ivCourse;

        public OrderItemViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated view fields from this row's views.
            ButterKnife.bind(this, itemView);
        }
    }
}
