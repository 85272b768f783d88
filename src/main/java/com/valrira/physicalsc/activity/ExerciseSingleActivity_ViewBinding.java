package com.valrira.physicalsc.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class ExerciseSingleActivity_ViewBinding implements Unbinder {

  public ExerciseSingleActivity target;

  @UiThread
  public ExerciseSingleActivity_ViewBinding(ExerciseSingleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ExerciseSingleActivity_ViewBinding(ExerciseSingleActivity target, View source) {
    this.target = target;

    target.wvExercise = Utils.findRequiredViewAsType(source, R.id.wv_exercise, "field 'wvExercise'",
        WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExerciseSingleActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.wvExercise = null;
  }
}
