/*
 * Fills the container, thumbnail, title and three expiry text fields of an
 * OndemandVideoListAdapter.ViewHolder from one video row, and empties them in unbind. Each view is
 * found by id and checked against its field's class, and a missing id makes the constructor fail
 * with the quoted field name. The constructor and unbind must list the same six fields.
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

public class OndemandVideoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public OndemandVideoListAdapter.ViewHolder target;

    @UiThread
    public OndemandVideoListAdapter$ViewHolder_ViewBinding(OndemandVideoListAdapter.ViewHolder target, View source) {
        this.target = target;

        // llContainer is the view whose bottom padding the adapter changes for the last row.
        target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
        target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
        target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        target.tvExpireTimeEnd = Utils.findRequiredViewAsType(source, R.id.tv_expire_time_end, "field 'tvExpireTimeEnd'", TextView.class);
        target.tvExpireTime = Utils.findRequiredViewAsType(source, R.id.tv_expire_time, "field 'tvExpireTime'", TextView.class);
        target.tvExpireTimeFore = Utils.findRequiredViewAsType(source, R.id.tv_expire_time_fore, "field 'tvExpireTimeFore'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OndemandVideoListAdapter.ViewHolder target = this.target;
        // A null target shows unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llContainer = null;
        target.ivVideoPic = null;
        target.tvVideoName = null;
        target.tvExpireTimeEnd = null;
        target.tvExpireTime = null;
        target.tvExpireTimeFore = null;
    }
}
