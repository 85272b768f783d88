/*
 * Connects an RvPopAdapter.ViewHolder to its single text view. The constructor looks the view up
 * by id as a TextView and stores it, and unbind() clears it and then the holder, so a second
 * unbind throws.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RvPopAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvPopAdapter.ViewHolder target;

    @UiThread
    public RvPopAdapter$ViewHolder_ViewBinding(RvPopAdapter.ViewHolder target, View source) {
        this.target = target;

        target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvPopAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.tv = null;

        this.target = null;
    }
}
