/*
 * Wires the single button text view of a hot search row into RvHotSearchAdapter.ViewHolder.tvBtn,
 * and clears it again in unbind.
 */
package com.valrira.physicalsc.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

public class RvHotSearchAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvHotSearchAdapter.ViewHolder target;

    @UiThread
    public RvHotSearchAdapter$ViewHolder_ViewBinding(RvHotSearchAdapter.ViewHolder target, View source) {
        this.target = target;

        // Throws if the row has no tv_btn view or if that view is not a TextView.
        target.tvBtn = Utils.findRequiredViewAsType(source, R.id.tv_btn, "field 'tvBtn'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvHotSearchAdapter.ViewHolder target = this.target;
        // A second unbind throws, because the first call cleared the holder reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBtn = null;
    }
}
