/*
 * Binds HotCourseListItemFragment's single RecyclerView from the inflated layout in the
 * constructor and clears it in unbind. A missing rv_hot_course id or wrong type fails at bind
 * time. unbind nulls the target first, so a second call throws IllegalStateException.
 */
package com.valrira.physicalsc.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

public class HotCourseListItemFragment_ViewBinding implements Unbinder {
  public HotCourseListItemFragment target;

  @UiThread
  public HotCourseListItemFragment_ViewBinding(HotCourseListItemFragment target, View source) {
    this.target = target;

    target.rvHotCourse = Utils.findRequiredViewAsType(source, R.id.rv_hot_course, "field 'rvHotCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HotCourseListItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvHotCourse = null;
  }
}
