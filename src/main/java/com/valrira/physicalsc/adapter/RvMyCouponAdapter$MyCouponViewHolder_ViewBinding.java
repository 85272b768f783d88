/*
 * Binds the coupon holder's four row views by id from the inflated item view. If a view is missing
 * or has the wrong type, binding fails with the given field description. ButterKnife.bind in the
 * holder constructor finds this class by the holder's class name. unbind clears the views and the
 * target, so it may run only once.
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

public class RvMyCouponAdapter$MyCouponViewHolder_ViewBinding implements Unbinder {
    public RvMyCouponAdapter.MyCouponViewHolder target;

    @UiThread
    public RvMyCouponAdapter$MyCouponViewHolder_ViewBinding(RvMyCouponAdapter.MyCouponViewHolder target,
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
        RvMyCouponAdapter.MyCouponViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing the views means any second unbind fails the check above
        // with IllegalStateException.
        this.target = null;

        target.tvName = null;
        target.tvType = null;
        target.tvTime = null;
        target.btnUse = null;
    }
}
