/*
 * Fills UselessCouponActivity's top bar, empty-state text and RecyclerView fields from the view
 * tree, and sets them to null on unbind. Lookups throw, naming the field, when an id is missing or
 * the view has the wrong class, and a second unbind throws.
 */
package com.valrira.physicalsc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class UselessCouponActivity_ViewBinding implements Unbinder {
  /**
   * This is null after unbind; the check in unbind uses it to reject a second call.
   */
  public UselessCouponActivity target;

  @UiThread
  public UselessCouponActivity_ViewBinding(UselessCouponActivity target) {
    // The root is the window's decor view, so the content layout has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UselessCouponActivity_ViewBinding(UselessCouponActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_my_coupon, "field 'topBar'", TopBar.class);
    target.tvNomre = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon_nomore_inactivity, "field 'tvNomre'", TextView.class);
    target.rvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon_inactivity, "field 'rvMyCoupon'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UselessCouponActivity target = this.target;
    // Calling unbind twice throws an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the activity no longer holds the views of its old layout.
    target.topBar = null;
    target.tvNomre = null;
    target.rvMyCoupon = null;
  }
}
