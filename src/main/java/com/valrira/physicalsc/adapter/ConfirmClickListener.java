package com.valrira.physicalsc.adapter;

import android.view.View;

/**
 * Exchanges the bean of the row whose click last showed the dialog.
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
