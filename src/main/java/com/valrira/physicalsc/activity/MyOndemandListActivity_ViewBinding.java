/*
 * Binds MyOndemandListActivity's list view, blank text and blank container from the layout into
 * its public fields, and clears them again on unbind. The one-argument constructor searches the
 * activity's window decor view, so the content view must already be set when it runs.
 * findRequiredViewAsType fails when an id is missing or has another view type, naming the field in
 * its message.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class MyOndemandListActivity_ViewBinding implements Unbinder {
  public MyOndemandListActivity target;

  @UiThread
  public MyOndemandListActivity_ViewBinding(MyOndemandListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyOndemandListActivity_ViewBinding(MyOndemandListActivity target, View source) {
    this.target = target;

    target.lvOndemand = Utils.findRequiredViewAsType(source, R.id.lv_ondemand, "field 'lvOndemand'", ListView.class);
    target.tvBlank = Utils.findRequiredViewAsType(source, R.id.tv_blank, "field 'tvBlank'", TextView.class);
    target.llBlank = Utils.findRequiredViewAsType(source, R.id.ll_blank, "field 'llBlank'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyOndemandListActivity target = this.target;
    // unbind works only once: target is cleared first, so a second call throws. Nulling the fields
    // lets the activity's views be released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvOndemand = null;
    target.tvBlank = null;
    target.llBlank = null;
  }
}
