/*
 * Fills a list with video comments: author, level, relative time, content, reply and like counts,
 * and up to two reply previews that are inflated on demand from ViewStubs. getView reuses rows
 * through a ViewHolder kept as the view's tag. It hides all four reply stubs, binds the first and
 * second replies through bindFirstReply and bindSecondReply, then styles the content as either a
 * live or a deleted comment. Those helpers store the views they find in the holder, and getView
 * sets dividers and the "more replies" link through them afterwards. isBuy, set through setIsBuy,
 * is sent with the comment id whenever a tap opens DiscussDetailActivity.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.DiscussDetailActivity;
import com.valrira.physicalsc.bean.VideoCommentBeanNew;
import com.valrira.physicalsc.view.IconTextView;

import java.util.List;

import app.util.DateTimeUtils;
import app.util.DensityUtils;
import app.util.ImageLoader;
import app.util.RichTextUtils;
import app.util.SpanUtils;

public class VideoDetailNormalDiscussAdapter extends BaseAdapter {
    public Context context;
    public List<VideoCommentBeanNew.DataBean> commentList;
    /**
     * False until setIsBuy is called; the click listeners read it at tap time, not at bind time.
     */
    public boolean isBuy;

    public VideoDetailNormalDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> commentList) {
        this.context = context;
        this.commentList = commentList;
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getItem and getView are never asked for a position.
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public Object getItem(int position) {
        // Out-of-range positions throw from List.get.
        return commentList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            View rootView = LayoutInflater.from(context).inflate(R.layout.videodetail_normal_discuss_item_layout, null);
            convertView = rootView;
            holder = new ViewHolder(convertView);
            // The tag carries the holder, so a recycled row skips inflation and the ButterKnife
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        VideoCommentBeanNew.DataBean comment = commentList.get(position);
        //头像
        ImageLoader.getInstance().loadCircle(comment.getAvatar(), holder.ivAvatar);
        //用户名称
        if (comment.getNick() != null && comment.getNick().length() > 5) {
            // A nick longer than five characters is cut, e.g. "abcdefg" shows "abcde..."; a null
            // nick goes to the else branch.
            holder.tvUserName.setText(comment.getNick().substring(0, 5) + "...");
        } else {
            holder.tvUserName.setText(comment.getNick());
        }
        //时间
        String timestamp = comment.getCreate_time();
        // create_time must be a numeric string; null or non-numeric text makes Long.parseLong
        // throw.
        holder.tvDiscussTime.setText(DateTimeUtils.getRelativeTime(Long.parseLong(timestamp)));
        //等级
        holder.tvLevel.setText(String.format("等级%s： %s", comment.getLevel().getId(),comment.getLevel().getName()));
        // getLevel() must be non-null for the line above.
        final List<VideoCommentBeanNew.DataBean.ReplysBean> replys = comment.getReplys();//回复列表
        //回复item
        holder.firstReplyItemStub.setVisibility(View.GONE);
        // All four stubs are reset because a recycled row may still show reply items from its last
        // comment. Setting GONE on a stub that was already inflated hides the inflated view
        // instead.
        holder.firstDeleteReplyItemStub.setVisibility(View.GONE);
        holder.secondReplyItemStub.setVisibility(View.GONE);
        holder.secondDeleteReplyItemStub.setVisibility(View.GONE);
        // getIsdel() must be non-null. A deleted comment, or one with no reply list, shows no
        // previews; its divider is hidden only on the last row.
        if (replys == null || !comment.getIsdel().equals("0")) {
            if (position == commentList.size() - 1) {
                holder.viewDividerLine.setVisibility(View.GONE);
            } else {
                holder.viewDividerLine.setVisibility(View.VISIBLE);
            }
        } else {
            // With one reply the row divider stays visible, and the first reply's own divider is
            // hidden on the last row instead.
            if (replys.size() == 1) {
                holder.viewDividerLine.setVisibility(View.VISIBLE);
                VideoCommentBeanNew.DataBean.ReplysBean replysBean1 = replys.get(0);
                // bindFirstReply has to run first, because it assigns holder.firstDivider, which
                // the next lines use.
                bindFirstReply(Integer.parseInt(comment.getId()), holder, convertView, replysBean1);
                if (position == commentList.size() - 1) {
                    holder.firstDivider.setVisibility(View.GONE);
                } else {
                    holder.firstDivider.setVisibility(View.VISIBLE);
                }
            } else if (replys.size() >= 2) {
                holder.viewDividerLine.setVisibility(View.VISIBLE);
                VideoCommentBeanNew.DataBean.ReplysBean replysBean1 = replys.get(0);
                bindFirstReply(Integer.parseInt(comment.getId()), holder, convertView, replysBean1);
                holder.firstDivider.setVisibility(View.VISIBLE);
                VideoCommentBeanNew.DataBean.ReplysBean replysBean2 = replys.get(1);
                // bindSecondReply assigns moreReply and secondDivider, which are used right after
                // this call.
                bindSecondReply(Integer.parseInt(comment.getId()), holder, convertView, replysBean2);
                if (position == commentList.size() - 1) {
                    holder.secondDivider.setVisibility(View.GONE);
                } else {
                    holder.secondDivider.setVisibility(View.VISIBLE);
                }
                // The link depends on the comment's total reply count, not on the list size, e.g.
                // reply "3" shows it and "2" hides it. The reply field must be numeric.
                if (Integer.parseInt(comment.getReply()) > 2) {
                    //查看更多布局出现
                    holder.moreReply.setVisibility(View.VISIBLE);
                } else {
                    holder.moreReply.setVisibility(View.GONE);
                }
            } else {
                // An empty reply list is treated like a missing one.
                if (position == commentList.size() - 1) {
                    holder.viewDividerLine.setVisibility(View.GONE);
                } else {
                    holder.viewDividerLine.setVisibility(View.VISIBLE);
                }
            }
        }
        //评论内容
        if (comment.getIsdel().equals("0")) {
            holder.llInfoContainer.setVisibility(View.VISIBLE);
            holder.llContainer.setEnabled(true);
            holder.tvContent.setEnabled(true);
            holder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.WRAP_CONTENT;//重置宽度等属性，否则复用的视图会保留已删除评论的样式
            // Clears only the strike-through bit that a recycled deleted row may have set and
            // keeps all other paint flags.
            holder.tvContent.setPaintFlags(holder.tvContent.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
            holder.tvContent.setBackgroundColor(Color.TRANSPARENT);
            holder.tvContent.setPadding(0, 0, 0, 0);
            String content = comment.getContent();
            // Emoji tags are replaced before the text is rendered as rich text.
            content = RichTextUtils.replaceEmojiTags(content);
            SpanUtils.setRichText(holder.tvContent, content, null, -1, -1);
            //评论回复数，点赞数
            holder.tvSubCommentsNum.setText(comment.getReply());
            holder.tvCommentLikeNum.setText(comment.getLike());
            // getIs_like() must be non-null; only "1" shows the icon as liked.
            if (comment.getIs_like().equals("1")) {
                holder.itvLike.setSelected(true);
            } else {
                holder.itvLike.setSelected(false);
            }
            //点赞
            holder.itvLike.setOnClickListener(new CommentLikeClickListener(this, holder, comment));
            //点击某一项评论item，跳转到评论详情页
            holder.llContainer.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DiscussDetailActivity.class);
                    // The id is parsed at tap time, so a non-numeric id fails only when the row is
                    // tapped.
                    intent.putExtra("commentId", Integer.parseInt(comment.getId()));
                    intent.putExtra("isBuy", isBuy);
                    context.startActivity(intent);
                }
            });
            //点击评论内容，跳转到评论详情页
            holder.tvContent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, DiscussDetailActivity.class);
                    intent.putExtra("commentId", Integer.parseInt(comment.getId()));
                    intent.putExtra("isBuy", isBuy);
                    context.startActivity(intent);
                }
            });
        } else {
            //已删除的评论：铺满宽度，删除线样式，不可点击
            holder.llInfoContainer.setVisibility(View.GONE);
            // Deleted comments span the full width with a background, padding and strike-through.
            // The listeners set by an earlier bind stay attached, but disabled views do not fire
            // onClick.
            holder.tvContent.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
            holder.tvContent.setBackgroundResource(R.drawable.bg_delete_discuss);
            // Padding is 15dp on the left and 10dp on top and bottom, converted to pixels for the
            // screen density.
            holder.tvContent.setPadding(DensityUtils.dpToPx(context, 15.0f), DensityUtils.dpToPx(context, 10.0f), 0, DensityUtils.dpToPx(context, 10.0f));
            // Plain setText with no emoji replacement, so rich text from an earlier bind is
            // replaced.
            holder.tvContent.setText(comment.getContent());
            holder.tvContent.setPaintFlags(holder.tvContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            holder.tvContent.setEnabled(false);
            holder.llContainer.setEnabled(false);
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
        @BindView(R.id.tv_sub_comments_num)
        public TextView tvSubCommentsNum;
        @BindView(R.id.itv_like)
        public IconTextView itvLike;
        @BindView(R.id.tv_comment_like_num)
        public TextView tvCommentLikeNum;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;
        @BindView(R.id.view_divider_line)
        public View viewDividerLine;

        /**
         * The stubs inflate their reply layouts the first time they are made visible.
         */
        @BindView(R.id.first_reply_item_stub)
        public ViewStub firstReplyItemStub;
        @BindView(R.id.first_delete_reply_item_stub)
        public ViewStub firstDeleteReplyItemStub;
        @BindView(R.id.second_reply_item_stub)
        public ViewStub secondReplyItemStub;
        @BindView(R.id.second_delete_reply_item_stub)
        public ViewStub secondDeleteReplyItemStub;
        //回复1
        public View firstReplyItem;
        public TextView firstUserName;
        public TextView firstLevel;
        public TextView firstDiscussTime;
        public IconTextView firstItvLike;
        public TextView firstLikeNum;
        public TextView firstContent;
        public TextView firstReplyCount;
        public View firstDivider;//分隔线


        //回复2
        public View secondReplyItem;
        public TextView secondUserName;
        public TextView secondLevel;
        public TextView secondDiscussTime;
        public IconTextView secondItvLike;
        public TextView secondLikeNum;
        public TextView secondContent;
        public TextView moreReply;//查看更多回复
        public View secondDivider;//分隔线

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 绑定第一条回复item
     */
    private void bindFirstReply(int commentId, ViewHolder holder, View convertView, VideoCommentBeanNew.DataBean.ReplysBean replysBean) {
        //回复1
        if (replysBean.getIsdel().equals("0")) {
            // Making the stub visible inflates it on the first call. After that the layout is
            // found by first_reply_item, the id the inflated layout must carry, not by the stub's
            // id.
            holder.firstReplyItemStub.setVisibility(View.VISIBLE);
            holder.firstReplyItem = convertView.findViewById(R.id.first_reply_item);
            holder.firstContent = holder.firstReplyItem.findViewById(R.id.tv_content);
            holder.firstContent.setPaintFlags(holder.firstContent.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            String content = replysBean.getContent();
            content = RichTextUtils.replaceEmojiTags(content);
            SpanUtils.setRichText(holder.firstContent, content, null, -1, -1);
            // Only live replies get like views; for a deleted reply, firstLikeNum and firstItvLike
            // keep whatever they last held.
            holder.firstLikeNum = holder.firstReplyItem.findViewById(R.id.tv_comment_like_num);
            holder.firstLikeNum.setText(replysBean.getLike());
            holder.firstItvLike = holder.firstReplyItem.findViewById(R.id.itv_like);
            if (replysBean.getIs_like().equals("1")) {
                holder.firstItvLike.setSelected(true);
            } else {
                holder.firstItvLike.setSelected(false);
            }
            // The listener's holder and reply fields are what FirstReplyLikeCallback updates when
            // the like succeeds.
            holder.firstItvLike.setOnClickListener(new ReplyLikeClickListener(this, holder, replysBean));
        } else {
            // A deleted reply uses its own stub and layout, with plain text struck through and no
            // like wiring.
            holder.firstDeleteReplyItemStub.setVisibility(View.VISIBLE);
            holder.firstReplyItem = convertView.findViewById(R.id.first_delete_reply_item);
            holder.firstContent = holder.firstReplyItem.findViewById(R.id.tv_content);
            holder.firstContent.setText(replysBean.getContent());
            holder.firstContent.setPaintFlags(holder.firstContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        // These lookups run for both variants, so both layouts need tv_user_name, tv_level,
        // tv_discuss_time and view_sub_item_divider, or the calls on the results throw.
        holder.firstUserName = holder.firstReplyItem.findViewById(R.id.tv_user_name);
        // Unlike the comment's nick, a reply nick is not null-checked here.
        if (replysBean.getNick().length() > 5) {
            holder.firstUserName.setText(replysBean.getNick().substring(0, 5) + "...");
        } else {
            holder.firstUserName.setText(replysBean.getNick());
        }
        holder.firstLevel = holder.firstReplyItem.findViewById(R.id.tv_level);
        holder.firstLevel.setText(String.format("等级%s： %s", replysBean.getLevel().getId(), replysBean.getLevel().getName()));

        holder.firstDiscussTime = holder.firstReplyItem.findViewById(R.id.tv_discuss_time);
        holder.firstDiscussTime.setText(DateTimeUtils.getRelativeTime(Long.parseLong(replysBean.getCreate_time())));
        //分隔线
        holder.firstDivider = holder.firstReplyItem.findViewById(R.id.view_sub_item_divider);

        // Tapping a reply opens the detail page of its parent comment, using commentId rather than
        // the reply's own id.
        holder.firstContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DiscussDetailActivity.class);
                intent.putExtra("commentId", commentId);
                intent.putExtra("isBuy", isBuy);
                context.startActivity(intent);
            }
        });
    }

    /**
     * 绑定第二条回复item
     */
    private void bindSecondReply(int commentId, ViewHolder holder, View convertView, VideoCommentBeanNew.DataBean.ReplysBean replysBean) {
        // Works like bindFirstReply, but wires likes through ReplyLikeButtonClickListener and also
        // looks up the "more replies" link.
        if (replysBean.getIsdel().equals("0")) {
            holder.secondReplyItemStub.setVisibility(View.VISIBLE);
            holder.secondReplyItem = convertView.findViewById(R.id.second_reply_item);
            holder.secondContent = holder.secondReplyItem.findViewById(R.id.tv_content);
            holder.secondContent.setPaintFlags(holder.secondContent.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
            String content = replysBean.getContent();
            content = RichTextUtils.replaceEmojiTags(content);
            SpanUtils.setRichText(holder.secondContent, content, null, -1, -1);
            holder.secondLikeNum = holder.secondReplyItem.findViewById(R.id.tv_comment_like_num);
            holder.secondLikeNum.setText(replysBean.getLike());
            holder.secondItvLike = holder.secondReplyItem.findViewById(R.id.itv_like);
            if (replysBean.getIs_like().equals("1")) {
                holder.secondItvLike.setSelected(true);
            } else {
                holder.secondItvLike.setSelected(false);
            }
            holder.secondItvLike.setOnClickListener(new ReplyLikeButtonClickListener(this, holder, replysBean));
        } else {
            holder.secondDeleteReplyItemStub.setVisibility(View.VISIBLE);
            holder.secondReplyItem = convertView.findViewById(R.id.second_delete_reply_item);
            holder.secondContent = holder.secondReplyItem.findViewById(R.id.tv_content);
            holder.secondContent.setText(replysBean.getContent());
            holder.secondContent.setPaintFlags(holder.secondContent.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }
        holder.secondUserName = holder.secondReplyItem.findViewById(R.id.tv_user_name);
        if (replysBean.getNick().length() > 5) {
            holder.secondUserName.setText(replysBean.getNick().substring(0, 5) + "...");
        } else {
            holder.secondUserName.setText(replysBean.getNick());
        }
        holder.secondLevel = holder.secondReplyItem.findViewById(R.id.tv_level);
        holder.secondLevel.setText(String.format("等级%s： %s", replysBean.getLevel().getId(), replysBean.getLevel().getName()));
        holder.secondDiscussTime = holder.secondReplyItem.findViewById(R.id.tv_discuss_time);
        holder.secondDiscussTime.setText(DateTimeUtils.getRelativeTime(Long.parseLong(replysBean.getCreate_time())));
        holder.secondContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, DiscussDetailActivity.class);
                intent.putExtra("commentId", commentId);
                intent.putExtra("isBuy", isBuy);
                context.startActivity(intent);
            }
        });
        // Looked up in whichever second layout was bound; getView sets its visibility only after
        // this returns.
        holder.moreReply = holder.secondReplyItem.findViewById(R.id.tv_more_reply);
        //分隔线
        holder.secondDivider = holder.secondReplyItem.findViewById(R.id.view_sub_item_divider);
    }

    /**
     * Rows that are already bound pick up the new value on their next tap, since the listeners
     * read the field.
     */
    public void setIsBuy(boolean isBuy) {
        this.isBuy = isBuy;
    }

    /**
     * Static accessors give code that holds only the adapter its context and purchase flag.
     */
    public static Context getContext(VideoDetailNormalDiscussAdapter adapter) {
        return adapter.context;
    }

    public static boolean getIsBuy(VideoDetailNormalDiscussAdapter adapter) {
        return adapter.isBuy;
    }
}
