/*
 * Binds GradeSettingActivity's topBar and listview to the topbar and listview ids, searching the
 * decor view unless a root is given. Both lookups are required and fail when the view is missing
 * or of another type. unbind nulls target first, so calling it twice throws IllegalStateException.
 */
package com.valrira.physicalsc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TopBar;

public class GradeSettingActivity_ViewBinding implements Unbinder {
  public GradeSettingActivity target;

  @UiThread
  public GradeSettingActivity_ViewBinding(GradeSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GradeSettingActivity_ViewBinding(GradeSettingActivity target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topBar'", TopBar.class);
    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.listview = null;
  }
}
