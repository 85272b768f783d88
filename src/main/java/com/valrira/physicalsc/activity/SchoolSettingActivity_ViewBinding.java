/*
 * Assigns SchoolSettingActivity's listview field from the view with id listview under the given
 * root, which defaults to the window's decor view. unbind sets the field to null again, and a
 * second unbind throws instead of clearing twice.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class SchoolSettingActivity_ViewBinding implements Unbinder {
  public SchoolSettingActivity target;

  @UiThread
  public SchoolSettingActivity_ViewBinding(SchoolSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SchoolSettingActivity_ViewBinding(SchoolSettingActivity target, View source) {
    this.target = target;

    target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SchoolSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listview = null;
  }
}
