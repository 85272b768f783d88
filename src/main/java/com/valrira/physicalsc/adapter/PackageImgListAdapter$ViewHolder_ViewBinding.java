/*
 * Looks up the image view with id iv_display in a row view, checks that it is an ImageView, and
 * stores it in the holder's ivDisplay field; unbind later clears that field and the held target.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class PackageImgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PackageImgListAdapter.ViewHolder target;

  @UiThread
  public PackageImgListAdapter$ViewHolder_ViewBinding(PackageImgListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivDisplay = Utils.findRequiredViewAsType(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PackageImgListAdapter.ViewHolder target = this.target;
    // The target is nulled on the first unbind, so a second call lands here and throws; each
    // binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisplay = null;
  }
}
