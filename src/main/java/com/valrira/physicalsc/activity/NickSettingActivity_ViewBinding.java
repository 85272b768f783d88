/*
 * Looks up the nickname field and the complete button by id, assigns them to NickSettingActivity's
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

public class NickSettingActivity_ViewBinding implements Unbinder {
  public NickSettingActivity target;

  @UiThread
  public NickSettingActivity_ViewBinding(NickSettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NickSettingActivity_ViewBinding(NickSettingActivity target, View source) {
    this.target = target;

    target.editNick = Utils.findRequiredViewAsType(source, R.id.edit_nick, "field 'editNick'", EditText.class);
    target.btnComplete = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'btnComplete'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NickSettingActivity target = this.target;
    // target is checked and cleared before the fields are nulled, so calling unbind a second time
    // throws rather than running the clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editNick = null;
    target.btnComplete = null;
  }
}
