/*
 * Binds the three password fields and the confirm button of PassWordSetting, then clears them on
 * unbind(). The one-argument constructor searches the window's decor view, so the content view
 * must be set first. Each lookup throws if its id is missing or has the wrong view class. unbind()
 * nulls the activity reference before the fields and throws if called a second time.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PassWordSetting_ViewBinding implements Unbinder {
    public PassWordSetting target;

    @UiThread
    public PassWordSetting_ViewBinding(PassWordSetting target) {
        // Delegates with the decor view as the root that all four lookups search.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PassWordSetting_ViewBinding(PassWordSetting target, View source) {
        this.target = target;

        target.editOldpassword = Utils.findRequiredViewAsType(source, R.id.edit_oldpassword, "field 'editOldpassword'", EditText.class);
        target.editNewpassword = Utils.findRequiredViewAsType(source, R.id.edit_newpassword, "field 'editNewpassword'", EditText.class);
        target.editSurepassword = Utils.findRequiredViewAsType(source, R.id.edit_surepassword, "field 'editSurepassword'", EditText.class);
        target.btnSure = Utils.findRequiredViewAsType(source, R.id.btn_sure, "field 'btnSure'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PassWordSetting target = this.target;
        // A null target means unbind() already ran, so a repeat call fails here instead of
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editOldpassword = null;
        target.editNewpassword = null;
        target.editSurepassword = null;
        target.btnSure = null;
    }
}
