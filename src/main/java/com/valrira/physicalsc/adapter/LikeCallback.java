/*
 * Completes a like request started by LikeClickListener, reaching the row's holder and bean
 * through that listener.
 */
package com.valrira.physicalsc.adapter;

import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;

import retrofit2.Call;

public class LikeCallback extends HttpCallback<BaseResponse> {
    public final LikeClickListener listener;

    public LikeCallback(LikeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
        // Re-enables the button that was disabled when the request was sent, marks it liked, and
        // raises the stored count by one, e.g. "4" becomes "5" and null becomes "1".
        listener.holder.itvLike.setEnabled(true);
        listener.holder.itvLike.setSelected(true);
        listener.bean.setIs_like("1");
        // a missing like count is shown as 0
        listener.bean.setLike(String.valueOf((listener.bean.getLike() == null ? 0 : Integer.parseInt(listener.bean.getLike())) + 1));
        listener.holder.tvCommentLikeNum.setText(listener.bean.getLike());
    }

    @Override
    public void onError(int errorCode, String errorMsg) {
        // On failure only the button is re-enabled; the liked state and the count stay as they
        // were.
        listener.holder.itvLike.setEnabled(true);
    }
}
