package com.valrira.physicalsc.adapter;

import android.view.View;

/**
 * Exchanges the bean of the listener that created the dialog, not necessarily the row clicked
 * last.
 */
public class ConfirmClickListener implements View.OnClickListener {
    public final CouponClickListener clickListener;

    public ConfirmClickListener(CouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        RvMyCouponNoDisAdapter.exchange(this.clickListener.adapter, clickListener.bean.getId());
    }
}
