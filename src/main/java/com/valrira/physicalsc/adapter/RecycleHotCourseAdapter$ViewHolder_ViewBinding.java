/*
 * Finds the eight views of a hot-course row by id, checks each against its expected widget class,
 * and stores them in the matching holder fields; unbind nulls all eight fields and the target.
 * Each lookup passes a field description for Utils to put in its error message when a required
 * view is absent.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RecycleHotCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RecycleHotCourseAdapter.ViewHolder target;

  @UiThread
  public RecycleHotCourseAdapter$ViewHolder_ViewBinding(RecycleHotCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Ids and classes must match the row layout. A view missing from the layout, or of a different
    // class, makes this constructor fail rather than leave a null field behind.
    target.ivCoursePic = Utils.findRequiredViewAsType(source, R.id.iv_course_pic, "field 'ivCoursePic'", ImageView.class);
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_course_name, "field 'tvCourseName'", TextView.class);
    target.tvVideoNum = Utils.findRequiredViewAsType(source, R.id.tv_video_num, "field 'tvVideoNum'", TextView.class);
    target.tvExerciseNum = Utils.findRequiredViewAsType(source, R.id.tv_exercise_num, "field 'tvExerciseNum'", TextView.class);
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.tvWathchedNum = Utils.findRequiredViewAsType(source, R.id.tv_wathched_num, "field 'tvWathchedNum'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvYPrice = Utils.findRequiredViewAsType(source, R.id.tv_y_price, "field 'tvYPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecycleHotCourseAdapter.ViewHolder target = this.target;
    // The first unbind clears the target, so any later call throws here instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCoursePic = null;
    target.tvCourseName = null;
    target.tvVideoNum = null;
    target.tvExerciseNum = null;
    target.llContainer = null;
    target.tvWathchedNum = null;
    target.tvPrice = null;
    target.tvYPrice = null;
  }
}
