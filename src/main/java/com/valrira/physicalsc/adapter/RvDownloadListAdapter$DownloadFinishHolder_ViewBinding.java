/*
 * Connects a finished-download row holder to its views. The constructor looks up seven required
 * views in the row view by resource id and stores each one in the matching public field of the
 * holder. unbind later sets those same fields back to null. The binder keeps the holder in target
 * so unbind can reach it, and clearing target makes a second unbind throw instead of running
 * again.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RvDownloadListAdapter$DownloadFinishHolder_ViewBinding implements Unbinder {
  public RvDownloadListAdapter.DownloadFinishHolder target;

  @UiThread
  public RvDownloadListAdapter$DownloadFinishHolder_ViewBinding(RvDownloadListAdapter.DownloadFinishHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws an exception naming the field if the layout lacks the id or the
    // view has a different type, so the finished-row layout must contain all seven views with
    // these types.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQNum = Utils.findRequiredViewAsType(source, R.id.tv_q_num, "field 'tvQNum'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.layoutPlay = Utils.findRequiredViewAsType(source, R.id.layout_play, "field 'layoutPlay'", RelativeLayout.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", IconTextView.class);
    target.btnPlay = Utils.findRequiredViewAsType(source, R.id.btn_play, "field 'btnPlay'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvDownloadListAdapter.DownloadFinishHolder target = this.target;
    // A null target here means unbind already ran once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvQNum = null;
    target.tvSize = null;
    target.layoutPlay = null;
    target.iconDelete = null;
    target.btnPlay = null;
  }
}
