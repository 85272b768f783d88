/*
 * Binds the five views that GetPasswordBackActivity declares with @BindView to their ids, and
 * nulls them again on unbind. Lookups search the decor view by default or the given root. Each
 * lookup is required, so a missing id or a view of the wrong type fails at binding time. unbind
 * clears target before the fields, so a second call throws IllegalStateException instead of
 * running again.
 */
package com.valrira.physicalsc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.VerificationBoxView;

public class GetPasswordBackActivity_ViewBinding implements Unbinder {
  public GetPasswordBackActivity target;

  @UiThread
  public GetPasswordBackActivity_ViewBinding(GetPasswordBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GetPasswordBackActivity_ViewBinding(GetPasswordBackActivity target, View source) {
    this.target = target;

    target.itvBack = Utils.findRequiredViewAsType(source, R.id.itv_back, "field 'itvBack'", IconTextView.class);
    target.tvPhoneNumber = Utils.findRequiredViewAsType(source, R.id.tv_phone_number, "field 'tvPhoneNumber'", TextView.class);
    target.vbVerification = Utils.findRequiredViewAsType(source, R.id.vb_verification, "field 'vbVerification'", VerificationBoxView.class);
    target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
    target.btnSendsms = Utils.findRequiredViewAsType(source, R.id.btn_sendsms, "field 'btnSendsms'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GetPasswordBackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itvBack = null;
    target.tvPhoneNumber = null;
    target.vbVerification = null;
    target.tvNextStep = null;
    target.btnSendsms = null;
  }
}
