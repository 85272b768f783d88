/*
 * Handles a tap on a coupon row's button in the adapter that shows one coupon bean per row. In
 * selection mode, an exchange coupon opens a confirm dialog. That dialog is kept on the adapter
 * through its static accessors and reused across rows, and confirming passes the row's coupon id
 * to the adapter's exchange call. Other coupons in selection mode return their id and value to the
 * calling activity. Outside selection mode, any coupon opens the coupon-use screen.
 */
package com.valrira.physicalsc.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MyCouponNoDisActivity;
import com.valrira.physicalsc.activity.UseCouponActivity;
import com.valrira.physicalsc.bean.MyCouponNoDisBean;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;

public class CouponClickListener implements View.OnClickListener {
    public final RvMyCouponNoDisAdapter adapter;
    /**
     * The adapter's bind step sets this to 1 for coupons of type 4 or 5 and to 0 for all others.
     */
    public final int exchangeFlag;
    public final MyCouponNoDisBean bean;

    public CouponClickListener(RvMyCouponNoDisAdapter adapter, int exchangeFlag, MyCouponNoDisBean bean) {
        this.adapter = adapter;
        this.exchangeFlag = exchangeFlag;
        this.bean = bean;
    }

    @Override
    public void onClick(View view) {
        if (RvMyCouponNoDisAdapter.getMode(adapter) == 1) {//选择模式
            if (exchangeFlag == 1) {//兑换券
                // The dialog is made once per adapter; a later row re-points its confirm button at
                // its own coupon.
                if (RvMyCouponNoDisAdapter.getDialog(adapter) == null) {
                    View exchangeDialogView = LayoutInflater.from(adapter.context).inflate(R.layout.exchange_coupon_dialog_layout, null, false);
                    TextView tvCancel = (TextView) exchangeDialogView.findViewById(R.id.tv_exchange_course_cancel);
                    TextView tvSure = (TextView) exchangeDialogView.findViewById(R.id.tv_exchange_course_sure);

                    tvCancel.setOnClickListener(new CancelClickListener(this));
                    tvSure.setOnClickListener(new ConfirmClickListener(this));
                    // Stores the shown dialog on the adapter so that later taps, the cancel
                    // listener and the exchange success callback all reach the same instance.
                    RvMyCouponNoDisAdapter.setDialog(adapter, new MyDailogBuilder(adapter.context)
                            .setContent(exchangeDialogView, true)
                            .setWidthRatio(0.75f)
                            .setCancelable(false).create().show());
                } else {
                    // Replaces the confirm listener so it exchanges this row's bean. The cancel
                    // listener set at first creation only needs the adapter, so it is left in
                    // place.
                    RvMyCouponNoDisAdapter.getDialog(adapter).findViewById(R.id.tv_exchange_course_sure)
                            .setOnClickListener(new ConfirmClickListener(this));
                    RvMyCouponNoDisAdapter.getDialog(adapter).show();
                }
            } else {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putString("checkedId", bean.getId());
                bundle.putString("value", bean.getValue());
                intent.putExtras(bundle);
                // The cast needs the adapter's context to be a MyCouponNoDisActivity, or it throws
                // ClassCastException. Result code 16 carries checkedId and value back to the
                // caller.
                MyCouponNoDisActivity activity = (MyCouponNoDisActivity) adapter.context;
                activity.setResult(16, intent);
                activity.finish();
            }
        } else {//非选择模式
            Intent intent = new Intent(adapter.context, UseCouponActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("ticket_id", bean.getId());
            intent.putExtras(bundle);
            adapter.context.startActivity(intent);
        }
    }
}
