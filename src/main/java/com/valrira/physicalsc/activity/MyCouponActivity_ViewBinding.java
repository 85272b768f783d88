/*
 * Connects MyCouponActivity's three annotated view fields to the views with the matching ids, and
 * clears them again on unbind. The one-argument constructor looks the views up in the activity's
 * window decor view. findRequiredViewAsType fails when an id is missing or its view has another
 * type, and its message names the field.
 */
package com.valrira.physicalsc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TabLayout.TabLayout;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class MyCouponActivity_ViewBinding implements Unbinder {
  private MyCouponActivity target;

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCouponActivity_ViewBinding(MyCouponActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar_my_coupon, "field 'topBar'", TopBar.class);
    target.tlMyCoupon = Utils.findRequiredViewAsType(source, R.id.tl_my_coupon, "field 'tlMyCoupon'", TabLayout.class);
    target.vpMyCoupon = Utils.findRequiredViewAsType(source, R.id.vp_my_coupon, "field 'vpMyCoupon'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCouponActivity target = this.target;
    // A second unbind is rejected instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tlMyCoupon = null;
    target.vpMyCoupon = null;
  }
}
