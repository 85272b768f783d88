/*
 * Looks up BindAccountActivity's tab strip and view pager by id in a view tree, by default the
 * activity's window decor view. unbind nulls both fields again.
 */
package com.valrira.physicalsc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TabLayout.TabLayout;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class BindAccountActivity_ViewBinding implements Unbinder {
  public BindAccountActivity target;

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindAccountActivity_ViewBinding(BindAccountActivity target, View source) {
    this.target = target;

    target.tlBindAccount = Utils.findRequiredViewAsType(source, R.id.tl_bind_account, "field 'tlBindAccount'", TabLayout.class);
    target.vpBindAccount = Utils.findRequiredViewAsType(source, R.id.vp_bind_account, "field 'vpBindAccount'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAccountActivity target = this.target;
    // A repeated unbind fails here, because target is set to null just after this check and before
    // the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlBindAccount = null;
    target.vpBindAccount = null;
  }
}
