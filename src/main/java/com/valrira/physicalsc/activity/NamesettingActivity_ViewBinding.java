/*
 * Looks up the name field and the complete button by id, assigns them to NamesettingActivity's
 * public fields, and sets them to null on unbind. The single-argument constructor searches the
 * activity's decor view, so the layout must already be inflated. A missing view, or one of the
 * wrong type, raises an error naming the field.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class NamesettingActivity_ViewBinding implements Unbinder {
  public NamesettingActivity target;

  @UiThread
  public NamesettingActivity_ViewBinding(NamesettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NamesettingActivity_ViewBinding(NamesettingActivity target, View source) {
    this.target = target;

    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NamesettingActivity target = this.target;
    // Guards against a double unbind: target is cleared first, so any later call throws instead of
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editName = null;
    target.btnComplete = null;
  }
}
