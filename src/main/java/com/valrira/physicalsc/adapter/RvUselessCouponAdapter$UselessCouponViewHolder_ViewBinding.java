/*
 * Binds the four views of an unusable-coupon row to UselessCouponViewHolder's fields by id, and
 * clears them again on unbind. Each lookup is required, and unbind may run only once.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class RvUselessCouponAdapter$UselessCouponViewHolder_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; any further unbind then throws.
   */
  public RvUselessCouponAdapter.UselessCouponViewHolder target;

  @UiThread
  public RvUselessCouponAdapter$UselessCouponViewHolder_ViewBinding(
      RvUselessCouponAdapter.UselessCouponViewHolder target, View source) {
    this.target = target;

    // Fails at binding time if the row layout lacks one of these ids or has a view of a different
    // type there.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_rvitem_name, "field 'tvName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_rvitem_type, "field 'tvType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_rvitem_time, "field 'tvTime'", TextView.class);
    target.btnUse = Utils.findRequiredViewAsType(source, R.id.btn_rvitem_use, "field 'btnUse'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvUselessCouponAdapter.UselessCouponViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvType = null;
    target.tvTime = null;
    target.btnUse = null;
  }
}
