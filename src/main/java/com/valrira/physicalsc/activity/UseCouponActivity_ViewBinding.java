/*
 * Fills the three @BindView fields of UseCouponActivity from its view tree and sets them to null
 * on unbind. If a view is missing or has the wrong class, binding throws and names the field.
 * Calling unbind a second time throws.
 */
package com.valrira.physicalsc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.TabLayout.TabLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class UseCouponActivity_ViewBinding implements Unbinder {
  /**
   * This is null once unbind has run, and that null is checked to reject a second unbind.
   */
  public UseCouponActivity target;

  @UiThread
  public UseCouponActivity_ViewBinding(UseCouponActivity target) {
    // The window's decor view is used as the root, so this only works after the activity has set
    // its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UseCouponActivity_ViewBinding(UseCouponActivity target, View source) {
    this.target = target;

    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.vpUseCoupon = Utils.findRequiredViewAsType(source, R.id.vp_use_coupon, "field 'vpUseCoupon'", ViewPager.class);
    target.tlUseCoupon = Utils.findRequiredViewAsType(source, R.id.tl_use_coupon, "field 'tlUseCoupon'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UseCouponActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these drops the activity's references to the old view tree.
    target.itvBack = null;
    target.vpUseCoupon = null;
    target.tlUseCoupon = null;
  }
}
