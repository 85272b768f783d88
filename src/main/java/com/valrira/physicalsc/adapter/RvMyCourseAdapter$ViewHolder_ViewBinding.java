/*
 * Connects the view fields of a RvMyCourseAdapter.ViewHolder to the views in its inflated row, and
 * later releases them. The constructor fills each field on the target from the row passed as
 * source. unbind nulls the same fields and drops the target, so the holder no longer keeps those
 * views. The holder's constructor creates this binding through ButterKnife.bind.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class RvMyCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills. It is set to null by unbind, and that null is how a
   * second unbind is detected.
   */
  public RvMyCourseAdapter.ViewHolder target;

  @UiThread
  public RvMyCourseAdapter$ViewHolder_ViewBinding(RvMyCourseAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row lacks the id or the view has a different class.
    // The quoted field name is used only in that error message. A layout without any of these ids
    // therefore fails as soon as a holder is created.
    target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
    target.tvSerialized = Utils.findRequiredViewAsType(source, R.id.tv_serialized, "field 'tvSerialized'", TextView.class);
    target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
    target.pbCourseExer = Utils.findRequiredViewAsType(source, R.id.pb_course_exer, "field 'pbCourseExer'", ProgressBar.class);
    target.tvExerComplete = Utils.findRequiredViewAsType(source, R.id.tv_exer_complete, "field 'tvExerComplete'", TextView.class);
    target.tvExerCount = Utils.findRequiredViewAsType(source, R.id.tv_exer_count, "field 'tvExerCount'", TextView.class);
    target.pbCourseVideo = Utils.findRequiredViewAsType(source, R.id.pb_course_video, "field 'pbCourseVideo'", ProgressBar.class);
    target.tvVideoComplete = Utils.findRequiredViewAsType(source, R.id.tv_video_complete, "field 'tvVideoComplete'", TextView.class);
    target.tvVideoCount = Utils.findRequiredViewAsType(source, R.id.tv_video_count, "field 'tvVideoCount'", TextView.class);
    target.tvUsefulTime = Utils.findRequiredViewAsType(source, R.id.tv_useful_time, "field 'tvUsefulTime'", TextView.class);
    target.llUsefulTime = Utils.findRequiredViewAsType(source, R.id.ll_useful_time, "field 'llUsefulTime'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvMyCourseAdapter.ViewHolder target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourse = null;
    target.tvSerialized = null;
    target.tvCourseTitle = null;
    target.pbCourseExer = null;
    target.tvExerComplete = null;
    target.tvExerCount = null;
    target.pbCourseVideo = null;
    target.tvVideoComplete = null;
    target.tvVideoCount = null;
    target.tvUsefulTime = null;
    target.llUsefulTime = null;
  }
}
