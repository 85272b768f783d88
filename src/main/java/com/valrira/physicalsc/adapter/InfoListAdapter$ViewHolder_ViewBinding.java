/*
 * Fills the picture, title, description and time fields of an InfoListAdapter.ViewHolder from the
 * views of one news row, and clears them again in unbind. Each lookup uses the row's view id and
 * checks the view's class against the field. It also carries the field name for the error raised
 * when the view is missing.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class InfoListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public InfoListAdapter.ViewHolder target;

    @UiThread
    public InfoListAdapter$ViewHolder_ViewBinding(InfoListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivInfoPic = Utils.findRequiredViewAsType(source, R.id.iv_info_pic, "field 'ivInfoPic'", ImageView.class);
        target.tvInfoName = Utils.findRequiredViewAsType(source, R.id.tv_info_name, "field 'tvInfoName'", TextView.class);
        target.tvInfoDescription = Utils.findRequiredViewAsType(source, R.id.tv_info_description, "field 'tvInfoDescription'", TextView.class);
        target.tvInfoTime = Utils.findRequiredViewAsType(source, R.id.tv_info_time, "field 'tvInfoTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        InfoListAdapter.ViewHolder target = this.target;
        // A null target shows unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivInfoPic = null;
        target.tvInfoName = null;
        target.tvInfoDescription = null;
        target.tvInfoTime = null;
    }
}
