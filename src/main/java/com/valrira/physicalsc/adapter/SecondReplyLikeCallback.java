package com.valrira.physicalsc.adapter;

import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;

import retrofit2.Call;

public class SecondReplyLikeCallback extends HttpCallback<BaseResponse> {
    public final ReplyLikeButtonClickListener listener;

    public SecondReplyLikeCallback(ReplyLikeButtonClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int status, String msg) {
        listener.holder.secondItvLike.setEnabled(true);
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        listener.holder.secondItvLike.setEnabled(true);
        listener.holder.secondItvLike.setSelected(true);
        listener.reply.setIs_like("1");
        listener.reply.setLike(String.valueOf(listener.reply.getLike() == null ? 1 : Integer.parseInt(listener.reply.getLike()) + 1));
        listener.holder.secondLikeNum.setText(listener.reply.getLike());
    }
}
