/*
 * Connects a CommonViewHolder to the views of an inflated message row and later releases them. The
 * constructor looks up nine child views by id in the given root and stores each in the matching
 * holder field, checking its type. unbind clears the same nine fields. The binding keeps its own
 * reference to the holder, so a second unbind call fails because that reference is already null.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RvMessageAdapter$CommonViewHolder_ViewBinding implements Unbinder {
  public RvMessageAdapter.CommonViewHolder target;

  @UiThread
  public RvMessageAdapter$CommonViewHolder_ViewBinding(RvMessageAdapter.CommonViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class;
    // the quoted field name is used only in that error message.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.content_view, "field 'contentView'", LinearLayout.class);
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", IconTextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.cbItem = Utils.findRequiredViewAsType(source, R.id.cb_item, "field 'cbItem'", CheckBox.class);
    // These two are kept as plain View, so no class check is made for them.
    target.cbViewBlank = Utils.findRequiredView(source, R.id.cb_view_blank, "field 'cbViewBlank'");
    target.firstDivider = Utils.findRequiredView(source, R.id.first_divider, "field 'firstDivider'");
    target.tvBadge = Utils.findRequiredViewAsType(source, R.id.tv_badge, "field 'tvBadge'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvMessageAdapter.CommonViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentView = null;
    target.tvIcon = null;
    target.tvTitle = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.cbItem = null;
    target.cbViewBlank = null;
    target.firstDivider = null;
    target.tvBadge = null;
  }
}
