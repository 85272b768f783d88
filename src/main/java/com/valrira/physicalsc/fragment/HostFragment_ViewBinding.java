/*
 * Binds HostFragment's nine views from the inflated source view into its fields and releases them
 * on unbind. Binding happens in the constructor. Each id must exist with the stated type, or
 * Utils.findRequiredViewAsType fails with a message naming the field. unbind clears the target
 * reference before nulling each field, so calling it twice throws IllegalStateException.
 */
package com.valrira.physicalsc.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

import butterknife.Unbinder;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.canyinghao.canrefresh.CanRefreshLayout;
import com.canyinghao.canrefresh.cjktloading.CjktRefreshView;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.MyListView;

public class HostFragment_ViewBinding implements Unbinder {
  public HostFragment target;

  @UiThread
  public HostFragment_ViewBinding(HostFragment target, View source) {
    this.target = target;

    // Field names do not always match their ids: ivCustomerService is bound from
    // iv_topbar_custom_service.
    target.ivCustomerService = Utils.findRequiredViewAsType(source, R.id.iv_topbar_custom_service, "field 'ivCustomerService'", ImageView.class);
    // The refresh header, content scroll view and refresh layout are looked up separately from the
    // same source, so all three ids must exist in the fragment's layout.
    target.canRefreshHeader = Utils.findRequiredViewAsType(source, R.id.can_refresh_header, "field 'canRefreshHeader'", CjktRefreshView.class);
    target.rvTasteCourse = Utils.findRequiredViewAsType(source, R.id.rv_taste_course, "field 'rvTasteCourse'", RecyclerView.class);
    target.ivPractice = Utils.findRequiredViewAsType(source, R.id.iv_practice, "field 'ivPractice'", ImageView.class);
    target.mlvHotCourse = Utils.findRequiredViewAsType(source, R.id.mlv_hot_course, "field 'mlvHotCourse'", MyListView.class);
    target.canContentView = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'canContentView'", ScrollView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    // ivShowFreeCourseDialog is bound from the id iv_get_zero_price_course, and banner below from
    // cb_fragment_my_index; search by id, not by field name, when editing the layout.
    target.ivShowFreeCourseDialog = Utils.findRequiredViewAsType(source, R.id.iv_get_zero_price_course, "field 'ivShowFreeCourseDialog'", ImageView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.cb_fragment_my_index, "field 'banner'", ConvenientBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HostFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to the views, so they are not held after
    // unbind.
    target.ivCustomerService = null;
    target.canRefreshHeader = null;
    target.rvTasteCourse = null;
    target.ivPractice = null;
    target.mlvHotCourse = null;
    target.canContentView = null;
    target.crlRefresh = null;
    target.ivShowFreeCourseDialog = null;
    target.banner = null;
  }
}
