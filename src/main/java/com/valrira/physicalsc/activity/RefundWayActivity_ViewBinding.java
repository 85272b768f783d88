/*
 * Binds every annotated view of the refund progress screen to its field on RefundWayActivity by id
 * under a root view, and clears them all in unbind. Construction is the bind step: the
 * one-argument constructor searches the activity's decor view, and the two-argument one searches
 * any given root. unbind releases the activity and resets each field to null, and it may run only
 * once. The lookups and the resets must stay in step with the fields declared with BindView on the
 * activity.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RefundWayActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which marks the binding as cleared.
   */
  public RefundWayActivity target;

  @UiThread
  public RefundWayActivity_ViewBinding(RefundWayActivity target) {
    // Searches the whole window, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RefundWayActivity_ViewBinding(RefundWayActivity target, View source) {
    this.target = target;

    // Every lookup is required: a missing id or a view of another class throws, and the quoted
    // field name appears in the message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.tvNum1 = Utils.findRequiredViewAsType(source, R.id.tv_num1, "field 'tvNum1'", TextView.class);
    target.imageT1 = Utils.findRequiredViewAsType(source, R.id.image_t1, "field 'imageT1'", ImageView.class);
    target.tvStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_status1, "field 'tvStatus1'", TextView.class);
    target.tvTime1 = Utils.findRequiredViewAsType(source, R.id.tv_time1, "field 'tvTime1'", TextView.class);
    target.tvDesc1 = Utils.findRequiredViewAsType(source, R.id.tv_desc1, "field 'tvDesc1'", TextView.class);
    target.layoutTalk1 = Utils.findRequiredViewAsType(source, R.id.layout_talk1, "field 'layoutTalk1'", RelativeLayout.class);
    target.tvNum2 = Utils.findRequiredViewAsType(source, R.id.tv_num2, "field 'tvNum2'", TextView.class);
    // The line views are plain View fields, so they are found without a type check or cast.
    target.line1 = Utils.findRequiredView(source, R.id.line1, "field 'line1'");
    target.imageT2 = Utils.findRequiredViewAsType(source, R.id.image_t2, "field 'imageT2'", ImageView.class);
    target.tvStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_status2, "field 'tvStatus2'", TextView.class);
    target.tvTime2 = Utils.findRequiredViewAsType(source, R.id.tv_time2, "field 'tvTime2'", TextView.class);
    target.tvDesc2 = Utils.findRequiredViewAsType(source, R.id.tv_desc2, "field 'tvDesc2'", TextView.class);
    target.layoutTalk2 = Utils.findRequiredViewAsType(source, R.id.layout_talk2, "field 'layoutTalk2'", RelativeLayout.class);
    target.tvNum3 = Utils.findRequiredViewAsType(source, R.id.tv_num3, "field 'tvNum3'", TextView.class);
    target.line2 = Utils.findRequiredView(source, R.id.line2, "field 'line2'");
    target.imageT3 = Utils.findRequiredViewAsType(source, R.id.image_t3, "field 'imageT3'", ImageView.class);
    // Step 3 has status, time and box views but no description view; only steps 1, 2 and 4 bind
    // one.
    target.tvStatus3 = Utils.findRequiredViewAsType(source, R.id.tv_status3, "field 'tvStatus3'", TextView.class);
    target.tvTime3 = Utils.findRequiredViewAsType(source, R.id.tv_time3, "field 'tvTime3'", TextView.class);
    target.layoutTalk3 = Utils.findRequiredViewAsType(source, R.id.layout_talk3, "field 'layoutTalk3'", RelativeLayout.class);
    target.tvNum4 = Utils.findRequiredViewAsType(source, R.id.tv_num4, "field 'tvNum4'", TextView.class);
    target.line3 = Utils.findRequiredView(source, R.id.line3, "field 'line3'");
    target.imageT4 = Utils.findRequiredViewAsType(source, R.id.image_t4, "field 'imageT4'", ImageView.class);
    target.tvStatus4 = Utils.findRequiredViewAsType(source, R.id.tv_status4, "field 'tvStatus4'", TextView.class);
    target.tvTime4 = Utils.findRequiredViewAsType(source, R.id.tv_time4, "field 'tvTime4'", TextView.class);
    target.tvDesc4 = Utils.findRequiredViewAsType(source, R.id.tv_desc4, "field 'tvDesc4'", TextView.class);
    target.layoutTalk4 = Utils.findRequiredViewAsType(source, R.id.layout_talk4, "field 'layoutTalk4'", RelativeLayout.class);
    // btnCancel is bound like the rest; its click listener is attached later, in the activity's
    // initListeners.
    target.btnCancel = Utils.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying target to a local lets the field be cleared before the activity's fields are reset.
    RefundWayActivity target = this.target;
    // A second call finds target null and throws instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Resets the same fields the constructor set, in the same order, so the activity no longer
    // references its views.
    target.topbar = null;
    target.tvNum1 = null;
    target.imageT1 = null;
    target.tvStatus1 = null;
    target.tvTime1 = null;
    target.tvDesc1 = null;
    target.layoutTalk1 = null;
    target.tvNum2 = null;
    target.line1 = null;
    target.imageT2 = null;
    target.tvStatus2 = null;
    target.tvTime2 = null;
    target.tvDesc2 = null;
    target.layoutTalk2 = null;
    target.tvNum3 = null;
    target.line2 = null;
    target.imageT3 = null;
    target.tvStatus3 = null;
    target.tvTime3 = null;
    target.layoutTalk3 = null;
    target.tvNum4 = null;
    target.line3 = null;
    target.imageT4 = null;
    target.tvStatus4 = null;
    target.tvTime4 = null;
    target.tvDesc4 = null;
    target.layoutTalk4 = null;
    target.btnCancel = null;
  }
}
