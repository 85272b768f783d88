/*
 * Looks up the free-course RecyclerView by id for FreeCourseListItemFragment and assigns it to the
 * fragment's field. unbind drops both that field and the stored target.
 */
package com.valrira.physicalsc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class FreeCourseListItemFragment_ViewBinding implements Unbinder {
  public FreeCourseListItemFragment target;

  @UiThread
  public FreeCourseListItemFragment_ViewBinding(FreeCourseListItemFragment target, View source) {
    this.target = target;

    target.rvFreeCourse = Utils.findRequiredViewAsType(source, R.id.rv_free_course, "field 'rvFreeCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FreeCourseListItemFragment target = this.target;
    // The first unbind sets target to null, so any later call ends up here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvFreeCourse = null;
  }
}
