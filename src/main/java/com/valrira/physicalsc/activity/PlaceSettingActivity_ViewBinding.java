/*
 * Connects PlaceSettingActivity's topbar and listview fields to views in its layout, and clears
 * them again on unbind. The one-argument constructor searches the window's decor view, and the
 * two-argument one searches the given view; a lookup fails if an id is missing or the view has
 * another type.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class PlaceSettingActivity_ViewBinding implements Unbinder {
    public PlaceSettingActivity target;

    @UiThread
    public PlaceSettingActivity_ViewBinding(PlaceSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PlaceSettingActivity_ViewBinding(PlaceSettingActivity target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PlaceSettingActivity target = this.target;
        // target is set to null on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.topbar = null;
        target.listview = null;
    }
}
