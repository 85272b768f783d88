/*
 * Connects the nine views of the bind screen to NoAccountBindFragment's public fields by id under
 * the given root view, and nulls those fields on unbind. The fragment's initListener and request
 * callbacks dereference these fields, so they must be bound before its listeners are attached.
 * Once unbind has run, any callback still pending would find them null.
 */
package com.valrira.physicalsc.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class NoAccountBindFragment_ViewBinding implements Unbinder {
    public com.valrira.physicalsc.fragment.NoAccountBindFragment target;

    @UiThread
    public NoAccountBindFragment_ViewBinding(com.valrira.physicalsc.fragment.NoAccountBindFragment target, View source) {
        this.target = target;

        // Each required lookup throws, naming the field, if the id is missing or the view is of
        // another class.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCaptcha = Utils.findRequiredViewAsType(source, R.id.et_captcha, "field 'etCaptcha'", EditText.class);
        target.tvSendCaptcha = Utils.findRequiredViewAsType(source, R.id.tv_send_captcha, "field 'tvSendCaptcha'", TextView.class);
        target.etSetPassword = Utils.findRequiredViewAsType(source, R.id.et_set_password, "field 'etSetPassword'", EditText.class);
        target.etInviteCode = Utils.findRequiredViewAsType(source, R.id.et_invite_code, "field 'etInviteCode'", EditText.class);
        // iconCheck is fetched without a type cast because its field is declared as a plain View;
        // only its presence is enforced.
        target.iconCheck = Utils.findRequiredView(source, R.id.icon_check, "field 'iconCheck'");
        target.tvAgree = Utils.findRequiredViewAsType(source, R.id.tv_agree, "field 'tvAgree'", TextView.class);
        target.tvCjktagreement = Utils.findRequiredViewAsType(source, R.id.tv_cjktagreement, "field 'tvCjktagreement'", TextView.class);
        target.tvRegisterBind = Utils.findRequiredViewAsType(source, R.id.tv_register_bind, "field 'tvRegisterBind'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.valrira.physicalsc.fragment.NoAccountBindFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // From here a repeated unbind finds target null and throws IllegalStateException, so each
        // binding is released exactly once.
        this.target = null;

        target.etPhone = null;
        target.etCaptcha = null;
        target.tvSendCaptcha = null;
        target.etSetPassword = null;
        target.etInviteCode = null;
        target.iconCheck = null;
        target.tvAgree = null;
        target.tvCjktagreement = null;
        target.tvRegisterBind = null;
    }
}
