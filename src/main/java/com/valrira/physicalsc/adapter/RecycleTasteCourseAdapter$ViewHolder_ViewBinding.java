package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import h.i_2;
import h.u0_2;

import v0.e_2;

/**
 * Binds the container and cover image of a free-course row by view id and releases them on unbind.
 */
public class RecycleTasteCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleTasteCourseAdapter.ViewHolder target;

  @u0_2
  public RecycleTasteCourseAdapter$ViewHolder_ViewBinding(RecycleTasteCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.container = e_2.c(source, R.id.fl_container, "field 'container'", FrameLayout.class);
    target.ivCoursePic = e_2.c(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    RecycleTasteCourseAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of clearing the fields again. After the first unbind both
    // fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.ivCoursePic = null;
  }
}
