/*
 * Binds the four views of the one-bean-per-row coupon holder by id from the item view.
 * Utils.findRequiredViewAsType fails with the field description if a view is absent or of another
 * type. unbind nulls the target and then each view, so a second unbind call throws
 * IllegalStateException instead of clearing anything again.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class RvMyCouponNoDisAdapter$MyCouponViewHolder_ViewBinding implements Unbinder {
    public RvMyCouponNoDisAdapter.MyCouponViewHolder target;

    @UiThread
    public RvMyCouponNoDisAdapter$MyCouponViewHolder_ViewBinding(RvMyCouponNoDisAdapter.MyCouponViewHolder target,
                                                                 View source) {
        this.target = target;

        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_rvitem_name, "field 'tvName'", TextView.class);
        target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_rvitem_type, "field 'tvType'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_rvitem_time, "field 'tvTime'", TextView.class);
        target.btnUse = Utils.findRequiredViewAsType(source, R.id.btn_rvitem_use, "field 'btnUse'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvMyCouponNoDisAdapter.MyCouponViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any repeated unbind fail the null check above.
        this.target = null;

        target.tvName = null;
        target.tvType = null;
        target.tvTime = null;
        target.btnUse = null;
    }
}
