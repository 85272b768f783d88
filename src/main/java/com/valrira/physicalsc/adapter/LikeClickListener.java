/*
 * Handles a tap on a reply's like button. It sends one like for that reply only when the course is
 * purchased and the reply is not yet liked; otherwise it shows a toast explaining why.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.Toast;

import com.valrira.physicalsc.bean.DiscussReplyBean;
import com.valrira.physicalsc.net.RetrofitClient;

public class LikeClickListener implements View.OnClickListener {
    public final DiscussDetailListAdapter.ViewHolder holder;
    public final DiscussReplyBean.DataBean            bean;
    public final DiscussDetailListAdapter adapter;

    public LikeClickListener(DiscussDetailListAdapter adapter, DiscussDetailListAdapter.ViewHolder holder, DiscussReplyBean.DataBean bean) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        //查看该课程是否已购买，已购买的才允许进行点赞
        if (adapter.purchased) {
            if (!holder.itvLike.isSelected()) {
                // Disabling the button until LikeCallback re-enables it blocks repeated sends
                // while the request is in flight.
                holder.itvLike.setEnabled(false);
                // The reply id string is parsed to an int and sent together with the value 1.
                RetrofitClient.getAPIService().commitCommentLike(Integer.parseInt(bean.getId())
                        , 1).enqueue(new LikeCallback(this));
            } else {
                Toast.makeText(adapter.context, "您已经点赞此评论，去其他评论看看吧~", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(adapter.context, "您尚未购买此课程，不能进行点赞", Toast.LENGTH_SHORT).show();
        }
    }

}
