/*
 * Connects OrderMessageActivity to its layout: each view field is looked up under a root view and
 * cast to its declared type. The read and delete buttons also get click listeners that forward to
 * the activity's onClick. unbind sets the fields to null and detaches both listeners, so the
 * binding keeps its own references to the two button views. The one-argument constructor uses the
 * window's decor view, so the content view must already be set, and a missing id or wrong type
 * throws during lookup.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.SwipeMenuRecyclerView;
import com.valrira.physicalsc.view.TopBar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class OrderMessageActivity_ViewBinding implements Unbinder {
  public OrderMessageActivity target;

  /**
   * Kept so unbind can still reach these buttons and remove their listeners after the activity's
   * fields are cleared.
   */
  public View btnReadedView;
  public View btnDeleteView;

  @UiThread
  public OrderMessageActivity_ViewBinding(OrderMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderMessageActivity_ViewBinding(final OrderMessageActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.menuRecyclerViewMessage = Utils.findRequiredViewAsType(source, R.id.can_content_view, "field 'menuRecyclerViewMessage'", SwipeMenuRecyclerView.class);
    target.crlRefresh = Utils.findRequiredViewAsType(source, R.id.crl_refresh, "field 'crlRefresh'", CanRefreshLayout.class);
    target.ivNoData = Utils.findRequiredViewAsType(source, R.id.iv_no_data, "field 'ivNoData'", ImageView.class);
    target.center = Utils.findRequiredView(source, R.id.center, "field 'center'");
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rl_no_data, "field 'rlNoData'", RelativeLayout.class);
    target.cbAll = Utils.findRequiredViewAsType(source, R.id.cb_all, "field 'cbAll'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btn_readed, "field 'btnReaded' and method 'onClick'");
    target.btnReaded = Utils.castView(view, R.id.btn_readed, "field 'btnReaded'", Button.class);
    btnReadedView = view;
    // ButterKnife's DebouncingOnClickListener keeps a quick double tap from reaching onClick
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Passes the clicked view through, so onClick's switch on getId picks the action.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_delete, "field 'btnDelete' and method 'onClick'");
    target.btnDelete = Utils.castView(view, R.id.btn_delete, "field 'btnDelete'", Button.class);
    btnDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.layoutBtn = Utils.findRequiredViewAsType(source, R.id.layout_btn, "field 'layoutBtn'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw above instead of touching the fields
    // again.
    this.target = null;

    target.topbar = null;
    target.menuRecyclerViewMessage = null;
    target.crlRefresh = null;
    target.ivNoData = null;
    target.center = null;
    target.rlNoData = null;
    target.cbAll = null;
    target.btnReaded = null;
    target.btnDelete = null;
    target.layoutBtn = null;

    // After the fields are cleared, these saved views are the binding's only references to the two
    // buttons, so the listeners are removed through them.
    btnReadedView.setOnClickListener(null);
    btnReadedView = null;
    btnDeleteView.setOnClickListener(null);
    btnDeleteView = null;
  }
}
