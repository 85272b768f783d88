package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import h.i_2;
import h.u0_2;

import v0.e_2;

/**
 * Fills the four ad-row fields from the row by view id and nulls them on unbind. The ids must
 * match item_rv_ads.
 */
public class RvAdsAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvAdsAdapter.ViewHolder target;

  @u0_2
  public RvAdsAdapter$ViewHolder_ViewBinding(RvAdsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvTitle = e_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvDesc = e_2.c(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.iv = e_2.c(source, R.id.iv, "field 'iv'", ImageView.class);
    target.tvDate = e_2.c(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    RvAdsAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently succeeding. After the first unbind, all four
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
    target.iv = null;
    target.tvDate = null;
  }
}
