/*
 * Lists free courses from the SubjectData.FreeBean items passed at construction, showing an image,
 * a title, a bought mark and a learning count on each row. Tapping a row logs an analytics event
 * and opens VideoFullActivity with the course's pl_id, id, title and image in a Bundle.
 * onBindViewHolder stores the bound bean on the holder. The click handler, set once in the
 * holder's constructor, reads that bean when the row is tapped.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.bean.SubjectData;
import com.umeng.analytics.MobclickAgent;

import adapter.BaseRecyclerAdapter;

import java.util.List;

public class RvFreeCourseAdapter extends BaseRecyclerAdapter<SubjectData.FreeBean,RvFreeCourseAdapter.ViewHolder> {

    public RvFreeCourseAdapter(Context context, List<SubjectData.FreeBean> items) {
        super(context);
        addData(items);
    }

    @Override
    public void onBindViewHolder(RvFreeCourseAdapter.ViewHolder holder, int position) {
        SubjectData.FreeBean courseBean = this.items.get(position);

        imageLoader.loadRectPlaceholder(courseBean.getImg(), holder.ivCourse);
        // Below, only a have_buy of exactly 1 shows the bought mark; any other value hides it,
        // which also clears a mark left on a recycled row.
        holder.tvCourseTitle.setText(courseBean.getTitle());
        //判断是否购买
        holder.tvHaveBuy.setVisibility(courseBean.getHave_buy() == 1 ? View.VISIBLE : View.GONE);
        //免费课程
        holder.tvHaveSee.setText(String.valueOf(courseBean.getIslearning()));
        // The holder keeps this bean for its click handler, so rebinding a recycled holder sends
        // its taps to the new item.
        holder.setBean(courseBean);
    }

    @Override
    public RvFreeCourseAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.context).inflate(R.layout.free_course_item, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_course)
        public ImageView ivCourse;
        @BindView(R.id.tv_have_buy)
        public TextView tvHaveBuy;//是否购买
        @BindView(R.id.tv_course_title)
        public TextView tvCourseTitle;
        @BindView(R.id.tv_have_see)
        public TextView tvHaveSee;

        public SubjectData.FreeBean bean;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            initClickListener();
        }

        /**
         * Registered once per holder; the bean is read at tap time, so the holder must have been
         * bound before a tap.
         */
        private void initClickListener() {
            this.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MobclickAgent.onEvent(context,"mycourse_item_mid");
                    Intent intent = new Intent(context, VideoFullActivity.class);
                    Bundle bundle = new Bundle();
                    // The extras are all strings under the keys pl_id, shareId, title and picUrl,
                    // where shareId carries the course id.
                    bundle.putString("pl_id",bean.getPl_id());
                    bundle.putString("shareId",bean.getId());
                    bundle.putString("title",bean.getTitle());
                    bundle.putString("picUrl",bean.getImg());
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });
        }

        private void setBean(SubjectData.FreeBean bean) {
            this.bean = bean;
        }

    }
}
