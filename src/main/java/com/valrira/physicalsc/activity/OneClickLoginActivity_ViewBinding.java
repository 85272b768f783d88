/*
 * Binds OneClickLoginActivity's six view fields by finding each id under a root view, and throws
 * if a required view is missing or has the wrong type. unbind nulls them again and may run only
 * once.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class OneClickLoginActivity_ViewBinding implements Unbinder {
    public OneClickLoginActivity target;

    @UiThread
    public OneClickLoginActivity_ViewBinding(OneClickLoginActivity target) {
        // The one-argument form searches the activity window's decor view, which holds the whole
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OneClickLoginActivity_ViewBinding(OneClickLoginActivity target, View source) {
        this.target = target;

        target.etUrlChange = Utils.findRequiredViewAsType(source, R.id.et_url_change, "field 'etUrlChange'", EditText.class);
        target.tvUrlChange = Utils.findRequiredViewAsType(source, R.id.tv_url_change, "field 'tvUrlChange'", TextView.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.tvLogin = Utils.findRequiredViewAsType(source, R.id.tv_login, "field 'tvLogin'", TextView.class);
        target.tvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tvAgreement'", TextView.class);
        target.layoutLogin = Utils.findRequiredViewAsType(source, R.id.layout_login, "field 'layoutLogin'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OneClickLoginActivity target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared before the fields, so any later unbind call fails the check above.
        this.target = null;

        target.etUrlChange = null;
        target.tvUrlChange = null;
        target.etPhone = null;
        target.tvLogin = null;
        target.tvAgreement = null;
        target.layoutLogin = null;
    }
}
