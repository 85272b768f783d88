/*
 * Lists the replies under a discussion: each author's avatar, name, level and relative time, the
 * reply text, and its like state. getView recycles rows through the ViewHolder tag. For each row
 * it chooses between a normal layout, which gets reply and like handlers, and a struck-through
 * deleted layout. The purchased flag gates both actions: row taps reach the OnReplyClickListener
 * only when it is true, and LikeClickListener reads it before sending a like. LikeCallback writes
 * like results back into the row's bean, so a later rebind shows the new count.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.text.style.ForegroundColorSpan;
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
import com.valrira.physicalsc.bean.DiscussReplyBean;
import com.valrira.physicalsc.view.IconTextView;

import java.util.List;

import app.util.DateTimeUtils;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.RichTextUtils;
import app.util.SpanUtils;

public class DiscussDetailListAdapter extends BaseAdapter {

    public Context         context;
    public List<DiscussReplyBean.DataBean>  dataList;
    public OnReplyClickListener replyListener;
    /**
     * Whether the viewer has bought the course. The row handlers here and LikeClickListener read
     * it at click time, so a change takes effect without rebinding.
     */
    public boolean purchased;

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public DiscussDetailListAdapter(Context context, List<DiscussReplyBean.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    public void setReplyListener(OnReplyClickListener replyListener) {
        this.replyListener = replyListener;
    }

    @Override
    public int getCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.discuss_detail_item_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final DiscussReplyBean.DataBean bean = dataList.get(position);

        ImageLoader.getInstance().loadCircle(bean.getAvatar(), holder.ivAvatar);
        holder.tvUserName.setText(bean.getNick());
        // create_time is parsed as a long, so it must be a numeric string.
        holder.tvDiscussTime.setText(DateTimeUtils.getRelativeTime(Long.parseLong(bean.getCreate_time())));
        holder.tvLevel.setText(String.format("等级%s： %s", bean.getLevel().getId(), bean.getLevel().getName()));
        //底部间隔线
        if (position == (dataList.size() - 1)) {
            holder.viewDividerLine.setVisibility(View.GONE);
        } else {
            holder.viewDividerLine.setVisibility(View.VISIBLE);
        }

        // An Isdel of "0" marks a live reply; any other value gets the deleted style. Each branch
        // resets every property the other branch changes (visibility, enabled state, width,
        // background, padding, strike-through), because a recycled view may still carry the other
        // branch's settings.
        if (bean.getIsdel().equals("0")) {
            holder.llInfoContainer.setVisibility(View.VISIBLE);
            holder.llContainer.setEnabled(true);
            holder.tvContent.setEnabled(true);
            holder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;
            holder.tvContent.setBackgroundResource(0);
            holder.tvContent.setPadding(0, 0, 0, 0);
            // Clears only the strike-through bit and keeps the other paint flags.
            holder.tvContent.setPaintFlags(holder.tvContent.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);

            if (bean.getTo_info() == null) {
                SpanUtils.setRichText(holder.tvContent, RichTextUtils.replaceEmojiTags(bean.getContent()), null, -1, -1);
            } else {
                // 2 and replyName.length() are passed as the bounds for the color span. For the
                // nick Ann the prefix has 7 characters, so the bounds are 2 and 7.
                String replyName = "回复 " + bean.getTo_info().getNick() + "：";
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_blue));
                SpanUtils.setRichText(holder.tvContent
                        , RichTextUtils.replaceEmojiTags(replyName + bean.getContent())
                        , colorSpan
                        , 2
                        , replyName.length());
            }
            if (bean.getLike() == null) {
                holder.tvCommentLikeNum.setText("0");
            } else {
                holder.tvCommentLikeNum.setText(bean.getLike());
            }

            // The selected state marks a reply as already liked; LikeClickListener checks it to
            // refuse a second like.
            if (bean.getIs_like().equals("1")) {
                holder.itvLike.setSelected(true);
            } else {
                holder.itvLike.setSelected(false);
            }

            // These handlers capture this call's position and are replaced on every bind, so a
            // recycled row reports its current position.
            holder.llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyListener != null && purchased) {
                        replyListener.onReplyClicked(position);
                    }
                }
            });

            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (replyListener != null && purchased) {
                        replyListener.onReplyClicked(position);
                    }
                }
            });

            // A new LikeClickListener on each bind ties the like button to this row's current
            // holder and bean.
            holder.itvLike.setOnClickListener(new LikeClickListener(this, holder, bean));
        } else {
            // Deleted replies hide the info area and disable the container and text, so the click
            // listeners left from an earlier bind do not fire.
            holder.llInfoContainer.setVisibility(View.GONE);
            holder.llContainer.setEnabled(false);
            holder.tvContent.setEnabled(false);
            holder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.tvContent.setBackgroundResource(R.drawable.bg_delete_discuss);
            // Padding is given in dp and converted to pixels: 15 dp on the left, 10 dp top and
            // bottom, and none on the right.
            holder.tvContent.setPadding(DensityUtils.dpToPx(context, 15), DensityUtils.dpToPx(context, 10), 0, DensityUtils.dpToPx(context, 10));
            holder.tvContent.setText(bean.getContent());
            holder.tvContent.setPaintFlags(holder.tvContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        return convertView;
    }

    public static class ViewHolder {
        @BindView(R.id.iv_avatar)
        public ImageView ivAvatar;
        @BindView(R.id.tv_user_name)
        public TextView tvUserName;
        @BindView(R.id.tv_level)
        public TextView tvLevel;
        @BindView(R.id.tv_discuss_time)
        public TextView tvDiscussTime;
        @BindView(R.id.tv_content)
        public TextView tvContent;
        @BindView(R.id.ll_info_container)
        public LinearLayout llInfoContainer;
        @BindView(R.id.itv_like)
        public IconTextView itvLike;
        @BindView(R.id.tv_comment_like_num)
        public TextView tvCommentLikeNum;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;
        @BindView(R.id.view_divider_line)
        public View viewDividerLine;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Receives the position of a tapped reply row; it is called only while purchased is true.
     */
    public interface OnReplyClickListener {
        void onReplyClicked(int position);
    }
}
