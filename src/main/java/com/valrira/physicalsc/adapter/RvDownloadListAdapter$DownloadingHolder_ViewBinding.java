/*
 * Connects an in-progress download row holder to its views. The constructor looks up eight
 * required views by resource id, including the progress bar and the start/pause button, and stores
 * each one in the holder's public fields. unbind sets them back to null. Clearing target first
 * lets a repeated unbind be detected, and it then throws IllegalStateException.
 */
package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class RvDownloadListAdapter$DownloadingHolder_ViewBinding implements Unbinder {
  public RvDownloadListAdapter.DownloadingHolder target;

  @UiThread
  public RvDownloadListAdapter$DownloadingHolder_ViewBinding(RvDownloadListAdapter.DownloadingHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, with the field name in the
    // message, so the downloading-row layout must provide every one of these eight views.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRate = Utils.findRequiredViewAsType(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.progressDownload = Utils.findRequiredViewAsType(source, R.id.progress_download, "field 'progressDownload'", ProgressBar.class);
    target.btnDownload = Utils.findRequiredViewAsType(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    target.iconDelete = Utils.findRequiredViewAsType(source, R.id.icon_delete, "field 'iconDelete'", IconTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQNum = Utils.findRequiredViewAsType(source, R.id.tv_q_num, "field 'tvQNum'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RvDownloadListAdapter.DownloadingHolder target = this.target;
    // target becomes null only after the first unbind, so this check stops the fields from being
    // cleared a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRate = null;
    target.progressDownload = null;
    target.btnDownload = null;
    target.iconDelete = null;
    target.tvTime = null;
    target.tvQNum = null;
    target.tvSize = null;
  }
}
