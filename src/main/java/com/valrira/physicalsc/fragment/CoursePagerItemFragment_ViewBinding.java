/*
 * Butter Knife binding for CoursePagerItemFragment: the constructor looks up the refresh layout,
 * the course RecyclerView and the blank placeholder by id in the inflated view and assigns them to
 * the fragment's fields. unbind clears the same three fields and releases the target. initView in
 * the fragment uses these fields, so the binding must run before it.
 */
package com.valrira.physicalsc.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;

public class CoursePagerItemFragment_ViewBinding implements Unbinder {
  public CoursePagerItemFragment target;

  @UiThread
  public CoursePagerItemFragment_ViewBinding(CoursePagerItemFragment target, View source) {
    this.target = target;

    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    // The RecyclerView is found under the can_content_view id, not an rv_ id; a layout change must
    // keep that id on the list.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'rvCourse'", RecyclerView.class);
    target.layoutBlank = Utils.findRequiredViewAsType(source, R.id.layout_blank, "field 'layoutBlank'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoursePagerItemFragment target = this.target;
    // A second unbind throws because the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.crlRefresh = null;
    target.rvCourse = null;
    target.layoutBlank = null;
  }
}
