/*
 * Links a RvZeroPriceCourseAdapter.ViewHolder to its row by finding the title text view and the
 * course button by id and storing them in the holder; unbind nulls them again and works only once,
 * because a second call finds target null and throws.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class RvZeroPriceCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
  public RvZeroPriceCourseAdapter.ViewHolder target;

  @UiThread
  public RvZeroPriceCourseAdapter$ViewHolder_ViewBinding(
      RvZeroPriceCourseAdapter.ViewHolder target, View source) {
    this.target = target;

    // Both ids must exist in the row with matching types, or construction throws naming the field.
    target.tvCourseName = Utils.findRequiredViewAsType(source, R.id.tv_item_zero_price_course, "field 'tvCourseName'", TextView.class);
    target.btnCourseState = Utils.findRequiredViewAsType(source, R.id.btn_item_zero_price_course, "field 'btnCourseState'", Button.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    RvZeroPriceCourseAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseName = null;
    target.btnCourseState = null;
  }
}
