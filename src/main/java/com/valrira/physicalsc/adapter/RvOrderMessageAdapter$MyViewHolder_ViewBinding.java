/*
 * Connects a MyViewHolder to the nine views of one order-message row. The constructor looks each
 * view up by id in the source view and stores it in the holder, and unbind() clears them all and
 * drops the holder. unbind must follow construction and may be called only once, since the second
 * call finds no target.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RvOrderMessageAdapter$MyViewHolder_ViewBinding implements Unbinder {
    public RvOrderMessageAdapter.MyViewHolder target;

    @UiThread
    public RvOrderMessageAdapter$MyViewHolder_ViewBinding(RvOrderMessageAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.negative = Utils.findRequiredViewAsType(source, R.id.negative, "field 'negative'", IconTextView.class);
        target.positive = Utils.findRequiredViewAsType(source, R.id.positive, "field 'positive'", TextView.class);
        // cbViewBlank is fetched as a plain View, so only its presence is checked. The other
        // lookups also fail if the view is not of the given class.
        target.cbViewBlank = Utils.findRequiredView(source, R.id.cb_view_blank, "field 'cbViewBlank'");
        target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
        target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
        target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvOrderMessageAdapter.MyViewHolder target = this.target;
        // Clearing the target last is what lets this check catch a repeated unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.negative = null;
        target.positive = null;
        target.cbViewBlank = null;
        target.tvIcon = null;
        target.tvTitle = null;
        target.tvTime = null;
        target.tvDesc = null;
        target.contentView = null;
        target.cbItem = null;

        this.target = null;
    }
}
