/*
 * Handles the server reply to a like request on the first reply shown under a comment, using the
 * row holder and reply bean kept in the listener that sent it. An error only re-enables the like
 * icon; success also selects it, sets the bean's is_like to "1" and raises the shown count.
 */
package com.valrira.physicalsc.adapter;

import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;

import retrofit2.Call;

public class FirstReplyLikeCallback extends HttpCallback<BaseResponse> {
    public final ReplyLikeClickListener listener;

    public FirstReplyLikeCallback(ReplyLikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onError(int status, String msg) {
        listener.holder.firstItvLike.setEnabled(true);


    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        listener.holder.firstItvLike.setEnabled(true);
        listener.holder.firstItvLike.setSelected(true);
        listener.reply.setIs_like("1");
        // A null count becomes 1 and "4" becomes "5"; a count that is not numeric makes
        // Integer.parseInt throw NumberFormatException.
        listener.reply.setLike(String.valueOf(listener.reply.getLike() == null ? 1 : Integer.parseInt(listener.reply.getLike()) + 1));
        listener.holder.firstLikeNum.setText(listener.reply.getLike());
    }
}
