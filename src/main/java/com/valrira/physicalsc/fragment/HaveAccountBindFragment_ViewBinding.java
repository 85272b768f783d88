/*
 * Binds the three views of HaveAccountBindFragment from the inflated layout into its fields in the
 * constructor, and clears them again in unbind. Each lookup is required, so a missing id or wrong
 * view type fails at bind time. Because unbind nulls the target reference first, a second call
 * throws IllegalStateException instead of silently clearing twice.
 */
package com.valrira.physicalsc.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

public class HaveAccountBindFragment_ViewBinding implements Unbinder {
  public HaveAccountBindFragment target;

  @UiThread
  public HaveAccountBindFragment_ViewBinding(HaveAccountBindFragment target, View source) {
    this.target = target;

    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.tvBindLogin = Utils.findRequiredViewAsType(source, R.id.tv_bind_login, "field 'tvBindLogin'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HaveAccountBindFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvBindLogin = null;
  }
}
