/*
 * Supplies rows for a list of hot discussion comments: getView reuses the ViewHolder kept in a
 * row's tag, fills it from the comment at that position and wires its clicks. Tapping the
 * container or the content opens DiscussDetailActivity with the comment id and the current isBuy
 * flag. Tapping the like icon, when isBuy is true and the comment is not yet liked, sends a like
 * request and disables the icon until the reply. LikeCallback then updates the bean, and touches
 * the views only if the holder still shows that same bean.
 */
package com.valrira.physicalsc.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.DiscussDetailActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.VideoCommentBeanNew;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.view.IconTextView;

import java.util.List;

import retrofit2.Call;
import app.util.DateTimeUtils;
import app.util.ImageLoader;
import app.util.RichTextUtils;
import app.util.SpanUtils;

/**
 * Description:课程详情页--热门讨论适配器
 */

public class VideoDetailHotDiscussAdapter extends BaseAdapter {
    public Context context;
    public List<VideoCommentBeanNew.DataBean> dataList;
    /**
     * Defaults to false, so every like tap is refused until setIsBuy(true) is called.
     */
    public boolean isBuy=false;

    public VideoDetailHotDiscussAdapter(Context context, List<VideoCommentBeanNew.DataBean> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list shows as empty; getItem and getView still index into the list directly.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return dataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids do not follow a comment when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View contentView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row already carries its ViewHolder in its tag, so view lookups happen only
        // when a row is first inflated.
        if (contentView == null) {
            contentView = LayoutInflater.from(context).inflate(R.layout.videodetail_hot_discuss_item_layout, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }
        final VideoCommentBeanNew.DataBean bean = dataList.get(position);
        // Recording the bean lets a pending LikeCallback tell whether this holder has since been
        // reused for another comment.
        holder.boundBean = bean;
        // Re-enables the icon in case this recycled holder was disabled by an unfinished like
        // request for its previous comment.
        holder.itvLike.setEnabled(true);
        ImageLoader.getInstance().loadCircle(bean.getAvatar(),
                holder.ivAvatar);

        // Names longer than five characters are cut to the first five plus "..."; a
        // seven-character nick shows five characters and the ellipsis.
        if(bean.getNick() != null && bean.getNick().length()>5) {
            holder.tvUserName.setText(bean.getNick().substring(0, 5) + "...");
        }else{
            holder.tvUserName.setText(bean.getNick());
        }

        // create_time is parsed as a long before relative formatting; a non-numeric value throws
        // here.
        holder.tvDiscussTime.setText(DateTimeUtils.getRelativeTime(Long.parseLong(bean.getCreate_time())));
        holder.tvLevel.setText(String.format("等级%s： %s", bean.getLevel().getId(), bean.getLevel().getName()));
        SpanUtils.setRichText(holder.tvContent, RichTextUtils.replaceEmojiTags(bean.getContent()), null, -1, -1);
        holder.tvSubCommentsNum.setText(bean.getReply());
        holder.tvCommentLikeNum.setText(bean.getLike());
        // Only the string "1" counts as liked; the selected state is set both ways because the
        // holder may carry state from another comment.
        if (bean.getIs_like().equals("1")){
            holder.itvLike.setSelected(true);
        }else {
            holder.itvLike.setSelected(false);
        }
        // Each bind replaces the listener, so the click uses the current bean and not the row's
        // previous comment.
        holder.llContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, DiscussDetailActivity.class);
                intent.putExtra("commentId",Integer.parseInt(bean.getId()));
                intent.putExtra("isBuy",isBuy);
                context.startActivity(intent);
            }
        });
        //点击跳转到详情页
        holder.tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(context, DiscussDetailActivity.class);
                intent.putExtra("commentId",Integer.parseInt(bean.getId()));
                intent.putExtra("isBuy",isBuy);
                context.startActivity(intent);
            }
        });
        // A fresh listener per bind ties this holder and bean together for any request it starts.
        holder.itvLike.setOnClickListener(new LikeClickListener(holder,bean));
        return contentView;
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
        @BindView(R.id.tv_sub_comments_num)
        public TextView tvSubCommentsNum;
        @BindView(R.id.itv_like)
        public IconTextView itvLike;
        @BindView(R.id.tv_comment_like_num)
        public TextView tvCommentLikeNum;
        @BindView(R.id.ll_container)
        public LinearLayout llContainer;

        /**
         * The comment this holder currently displays; LikeCallback compares it by reference.
         */
        public VideoCommentBeanNew.DataBean boundBean;

        public ViewHolder(View view) {
            // Fills the annotated fields from the row; the layout must contain every listed id.
            ButterKnife.bind(this, view);
        }
    }


    /**
     * Holds the holder and bean captured at bind time; if the row is recycled before the request
     * returns, the callback updates only the bean and leaves the views alone.
     */
    public class LikeClickListener implements View.OnClickListener {

        public final ViewHolder holder;
        public final VideoCommentBeanNew.DataBean bean;

        public LikeClickListener(final ViewHolder holder, final VideoCommentBeanNew.DataBean bean) {
            this.holder = holder;
            this.bean = bean;
        }

        @Override
        public void onClick(View v) {
            if(isBuy) {
                // Selected means already liked, so only an unliked comment sends a request;
                // disabling the icon blocks repeat taps until a callback re-enables it.
                if (!holder.itvLike.isSelected()) {
                    holder.itvLike.setEnabled(false);
                    RetrofitClient.getAPIService().commitCommentLike(Integer.parseInt(bean.getId()), 0).enqueue(new LikeCallback());
                }else {
                    Toast.makeText(context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
                }
            }else{
                Toast.makeText(context, "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
            }
        }

        public class LikeCallback extends HttpCallback<BaseResponse> {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The bean is updated even if the row has moved on, so the count is right when
                // that comment is next bound; a like count of "4" becomes "5".
                bean.setIs_like("1");
                bean.setLike(String.valueOf(Integer.parseInt(bean.getLike())+1));
                // Reference check: a reused holder now shows another comment, so its views are
                // left alone.
                if (holder.boundBean != bean) {
                    return;
                }
                holder.itvLike.setEnabled(true);
                holder.itvLike.setSelected(true);
                holder.tvCommentLikeNum.setText(bean.getLike());
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the bean stays unliked and only the icon is re-enabled, and only
                // while the holder still shows this comment.
                if (holder.boundBean == bean) {
                    holder.itvLike.setEnabled(true);
                }
            }
        }
    }

    /**
     * 设置是否购买该课程
     */
    public void setIsBuy(boolean isBuy) {
        // Read at click time, so the new value applies to rows already on screen as well as later
        // ones.
        this.isBuy=isBuy;
    }
}
