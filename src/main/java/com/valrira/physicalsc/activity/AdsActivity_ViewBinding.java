/*
 * Assigns AdsActivity's list, empty-state text, empty-state layout and root frame from a view tree
 * by id, and nulls them again on unbind. The single-argument constructor roots the lookup at the
 * activity's window decor view.
 */
package com.valrira.physicalsc.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class AdsActivity_ViewBinding implements Unbinder {
  public AdsActivity target;

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AdsActivity_ViewBinding(AdsActivity target, View source) {
    this.target = target;

    target.rvAds = Utils.findRequiredViewAsType(source, R.id.rv_ads, "field 'rvAds'", RecyclerView.class);
    target.tvNoAds = Utils.findRequiredViewAsType(source, R.id.tv_no_ads, "field 'tvNoAds'", TextView.class);
    target.rlNoAds = Utils.findRequiredViewAsType(source, R.id.rl_no_ads, "field 'rlNoAds'", RelativeLayout.class);
    target.activityAds = Utils.findRequiredViewAsType(source, R.id.activity_ads, "field 'activityAds'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdsActivity target = this.target;
    // unbind is one-shot: target is read and cleared before the fields, so a repeated call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvAds = null;
    target.tvNoAds = null;
    target.rlNoAds = null;
    target.activityAds = null;
  }
}
