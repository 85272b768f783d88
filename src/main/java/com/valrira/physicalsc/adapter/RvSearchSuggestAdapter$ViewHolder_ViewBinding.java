/*
 * Connects an RvSearchSuggestAdapter.ViewHolder to its title view. The constructor finds the view
 * by id as a TextView and stores it, and unbind() clears it and then the holder. unbind must
 * follow construction, and a second call throws because no target remains.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RvSearchSuggestAdapter$ViewHolder_ViewBinding implements Unbinder {
    public RvSearchSuggestAdapter.ViewHolder target;

    @UiThread
    public RvSearchSuggestAdapter$ViewHolder_ViewBinding(RvSearchSuggestAdapter.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RvSearchSuggestAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.title = null;

        this.target = null;
    }
}
