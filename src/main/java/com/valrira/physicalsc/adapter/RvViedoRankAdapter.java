/*
 * Shows a credit ranking whose first row is rank 4, giving each row the entry's credits in bold
 * 15dp text, its nick and its avatar. When the entry's user_id equals the userId passed to
 * setUserId, the row gets a bordered background and two extra lines with the credit gaps to the
 * entries before and after it. For that gap the credits strings must parse as integers.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.bean.VideoRankBean;

import adapter.BaseRecyclerAdapter;

public class RvViedoRankAdapter extends BaseRecyclerAdapter<VideoRankBean.RankBean, RvViedoRankAdapter.MyViewHolder> {

    /**
     * Null until setUserId is called; while it is null no row is highlighted.
     */
    public String userId;

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_rv_vidiorank, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        final VideoRankBean.RankBean item = items.get(position);
        String s = item.getCredits();
        SpannableString spannableString = new SpannableString(s);
        // Both spans cover the whole credits string, and the true flag makes 15 a dp size rather
        // than pixels.
        spannableString.setSpan(new AbsoluteSizeSpan(15, true), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.tvItemViewrankCredits.setText(spannableString);
        holder.tvItemViewrankNick.setText(item.getNick());
        // List position 0 shows "4" and position 5 shows "9".
        holder.tvRank.setText(String.valueOf(position+4));
        imageLoader.loadCircle(item.getAvatar(), holder.imItemViewrankAvatar);

        if (userId != null && userId.equals(item.getUser_id())) {
            // The background is set through post, so it is applied on a later pass of the row
            // view's message queue rather than during binding.
            holder.rlItemVideorank.post(new Runnable() {
                @Override
                public void run() {
                    holder.rlItemVideorank.setBackground(context.getResources().getDrawable(R.drawable.shape_boder_videorank));

                }
            });
             // gaplast subtracts this entry's credits from the previous entry's, and gapnext
             // subtracts the next entry's from this one's; with credits 120, 100 and 85 around the
             // user, the lines read 20 and 15. A line whose neighbour is not in the list is hidden.
            if (position > 0) {
                int gaplast = Integer.parseInt(items.get(position - 1).getCredits()) - Integer.parseInt(item.getCredits());
                holder.tvItemViewrankGaplast.setText(String.format("距离上一名还差 %d分", gaplast));
            }
            if (position < items.size() - 1) {
                int gapnext = Integer.parseInt(item.getCredits()) - Integer.parseInt(items.get(position + 1).getCredits());
                holder.tvItemViewrankGapnest.setText(String.format("拉开下一名 %d分", gapnext));
            }
            holder.tvItemViewrankGaplast.setVisibility(position > 0 ? View.VISIBLE : View.GONE);
            holder.tvItemViewrankGapnest.setVisibility(position < items.size() - 1 ? View.VISIBLE : View.GONE);
        } else {
            holder.rlItemVideorank.post(new Runnable() {
                @Override
                public void run() {
                    holder.rlItemVideorank.setBackground(null);
                }
            });
            holder.tvItemViewrankGaplast.setVisibility(View.GONE);
            holder.tvItemViewrankGapnest.setVisibility(View.GONE);
        }
    }


    public static class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_rank)
        public TextView tvRank;
        @BindView(R.id.im_item_viewrank_avatar)
        public ImageView imItemViewrankAvatar;
        @BindView(R.id.tv_item_viewrank_nick)
        public TextView tvItemViewrankNick;
        @BindView(R.id.tv_item_viewrank_gaplast)
        public TextView tvItemViewrankGaplast;
        @BindView(R.id.tv_item_viewrank_credits)
        public TextView tvItemViewrankCredits;
        @BindView(R.id.tv_item_viewrank_gapnest)
        public TextView tvItemViewrankGapnest;
        @BindView(R.id.rl_item_videorank)
        public RelativeLayout rlItemVideorank;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }

    public RvViedoRankAdapter(Context context) {
        super(context);
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
