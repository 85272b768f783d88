/*
 * Feeds a RecyclerView message list whose first two rows are fixed entries, an ads row and a
 * new-order row, followed by one row per super-reminder in MessageMainData. getItemViewType picks
 * the plain or the menu layout, onCreateViewHolder inflates it, and the full bind fills icon,
 * title, time, description, badge and click handlers from data. The payload bind only restyles a
 * badge or greys a row after setDotVisible or a read click. Shared state is the data object and
 * editMode; reminder-row clicks call into the hosting context, which must then be a
 * MessageActivity.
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.AdsActivity;
import com.valrira.physicalsc.activity.MessageActivity;
import com.valrira.physicalsc.activity.MessageDetailActivity;
import com.valrira.physicalsc.activity.OrderMessageActivity;
import com.valrira.physicalsc.bean.MessageMainData;
import com.valrira.physicalsc.bean.SuperRemindBean;
import com.valrira.physicalsc.view.IconTextView;

import adapter.BaseRecyclerAdapter;

import app.util.DensityUtils;

import java.util.List;

public class RvMessageAdapter  extends BaseRecyclerAdapter<MessageMainData,RvMessageAdapter.CommonViewHolder>{

    public Context context;
    /**
     * Must be non-null once the list is laid out: getItemCount and both binds read it without a
     * check.
     */
    public MessageMainData data;
    //是否开启CheckBox编辑模式
    public Boolean editMode=false;
    public RvMessageAdapter(Context context,MessageMainData data) {
        super(context);
        this.context=context;
        this.data=data;
    }

    /**
     * A null argument is stored but triggers no refresh.
     */
    public void setData(MessageMainData data){
        this.data=data;
        if(data!=null){
            notifyDataSetChanged();
        }
    }

     /**
      * View-type ids; because they are constant values, onCreateViewHolder can switch on them
      * directly.
      */
     public final int typeCommon=0;
     public final int typeWithMenu=1;

    @Override
    public int getItemViewType(int position) {
        // Rows 0 and 1 use the plain layout and every later position uses the menu layout; e.g.
        // with 3 reminders, positions 2 to 4 get typeWithMenu.
        switch (position){
            case 0://广告
                return typeCommon;
            case 1://新订单
                return typeCommon;
           default://超级提醒
               return typeWithMenu;
        }
    }


    @Override
    public void onBindViewHolder(final CommonViewHolder holder, final int position) {
        // Start values that the branches override; time stays empty for the two fixed rows, which
        // also clears a time left on a recycled holder.
        int iconBg=0;
        String iconUnicode= context.getResources().getString(R.string.icon_message);//后面使用
        String title="";
        String time="";
        String desc="";
        // Final so the click and checkbox listeners created below can capture it; it is null for
        // the two fixed rows.
        final SuperRemindBean remindItem;
        //静态绑定数据
        switch (position){
            case 0://广告
                // Only the first row shows the top divider; the other branches hide it because
                // holders are reused across positions.
                holder.firstDivider.setVisibility(View.VISIBLE);
                iconUnicode= context.getResources().getString(R.string.icon_bell_round);
                title=context.getResources().getString(R.string.ads_gegz);
                iconBg=R.drawable.circle_shape_orangered_60;
                // A non-empty ad list shows the first ad's title with a "hot" badge; otherwise a
                // placeholder text and no badge.
                if(data.getMessageDataBean()!=null&&data.getMessageDataBean().getAds()!=null&&data.getMessageDataBean().getAds().size()!=0){
                    desc=data.getMessageDataBean().getAds().get(0).getTitle();
                    holder.tvBadge.setVisibility(View.VISIBLE);
                    holder.tvBadge.setText("hot");
                    holder.tvBadge.setBackgroundResource(R.drawable.ads_viewbadger);
                }else {
                    desc=context.getResources().getString(R.string.no_ads);
                    holder.tvBadge.setVisibility(View.GONE);
                }
                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Context must be an Activity here; 4210 is the request code this launch
                        // reports back with.
                        Intent intent=new Intent(context,AdsActivity.class);
                        ((Activity)context).startActivityForResult(intent,4210);
                    }
                });
                remindItem=null;
                break;
            case 1://新订单
                holder.firstDivider.setVisibility(View.GONE);
                iconUnicode= context.getResources().getString(R.string.icon_order_round);
                title=context.getResources().getString(R.string.order_news);
                holder.tvDesc.setTextColor(context.getResources().getColor(R.color.font_82));
                holder.tvTitle.setTextColor(context.getResources().getColor(R.color.font_33));
                // With pending order messages the badge becomes a 10dp red dot: a single-space
                // text, the dot background and a size converted from dp to pixels.
                if(data.getMessageDataBean()!=null&&data.getMessageDataBean().getOrder_message()!=null&&data.getMessageDataBean().getOrder_message().size()!=0){
                    desc=data.getMessageDataBean().getOrder_message().get(0).getMessage();
                    holder.tvBadge.setText(" ");
                    holder.tvBadge.setBackgroundResource(R.drawable.red_point);
                    holder.tvBadge.setHeight(DensityUtils.dpToPx(context,10));
                    holder.tvBadge.setWidth(DensityUtils.dpToPx(context,10));
                    holder.tvBadge.setVisibility(View.VISIBLE);
                }else {
                    desc=context.getResources().getString(R.string.no_orders);
                    holder.tvBadge.setVisibility(View.GONE);
                }
                holder.contentView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent=new Intent(context,OrderMessageActivity.class);
                        ((Activity)context).startActivityForResult(intent,4220);

                    }
                });
                remindItem=null;
                iconBg=R.drawable.circle_shape_orange;

                break;
            default://超级提醒
                holder.firstDivider.setVisibility(View.GONE);
                // Reminder rows are offset by the two fixed rows, so position 2 reads reminder
                // index 0.
                remindItem= data.getSuperRemindBean().get(position-2);


                title=context.getResources().getString(R.string.cjkt_bell);
                final String message=remindItem.getMessage();
                desc=message;
                // Keeps the first 16 characters of the dateline; a shorter string makes substring
                // throw StringIndexOutOfBoundsException.
                time=remindItem.getDateline().substring(0,16);
                //如果未读，图标颜色为蓝色，已读之后颜色为灰色
                if(remindItem.getStatus().equals("1")){//已读
                    holder.tvBadge.setVisibility(View.GONE);
                    holder.tvDesc.setTextColor(context.getResources().getColor(R.color.font_a2));
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.font_a2));
                    if(holder instanceof ViewHolderWithMenu){
                        ((ViewHolderWithMenu)holder).positive.setVisibility(View.GONE);
                    }
                    iconBg=R.drawable.circle_shape_gray_60;
                }else {
                    holder.tvBadge.setText(" ");
                    holder.tvBadge.setBackgroundResource(R.drawable.red_point);
                    holder.tvBadge.setHeight(DensityUtils.dpToPx(context,10));
                    holder.tvBadge.setWidth(DensityUtils.dpToPx(context,10));
                    holder.tvBadge.setVisibility(View.VISIBLE);
                    holder.tvDesc.setTextColor(context.getResources().getColor(R.color.font_82));
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.font_33));
                    if(holder instanceof ViewHolderWithMenu){
                        ((ViewHolderWithMenu)holder).positive.setVisibility(View.VISIBLE);
                    }

                    iconBg=R.drawable.circle_shape_blue_60;
                }
                // Listeners are attached only to menu holders, which getItemViewType assigns to
                // every reminder row.
                if(holder instanceof ViewHolderWithMenu){
                    ((ViewHolderWithMenu)holder).contentView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            // In edit mode a row tap does nothing, leaving selection to the
                            // checkbox.
                            if(!editMode){
                                // Setting status first makes any later full rebind draw the row as
                                // read; the non-empty payload sends this refresh to the partial
                                // bind, which greys the row without rebuilding it.
                                remindItem.setStatus("1");
                                notifyItemChanged(position,0);//局部更新，0->1
                                ((MessageActivity)context).markMessagesRead(remindItem.getId());

                                // The detail screen gets the message text and the full dateline;
                                // messages containing the refund-request phrase open as type
                                // "order" with orderType 4, all others as type "remind".
                                Intent intent=new Intent(context,MessageDetailActivity.class);
                                Bundle bundle=new Bundle();
                                bundle.putString("message",remindItem.getMessage());
                                bundle.putString("date",remindItem.getDateline());
                                if(message.contains("退款申请")){
                                    bundle.putString("type","order");
                                    bundle.putInt("orderType",4);
                                }else {
                                    bundle.putString("type","remind");
                                }
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }
                        }
                    });

                    //标记已读
                    ((ViewHolderWithMenu)holder).positive.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The item's checked flag is set before its id is handed to
                            // MessageActivity, so its checkbox reads checked if the row rebinds.
                            remindItem.setChecked(true);
                            ((MessageActivity)context).markMessagesRead(remindItem.getId());
                        }
                    });
                    //删除消息
                    ((ViewHolderWithMenu)holder).negative.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Same order as the mark-read button: flag the item checked, then ask
                            // MessageActivity to delete by id.
                            remindItem.setChecked(true);
                            ((MessageActivity)context).deleteMessages(remindItem.getId());

                        }
                    });

                }

                break;
        }

        //数据赋值
        holder.tvIcon.setBackgroundResource(iconBg);
        // All five views are written in one place, so every branch, and any recycled holder, gets
        // each of them reset.
        holder.tvIcon.setText(iconUnicode);
        holder.tvTitle.setText(title);
        holder.tvTime.setText(time);
        holder.tvDesc.setText(desc);

        // The checkbox is synced with no listener attached, so restoring a recycled row's state
        // does not fire it. remindItem is null for positions 0 and 1, so toggling their hidden
        // CheckBox would throw.
        holder.cbItem.setOnCheckedChangeListener(null);
        holder.cbItem.setChecked(remindItem!=null&&remindItem.getChecked());
        holder.cbItem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Saves the new state on the reminder so it survives rebinds, then reports it to
                // the listener when one is set.
                remindItem.setChecked(isChecked);
                if(checkListener!=null){
                    checkListener.onItemChecked(isChecked);
                }
            }
        });
        //CheckBox的动态加载
        if(editMode&&position>1){
            holder.cbItem.setVisibility(View.VISIBLE);
            holder.cbViewBlank.setVisibility(View.VISIBLE);
            // The state already matches the value set before the listener was attached, and
            // CompoundButton notifies only on a change, so no callback fires here.
            if(remindItem!=null&&remindItem.getChecked()){
                holder.cbItem.setChecked(true);
            }else {
                holder.cbItem.setChecked(false);
            }
        }else {
            holder.cbItem.setVisibility(View.GONE);
            holder.cbViewBlank.setVisibility(View.GONE);
        }
    }
    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CommonViewHolder holder;
        View view;
        // Layout follows the type from getItemViewType: item_rv_message for the fixed rows and
        // item_rv_message_with_menu for reminders, whose holder also binds the two menu buttons.
        switch (viewType) {
            case typeCommon:
                view= LayoutInflater.from(context).inflate(R.layout.item_rv_message, parent, false);
                holder=new CommonViewHolder(view,viewType,true);
                break;
            case typeWithMenu:
                view= LayoutInflater.from(context).inflate(R.layout.item_rv_message_with_menu, parent, false);
                holder=new RvMessageAdapter.ViewHolderWithMenu(view,viewType,true);
                break;
            default:
                view=null;
                holder=new CommonViewHolder(view,viewType,false);
                break;
        }
        return holder;
    }



    //带payload的局部刷新
    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full refresh, so it falls back to the full bind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            String logInfo="payloads"+payloads;
            // Only the first payload is read, and position 0 ignores it.
            switch (position){
                case 0:
                    break;
                case 1://新订单
                    if(data.getMessageDataBean()!=null) {
                        // Clearing the order messages keeps a later full bind consistent: it then
                        // takes the empty branch and shows no_orders with no badge.
                        data.getMessageDataBean().setOrder_message(null);
                    }
                    // The first payload must be a Boolean, as setDotVisible sends; e.g.
                    // setDotVisible(1, false) hides the dot and shows the no-orders text.
                    holder.tvBadge.setVisibility((Boolean)payloads.get(0)?View.VISIBLE:View.GONE);
                    holder.tvDesc.setText(R.string.no_orders);
                    break;
                default://超级提醒

                    // Reminder rows ignore the payload value and always restyle as read, matching
                    // the read branch of the full bind.
                    holder.tvDesc.setTextColor(context.getResources().getColor(R.color.font_a2));
                    holder.tvTitle.setTextColor(context.getResources().getColor(R.color.font_a2));
                    if(holder instanceof RvMessageAdapter.ViewHolderWithMenu){
                        ((RvMessageAdapter.ViewHolderWithMenu)holder).positive.setVisibility(View.GONE);
                    }
                    holder.tvIcon.setBackgroundResource(R.drawable.circle_shape_gray_60);
                    holder.tvBadge.setVisibility(View.GONE);
                    break;
            }

        }
    }

    @Override
    public int getItemCount() {
        int itemcount=0;
        if(data.getSuperRemindBean()!=null) {
            itemcount=data.getSuperRemindBean().size();
        }
        // Two fixed rows plus one per reminder; e.g. 3 reminders give 5 rows, and a null reminder
        // list still gives the 2 fixed rows.
        return itemcount+2;
    }

    /**
     * Reminder-row holder: the parent constructor binds the shared views and this one adds
     * negative and positive, both only when initView is true.
     */
    public static class ViewHolderWithMenu extends CommonViewHolder{
        @BindView(R.id.negative)
        public IconTextView negative;
        @BindView(R.id.positive)
        public TextView positive;

        public ViewHolderWithMenu(View itemView,int viewType,boolean initView) {
            super(itemView,viewType,initView);
            if(initView){
                ButterKnife.bind(this, itemView);
            }
        }
    }
    /**
     * Holder used for every row; with initView false no views are bound and all fields stay null.
     */
    public static class CommonViewHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.content_view)
        public LinearLayout contentView;
        @BindView(R.id.tv_icon)
        public IconTextView tvIcon;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_time)
        public TextView tvTime;
        @BindView(R.id.tv_desc)
        public TextView tvDesc;
        @BindView(R.id.cb_item)
        public CheckBox cbItem;
        @BindView(R.id.cb_view_blank)
        public View cbViewBlank;
        @BindView(R.id.first_divider)
        public View firstDivider;
        @BindView(R.id.tv_badge)
        public TextView tvBadge;

        public CommonViewHolder(View itemView,int viewType,boolean initView) {
            super(itemView);
            if(initView){
                ButterKnife.bind(this, itemView);
            }
        }
    }
    /**
     * Partial refresh of a fixed row's badge; the flag is the payload the partial bind reads.
     */
    public void setDotVisible(int position, boolean visible) {
        // For reminder positions the flag is ignored and the row is restyled as read; for position
        // 0 nothing changes.
        notifyItemChanged(position, visible);
    }

    //设置CheckBox可见
    public void setEditMode(Boolean editMode) {
        this.editMode=editMode;
        // A full refresh makes every visible row re-run the checkbox visibility rule.
        notifyDataSetChanged();
    }

    //checkListener相关：监听是否check item
    public OnItemCheckListener checkListener;
    /**
     * Receives each checked-state change of a reminder row's checkbox that occurs while the
     * adapter's listener is attached.
     */
    public interface OnItemCheckListener {
        public void onItemChecked(boolean isChecked);
    }
    public void setCheckListener(OnItemCheckListener onItemCheckListener){
        this.checkListener=onItemCheckListener;
    }
}
