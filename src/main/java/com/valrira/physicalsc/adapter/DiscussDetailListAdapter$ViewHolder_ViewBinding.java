/*
 * Attaches the reply row's avatar, name, level, time, content, info area, like icon, like count,
 * container and divider to a DiscussDetailListAdapter ViewHolder, and nulls them on unbind.
 * Binding happens once per inflated row, and unbind may run only once.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class DiscussDetailListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public DiscussDetailListAdapter.ViewHolder target;

    @UiThread
    public DiscussDetailListAdapter$ViewHolder_ViewBinding(DiscussDetailListAdapter.ViewHolder target, View source) {
        this.target = target;

        // All ten lookups are required; a missing id or a view of the wrong type fails with an
        // exception that names the field.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.tvDiscussTime = Utils.findRequiredViewAsType(source, R.id.tv_discuss_time, "field 'tvDiscussTime'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.llInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_info_container, "field 'llInfoContainer'", LinearLayout.class);
        target.itvLike = Utils.findRequiredViewAsType(source, R.id.itv_like, "field 'itvLike'", IconTextView.class);
        target.tvCommentLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_like_num, "field 'tvCommentLikeNum'", TextView.class);
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        // The divider needs no specific type, so it is looked up without a class check; the
        // adapter only toggles its visibility.
        target.viewDividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'viewDividerLine'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DiscussDetailListAdapter.ViewHolder target = this.target;
        // Because target is nulled right after this check, unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing each field drops the holder's links to the row's views.
        target.ivAvatar = null;
        target.tvUserName = null;
        target.tvLevel = null;
        target.tvDiscussTime = null;
        target.tvContent = null;
        target.llInfoContainer = null;
        target.itvLike = null;
        target.tvCommentLikeNum = null;
        target.llContainer = null;
        target.viewDividerLine = null;
    }
}
