/*
 * Finds the taste-course row's frame layout (fl_container) and course image (iv_course_pic) by id,
 * checks their classes, and stores them in the holder's container and ivCoursePic fields; unbind
 * nulls both fields and the target.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RecycleTasteCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleTasteCourseAdapter.ViewHolder target;

  @UiThread
  public RecycleTasteCourseAdapter$ViewHolder_ViewBinding(RecycleTasteCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'container'", FrameLayout.class);
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleTasteCourseAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a repeat call finds null and throws instead of
    // touching a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ivCoursePic = null;
  }
}
