/*
 * Connects MyCouponNoDisActivity's top bar and RecyclerView fields to their layout views, and
 * nulls them on unbind. Given only the activity, it searches the views in the activity's window
 * decor view. A missing or mistyped id makes the lookup fail, and the error message carries the
 * field name.
 */
package com.valrira.physicalsc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class MyCouponNoDisActivity_ViewBinding implements Unbinder {
  private MyCouponNoDisActivity target;

  @UiThread
  public MyCouponNoDisActivity_ViewBinding(MyCouponNoDisActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponNoDisActivity_ViewBinding(MyCouponNoDisActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_my_coupon_no_dis, "field 'topBar'", TopBar.class);
    target.rvMycoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon_no_dis, "field 'rvMycoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponNoDisActivity target = this.target;
    // Throws on a second unbind so a double release is noticed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvMycoupon = null;
  }
}
