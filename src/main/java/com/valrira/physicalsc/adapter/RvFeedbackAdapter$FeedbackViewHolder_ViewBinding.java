/*
 * Wires the nine views of a feedback row into the public fields of
 * RvFeedbackAdapter.FeedbackViewHolder, and later clears them. The constructor runs when the
 * holder calls ButterKnife.bind on its item view. It looks up each view by id inside the row and
 * casts it to its widget type. unbind drops the reference to the holder and nulls every field the
 * constructor set, so each binding can be cleared once.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class RvFeedbackAdapter$FeedbackViewHolder_ViewBinding implements Unbinder {
    public RvFeedbackAdapter.FeedbackViewHolder target;

    @UiThread
    public RvFeedbackAdapter$FeedbackViewHolder_ViewBinding(RvFeedbackAdapter.FeedbackViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is absent from the row or the view has another
        // type, so the row layout must contain all nine ids with these widget types.
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.iv1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv1'", ImageView.class);
        target.iv2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv2'", ImageView.class);
        target.iv3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv3'", ImageView.class);
        target.llIvs = Utils.findRequiredViewAsType(source, R.id.ll_ivs, "field 'llIvs'", LinearLayout.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView.class);
        target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
        target.tvGo = Utils.findRequiredViewAsType(source, R.id.tv_go, "field 'tvGo'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvFeedbackAdapter.FeedbackViewHolder target = this.target;
        // A second unbind on the same instance throws here, because the first call already set the
        // holder reference to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvContent = null;
        target.iv1 = null;
        target.iv2 = null;
        target.iv3 = null;
        target.llIvs = null;
        target.tvTime = null;
        target.tvReply = null;
        target.tvTag = null;
        target.tvGo = null;
    }
}
