/*
 * Closes the exchange dialog stored on the wrapped row listener's adapter when the dialog's cancel
 * button is tapped.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;

public class CancelClickListener implements View.OnClickListener {
    public final CouponClickListener clickListener;

    public CancelClickListener(CouponClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View view) {
        RvMyCouponNoDisAdapter.getDialog(this.clickListener.adapter).dismiss();
    }
}
