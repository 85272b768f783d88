/*
 * Binds SetDownloadPathActivity's two view fields to views found by id and clears them again. The
 * one-argument constructor searches the activity's decor view, so the content view must already be
 * set.
 */
package com.valrira.physicalsc.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.TopBar;

public class SetDownloadPathActivity_ViewBinding implements Unbinder {
  public SetDownloadPathActivity target;

  @UiThread
  public SetDownloadPathActivity_ViewBinding(SetDownloadPathActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDownloadPathActivity_ViewBinding(SetDownloadPathActivity target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", TopBar.class);
    target.listViewStorage = Utils.findRequiredViewAsType(source, R.id.listView_storage, "field 'listViewStorage'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDownloadPathActivity target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.listViewStorage = null;
  }
}
