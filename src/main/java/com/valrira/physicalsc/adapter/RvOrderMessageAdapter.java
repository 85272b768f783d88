/*
 * Lists order messages with delete and mark-read buttons and an optional checkbox per row, and
 * passes user actions back to the hosting activity. onBindViewHolder fills the text and styles the
 * row as unread or read by status. It also wires delete, mark-read and open-detail taps to
 * OrderMessageActivity, which the context must be. The payload overload redraws a row as read
 * without a full rebind. setSelectMode shows or hides every checkbox, and ticking one updates the
 * item and reports to the listener set by setCheckListener.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MessageDetailActivity;
import com.valrira.physicalsc.activity.OrderMessageActivity;
import com.valrira.physicalsc.bean.MessageBean;
import com.valrira.physicalsc.view.IconTextView;

import adapter.BaseRecyclerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单消息Adapter
 */

public class RvOrderMessageAdapter extends BaseRecyclerAdapter<MessageBean.OrderMessageBean,RvOrderMessageAdapter.MyViewHolder> {
    /**
     * Set from the constructor argument and used for inflation, colours, the casts to the activity
     * and starting screens.
     */
    public Context context;
    /**
     * May stay null; the checkbox listener checks for null before calling it.
     */
    public OnItemCheckListener checkListener;
    /**
     * When true, each bound row shows its checkbox and the blank view beside it.
     */
    public boolean selectMode;

    public RvOrderMessageAdapter(Context context, List<MessageBean.OrderMessageBean> items) {
        super(context, items);
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
       return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.item_rv_order_with_menu,parent,false),true);
    }

    /**
     * 设置选择模式，显示或隐藏复选框
     */
    public void setSelectMode(boolean selectMode) {
        this.selectMode = selectMode;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Any payload, whatever its content, only applies
        // the read styling below and leaves text, listeners and the checkbox as they were.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            int color=context.getResources().getColor(R.color.font_a2);
            holder.tvDesc.setTextColor(color);
            holder.tvTitle.setTextColor(color);
            holder.positive.setVisibility(View.GONE);
            holder.tvIcon.setImageResource(R.drawable.order_readed);
        }
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final MessageBean.OrderMessageBean item = items.get(position);

        String newsdata="newsdata"+item.toString();
        String message="message"+item.getMessage();
        holder.tvDesc.setText(item.getMessage());
        holder.tvTitle.setText("订单消息");
        // Shows the first 16 characters of the dateline, so the dateline must be at least 16
        // characters long.
        holder.tvTime.setText(item.getDateline().substring(0, 16));
        // Status 0 is unread: darker text, the mark-read button visible and the order icon. Any
        // other status gets the grey read style, the same one the payload bind applies.
        if (item.getStatus().equals("0")) {
            holder.tvDesc.setTextColor(context.getResources().getColor(R.color.font_82));
            holder.tvTitle.setTextColor(context.getResources().getColor(R.color.font_33));
            holder.positive.setVisibility(View.VISIBLE);
            holder.tvIcon.setImageResource(R.drawable.order_icon);
        } else {
            int color=context.getResources().getColor(R.color.font_a2);
            holder.tvDesc.setTextColor(color);
            holder.tvTitle.setTextColor(color);
            holder.positive.setVisibility(View.GONE);
            holder.tvIcon.setImageResource(R.drawable.order_readed);
        }
        holder.negative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is flagged checked before the activity is asked to delete the message
                // by its id.
                item.setChecked(true);
                ((OrderMessageActivity) context).deleteMessages(item.getId());
            }
        });
        holder.positive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                item.setChecked(true);
                // The position is the one captured when this row was bound. It is passed as a
                // one-element list along with the message id.
                ArrayList<Integer> arrayList = new ArrayList<>();
                arrayList.add(position);
                ((OrderMessageActivity) context).markAsRead(item.getId(), arrayList);
            }
        });
        holder.contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening an unread message marks it read first. Either way, the detail screen
                // then starts with the message text, the full dateline and type order.
                if (item.getStatus().equals("0")) {
                    item.setChecked(true);
                    ArrayList<Integer> arrayList = new ArrayList<>();
                    arrayList.add(position);
                    ((OrderMessageActivity) context).markAsRead(item.getId(), arrayList);
                }
                Intent intent = new Intent(context, MessageDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("message", item.getMessage());
                bundle.putString("date", item.getDateline());
                bundle.putString("type", "order");
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
        // The checkbox is synced with no listener attached, so restoring state on a recycled row
        // does not report to checkListener.
        holder.cbItem.setOnCheckedChangeListener(null);
        holder.cbItem.setChecked(item.isChecked());
        // Attached only after the state sync above. A user tap stores the new state in the item
        // and reports it if a listener is set.
        holder.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                item.setChecked(isChecked);
                if (checkListener != null) {
                    checkListener.onItemChecked(isChecked);
                }
            }
        });
        // The blank view is toggled together with the checkbox, so both appear and vanish as one.
        if (selectMode) {
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbViewBlank.setVisibility(View.VISIBLE);
            if (item.isChecked()) {
                holder.cbItem.setChecked(true);
            } else {
                holder.cbItem.setChecked(false);
            }
        } else {
            holder.cbItem.setVisibility(View.GONE);
            holder.cbViewBlank.setVisibility(View.GONE);
        }
    }

    public void setCheckListener(OnItemCheckListener checkListener) {
        this.checkListener = checkListener;
    }

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.negative)
        public IconTextView negative;
        @BindView(R.id.positive)
        public TextView positive;
        @BindView(R.id.cb_view_blank)
        public View cbViewBlank;
        @BindView(R.id.tv_icon)
        public ImageView tvIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.content_view)
        public LinearLayout contentView;
        @BindView(R.id.cb_item)
        public CheckBox cbItem;

        public MyViewHolder(View itemView,boolean isItem) {
            super(itemView);
            // Views are bound only when isItem is true. onCreateViewHolder always passes true, so
            // every holder from this adapter is bound.
            if(isItem) {
                ButterKnife.bind(this, itemView);
            }
        }
    }

    /**
     * Receives the new checked state of any row the user ticks or unticks.
     */
    public interface OnItemCheckListener {
        void onItemChecked(boolean isChecked);
    }
}
