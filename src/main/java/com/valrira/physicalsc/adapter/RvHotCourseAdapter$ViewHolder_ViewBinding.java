/*
 * Wires the ten views of a hot course row, including the price containers and the old price line,
 * into RvHotCourseAdapter.ViewHolder by id, and clears them in unbind. The constructor runs when
 * the holder calls ButterKnife.bind on its item view, and each lookup checks both presence and
 * type. unbind nulls every field the constructor set, so the holder no longer references the row's
 * views.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class RvHotCourseAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvHotCourseAdapter.ViewHolder target;

    @UiThread
    public RvHotCourseAdapter$ViewHolder_ViewBinding(RvHotCourseAdapter.ViewHolder target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, so the row layout must
        // provide all ten ids with these widget types.
        target.ivCourse = Utils.findRequiredViewAsType(source, R.id.iv_course, "field 'ivCourse'", ImageView.class);
        target.tvSerialized = Utils.findRequiredViewAsType(source, R.id.tv_serialized, "field 'tvSerialized'", TextView.class);
        target.tvHaveBuy = Utils.findRequiredViewAsType(source, R.id.tv_have_buy, "field 'tvHaveBuy'", TextView.class);
        target.tvCourseTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_title, "field 'tvCourseTitle'", TextView.class);
        target.tvHaveSee = Utils.findRequiredViewAsType(source, R.id.tv_have_see, "field 'tvHaveSee'", TextView.class);
        target.llPriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
        target.tvNowPrice = Utils.findRequiredViewAsType(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
        target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
        target.llYpriceContainer = Utils.findRequiredViewAsType(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
        target.tvOldPriceLine = Utils.findRequiredViewAsType(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvHotCourseAdapter.ViewHolder target = this.target;
        // Calling unbind twice throws here, since the first call cleared the holder reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCourse = null;
        target.tvSerialized = null;
        target.tvHaveBuy = null;
        target.tvCourseTitle = null;
        target.tvHaveSee = null;
        target.llPriceContainer = null;
        target.tvNowPrice = null;
        target.tvOldPrice = null;
        target.llYpriceContainer = null;
        target.tvOldPriceLine = null;
    }
}
