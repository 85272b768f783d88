/*
 * Binds the five share-target rows common to the share layouts and serves as the parent of the
 * per-dialog bindings. Its constructor fills those rows from the given view. unbind clears them
 * and marks the binding as spent by nulling target.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class ShareActivity$ShareLayoutViewHolder_ViewBinding implements Unbinder {
    public ShareActivity.ShareLayoutViewHolder target;

    @UiThread
    public ShareActivity$ShareLayoutViewHolder_ViewBinding(ShareActivity.ShareLayoutViewHolder target, View source) {
        this.target = target;

        target.layoutWechat = Utils.findRequiredViewAsType(source, R.id.layout_wechat, "field 'layoutWechat'", LinearLayout.class);
        target.layoutMoment = Utils.findRequiredViewAsType(source, R.id.layout_moment, "field 'layoutMoment'", LinearLayout.class);
        target.layoutQq = Utils.findRequiredViewAsType(source, R.id.layout_qq, "field 'layoutQq'", LinearLayout.class);
        target.layoutQonze = Utils.findRequiredViewAsType(source, R.id.layout_qonze, "field 'layoutQonze'", LinearLayout.class);
        target.layoutWeibo = Utils.findRequiredViewAsType(source, R.id.layout_weibo, "field 'layoutWeibo'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShareActivity.ShareLayoutViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.layoutWechat = null;
        target.layoutMoment = null;
        target.layoutQq = null;
        target.layoutQonze = null;
        target.layoutWeibo = null;
    }
}
