/*
 * Looks up the eight views of a MyDailogBuilder.ViewHolder by id in a source view and nulls them
 * all on unbind. The views are the icon, title, content text, two buttons and the content, button
 * and root containers.
 */
package com.valrira.physicalsc.utils.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class MyDailogBuilder$ViewHolder_ViewBinding implements Unbinder {
  public MyDailogBuilder.ViewHolder target;

  @UiThread
  public MyDailogBuilder$ViewHolder_ViewBinding(MyDailogBuilder.ViewHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class raises an exception naming
    // the field, so the source layout must contain all eight.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.llContent = Utils.findRequiredViewAsType(source, R.id.ll_content, "field 'llContent'", LinearLayout.class);
    target.llButtons = Utils.findRequiredViewAsType(source, R.id.ll_buttons, "field 'llButtons'", LinearLayout.class);
    target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyDailogBuilder.ViewHolder target = this.target;
    // Because target is cleared first, a second unbind call fails at once instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
    target.tvTitle = null;
    target.tvContent = null;
    target.btnCancel = null;
    target.btnConfirm = null;
    target.llContent = null;
    target.llButtons = null;
    target.llRoot = null;
  }
}
