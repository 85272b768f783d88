/*
 * Binds ExerciseWebFragment's single WebView field from the fragment's layout by id. On unbind it
 * clears that field and its own target reference, so a second unbind throws IllegalStateException.
 */
package com.valrira.physicalsc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class ExerciseWebFragment_ViewBinding implements Unbinder {
  public ExerciseWebFragment target;

  @UiThread
  public ExerciseWebFragment_ViewBinding(ExerciseWebFragment target, View source) {
    this.target = target;

    // Throws if wv_exercise is missing or is not a WebView.
    target.wvExercise = Utils.findRequiredViewAsType(source, R.id.wv_exercise, "field 'wvExercise'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseWebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvExercise = null;
  }
}
