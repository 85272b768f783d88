/*
 * Binds the fragment's rvMyCoupon field to the RecyclerView with id rv_my_coupon under the given
 * root view, and sets it back to null on unbind.
 */
package com.valrira.physicalsc.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class MyCouponFragment_ViewBinding implements Unbinder {
    public com.valrira.physicalsc.fragment.MyCouponFragment target;

    @UiThread
    public MyCouponFragment_ViewBinding(com.valrira.physicalsc.fragment.MyCouponFragment target, View source) {
        this.target = target;

        target.rvMyCoupon = Utils.findRequiredViewAsType(source, R.id.rv_my_coupon, "field 'rvMyCoupon'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        com.valrira.physicalsc.fragment.MyCouponFragment target = this.target;
        // Clearing target on the next line means a second unbind finds null here and throws
        // instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvMyCoupon = null;
    }
}
