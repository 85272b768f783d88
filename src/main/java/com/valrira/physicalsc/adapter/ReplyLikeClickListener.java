package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.Toast;

import com.valrira.physicalsc.bean.VideoCommentBeanNew;
import com.valrira.physicalsc.net.RetrofitClient;

/**
 * 第一条回复的点赞监听器
 */
public class ReplyLikeClickListener implements View.OnClickListener {
    public final VideoDetailNormalDiscussAdapter adapter;
    public final VideoDetailNormalDiscussAdapter.ViewHolder holder;
    public final VideoCommentBeanNew.DataBean.ReplysBean reply;

    public ReplyLikeClickListener(VideoDetailNormalDiscussAdapter adapter, VideoDetailNormalDiscussAdapter.ViewHolder holder, VideoCommentBeanNew.DataBean.ReplysBean reply) {
        this.adapter = adapter;
        this.holder = holder;
        this.reply = reply;
    }

    @Override
    public void onClick(View v) {
        if (VideoDetailNormalDiscussAdapter.getIsBuy(adapter)) {//已购买
            if (!holder.firstItvLike.isSelected()) {
                holder.firstItvLike.setEnabled(false);
                RetrofitClient.getAPIService().commitCommentLike(Integer.parseInt(reply.getId()), 1)
                        .enqueue(new FirstReplyLikeCallback(this));
            } else {
                Toast.makeText(VideoDetailNormalDiscussAdapter.getContext(adapter), "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
            }
        } else {//未购买
            Toast.makeText(VideoDetailNormalDiscussAdapter.getContext(adapter), "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
        }
    }
}
