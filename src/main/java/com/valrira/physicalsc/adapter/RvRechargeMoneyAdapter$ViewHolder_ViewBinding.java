/*
 * Connects an RvRechargeMoneyAdapter.ViewHolder to its amount text view. The constructor finds the
 * view by id as a TextView and stores it in tvRecharge, and unbind() clears that field and then
 * the holder.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RvRechargeMoneyAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvRechargeMoneyAdapter.ViewHolder target;

    @UiThread
    public RvRechargeMoneyAdapter$ViewHolder_ViewBinding(RvRechargeMoneyAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tvRecharge = Utils.findRequiredViewAsType(source, R.id.tv_recharge, "field 'tvRecharge'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvRechargeMoneyAdapter.ViewHolder target = this.target;
        // Because target is cleared at the end of unbind, a second call to unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tvRecharge = null;

        this.target = null;
    }
}
