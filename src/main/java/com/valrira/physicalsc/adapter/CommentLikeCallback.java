package com.valrira.physicalsc.adapter;

import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;

import retrofit2.Call;

/**
 * 点赞回调类
 */
public class CommentLikeCallback extends HttpCallback<BaseResponse> {
    public final CommentLikeClickListener listener;

    public CommentLikeCallback(CommentLikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int status, String msg) {
        listener.holder.itvLike.setEnabled(true);

    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        listener.holder.itvLike.setEnabled(true);
        listener.holder.itvLike.setSelected(true);
        listener.comment.setIs_like("1");
        listener.comment.setLike(String.valueOf(Integer.parseInt(listener.comment.getLike()) + 1));
        listener.holder.tvCommentLikeNum.setText(listener.comment.getLike());
    }
}
