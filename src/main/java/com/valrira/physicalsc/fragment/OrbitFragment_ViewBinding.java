/*
 * Connects an OrbitFragment to the views of its inflated layout: the constructor looks up six
 * views by id in the given root and stores each in a field of the fragment, and unbind later sets
 * those fields back to null. The two calls pair up, with one binding and one unbind per instance.
 */
package com.valrira.physicalsc.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.canyinghao.canrefresh.classic.RotateRefreshView;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class OrbitFragment_ViewBinding implements Unbinder {
    public OrbitFragment target;

    @UiThread
    public OrbitFragment_ViewBinding(OrbitFragment target, View source) {
        this.target = target;

        // Each lookup fails if the id is absent from source or the view is not of the given class;
        // the quoted string names the field in that error.
        target.rvInfoCenter = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rvInfoCenter'", RecyclerView.class);
        target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
        target.canRefreshFooter = Utils.findRequiredViewAsType(source, R.id.can_refresh_footer, "field 'canRefreshFooter'", RotateRefreshView.class);
        target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
        target.activityInfoCenter = Utils.findRequiredViewAsType(source, R.id.activity_info_center, "field 'activityInfoCenter'", LinearLayout.class);
        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrbitFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvInfoCenter = null;
        target.canRefreshHeader = null;
        target.canRefreshFooter = null;
        target.crlRefresh = null;
        target.activityInfoCenter = null;
        target.topbar = null;
    }
}
