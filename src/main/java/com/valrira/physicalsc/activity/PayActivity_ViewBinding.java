/*
 * Binds PayActivity's ten view fields by id from a root view, failing at bind time when a required
 * view is missing or has the wrong type. unbind clears the same fields and the stored target, so
 * it can run only once per binding.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and then used as the already-unbound marker.
   */
  public PayActivity target;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Looks views up from the window's decor view, so the content layout must already be set when
    // this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(PayActivity target, View source) {
    this.target = target;

    target.tvPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_paymoney, "field 'tvPaymoney'", TextView.class);
    target.iconAlipay = Utils.findRequiredViewAsType(source, R.id.icon_alipay, "field 'iconAlipay'", IconTextView.class);
    target.iconAlipayCheck = Utils.findRequiredViewAsType(source, R.id.icon_alipay_check, "field 'iconAlipayCheck'", IconTextView.class);
    target.layoutAlipay = Utils.findRequiredViewAsType(source, R.id.layout_alipay, "field 'layoutAlipay'", RelativeLayout.class);
    target.iconWechatpay = Utils.findRequiredViewAsType(source, R.id.icon_wechatpay, "field 'iconWechatpay'", IconTextView.class);
    target.iconWechatpayCheck = Utils.findRequiredViewAsType(source, R.id.icon_wechatpay_check, "field 'iconWechatpayCheck'", IconTextView.class);
    target.layoutWechatpay = Utils.findRequiredViewAsType(source, R.id.layout_wechatpay, "field 'layoutWechatpay'", RelativeLayout.class);
    target.tvSurepay = Utils.findRequiredViewAsType(source, R.id.tv_surepay, "field 'tvSurepay'", TextView.class);
    target.activityPay = Utils.findRequiredViewAsType(source, R.id.activity_pay, "field 'activityPay'", FrameLayout.class);
    // Bound as a plain View, so only its presence is checked, not its type.
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PayActivity target = this.target;
    // A second unbind on the same binding throws here instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPaymoney = null;
    target.iconAlipay = null;
    target.iconAlipayCheck = null;
    target.layoutAlipay = null;
    target.iconWechatpay = null;
    target.iconWechatpayCheck = null;
    target.layoutWechatpay = null;
    target.tvSurepay = null;
    target.activityPay = null;
    target.line = null;
  }
}
