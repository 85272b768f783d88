package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;

import h.i_2;
import h.u0_2;

import v0.e_2;

/**
 * Fills the holder's view field from the inflated row and clears it again on unbind.
 */
public class PackageImgListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PackageImgListAdapter.ViewHolder target;

  @u0_2
  public PackageImgListAdapter$ViewHolder_ViewBinding(PackageImgListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivDisplay = e_2.c(source, R.id.iv_display, "field 'ivDisplay'", ImageView.class);
  }

  @Override
  @i_2
  public void unbind() {
    PackageImgListAdapter.ViewHolder target = this.target;
    // unbind may run only once. A second call throws instead of clearing a target that is already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDisplay = null;
  }
}
