/*
 * Assigns RestPasswordActivity's four view fields from views looked up by id under a root view,
 * and sets them to null again on unbind. The one-argument constructor uses the window's decor view
 * as that root, so it needs the layout to be set first. findRequiredViewAsType throws if an id is
 * missing or its view has the wrong type.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RestPasswordActivity_ViewBinding implements Unbinder {
  public RestPasswordActivity target;

  @UiThread
  public RestPasswordActivity_ViewBinding(RestPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RestPasswordActivity_ViewBinding(RestPasswordActivity target, View source) {
    this.target = target;

    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etPasswordSure = Utils.findRequiredViewAsType(source, R.id.et_password_sure, "field 'etPasswordSure'", EditText.class);
    target.tvReset = Utils.findRequiredViewAsType(source, R.id.tv_reset, "field 'tvReset'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestPasswordActivity target = this.target;
    // target is cleared right after this check, so a second unbind fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvBack = null;
    target.etPassword = null;
    target.etPasswordSure = null;
    target.tvReset = null;
  }
}
