/*
 * Finds the episode row's linear layout (ll_container) and index text (tv_video_index) by id,
 * checks their classes, and stores them in the holder's llContainer and tvVideoIndex fields;
 * unbind nulls both fields and the target.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RecycleVideoIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleVideoIndexAdapter.ViewHolder target;

  @UiThread
  public RecycleVideoIndexAdapter$ViewHolder_ViewBinding(RecycleVideoIndexAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvVideoIndex = Utils.findRequiredViewAsType(source, R.id.tv_video_index, "field 'tvVideoIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleVideoIndexAdapter.ViewHolder target = this.target;
    // unbind works once per binding; a second call sees the target already nulled and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
    target.tvVideoIndex = null;
  }
}
