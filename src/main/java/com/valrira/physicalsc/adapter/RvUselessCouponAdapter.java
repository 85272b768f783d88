/*
 * Shows expired or otherwise unusable coupons in a RecyclerView, using the base adapter's item
 * list, inflater and context. Each row shows the coupon's name, type and expiry time, and puts its
 * status text on the button with a fixed background drawable.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.UselessCouponBean;

import adapter.BaseRecyclerAdapter;

import java.util.List;

public class RvUselessCouponAdapter extends BaseRecyclerAdapter<UselessCouponBean.ExpiredEntity,RvUselessCouponAdapter.UselessCouponViewHolder>{

    public RvUselessCouponAdapter(Context mContext, List<UselessCouponBean.ExpiredEntity> mList) {
        super(mContext, mList);
    }

    @Override
    public void onBindViewHolder(UselessCouponViewHolder holder, int position) {
        UselessCouponBean.ExpiredEntity expiredBean=items.get(position);
        holder.tvName.setText(expiredBean.getName());
        holder.tvType.setText(expiredBean.getType_name());
        // The expiry time is prefixed with a fixed Chinese label and a space.
        holder.tvTime.setText("失效时间 "+expiredBean.getExpire_time());
        // The button shows the coupon's status string rather than an action label. Its background
        // drawable is set again on every bind.
        holder.btnUse.setText(expiredBean.getStatus());
        holder.btnUse.setBackground(ContextCompat.getDrawable(context,R.drawable.my_coupon_rvitem_useless_btn_bg));
    }

    @Override
    public UselessCouponViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view =inflater.inflate(R.layout.my_coupon_recycle_item,parent,false);
        return new UselessCouponViewHolder(view);
    }

    /**
     * Views are bound by ButterKnife once per holder; onBindViewHolder only sets their content.
     */
    public static class UselessCouponViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_rvitem_name)
        public TextView tvName;
        @BindView(R.id.tv_rvitem_type)
        public TextView tvType;
        @BindView(R.id.tv_rvitem_time)
        public TextView tvTime;
        @BindView(R.id.btn_rvitem_use)
        public Button btnUse;

        public UselessCouponViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
