/*
 * Binds each cash-back record in the list to one row of a RecyclerView. onCreateViewHolder
 * inflates the row layout and wraps it in a ViewHolder whose view fields ButterKnife fills.
 * onBindViewHolder takes the record at the position from the inherited items list. It picks the
 * icon and text colours from the record's type string, then sets the description, time and amount.
 * Last, it turns the numeric status into a coloured label using the inherited context.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.CashBackListBean;

import adapter.BaseRecyclerAdapter;

import java.util.List;

public class RvCashBackListAdapter extends BaseRecyclerAdapter<CashBackListBean.ListBean,RvCashBackListAdapter.ViewHolder>{
    public RvCashBackListAdapter(Context context, List<CashBackListBean.ListBean> items) {
        super(context, items);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        //bind数据
        CashBackListBean.ListBean result = items.get(position);
        String type = result.getType();
        // Both texts are reset to the default dark colour on every bind because rows are recycled,
        // and types "1" and "2" turn them red; without the reset, a reused row would keep the red
        // from an earlier item.
        holder.tvCashType.setTextColor(Color.parseColor("#222222"));
        holder.tvCashBalance.setTextColor(Color.parseColor("#222222"));
        // Type "0" gets the invite icon. Type "1" gets the success icon with both type and amount
        // in red. Type "2" gets the success icon with only the amount red. Any other type gets the
        // order icon.
        if (type.equals("0")){
            holder. ivCashType.setImageResource(R.drawable.list_icon_invite);
        }else if(type.equals("1")){
            holder. ivCashType.setImageResource(R.drawable.list_icon_success);
            holder.tvCashType.setTextColor(Color.parseColor("#FF4E4E"));
            holder.tvCashBalance.setTextColor(Color.parseColor("#FF4E4E"));
        }else if(type.equals("2")) {
            holder.ivCashType.setImageResource(R.drawable.list_icon_success);
            holder.tvCashBalance.setTextColor(Color.parseColor("#FF4E4E"));
        }else {
            holder. ivCashType.setImageResource(R.drawable.list_icon_order);
        }
        holder.tvCashType.setText(result.getDesc());
        holder.tvTime.setText(result.getCreate_time());
        holder.tvCashBalance.setText(result.getMoney());
        // Status 0 clears the label, 1 and 3 show grey labels, and 2 shows a red label; the
        // Chinese strings are the user-visible texts.
        int status = result.getStatus();
        switch (status) {
            case 0:
                holder.tvCashState.setText("");
                break;
            case 1:
                holder.tvCashState.setText("已入账");
                holder.tvCashState.setTextColor(ContextCompat.getColor(context, R.color.font_999999));
                break;
            case 2:
                holder.tvCashState.setText("冻结中");
                holder.tvCashState.setTextColor(ContextCompat.getColor(context,R.color.font_ff4e4e));
                break;
            case 3:
                holder.tvCashState.setText("已退款");
                holder.tvCashState.setTextColor(ContextCompat.getColor(context,R.color.font_999999));
                break;
        }
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params while leaving the attaching to the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cash_back_list,parent,false);
        return new ViewHolder(view);
    }
    /**
     * Static holder with public view fields, so it keeps no reference to the adapter and
     * onBindViewHolder can write to the views directly.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder  {
        @BindView(R.id.iv_cash_type)
        public ImageView ivCashType;
        @BindView(R.id.tv_cash_type)
        public TextView tvCashType;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_cash_balance)
        public TextView tvCashBalance;
        @BindView(R.id.tv_cash_state)
        public TextView tvCashState;
        public ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; it must run in the constructor because
            // onBindViewHolder uses those fields straight away.
            ButterKnife.bind(this, view);
        }
    }
}
