package com.valrira.physicalsc.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import h.i_2;
import h.u0_2;

import v0.e_2;

public class RvDownloadListAdapter$DownloadingHolder_ViewBinding implements Unbinder {
  public RvDownloadListAdapter.DownloadingHolder target;

  @u0_2
  public RvDownloadListAdapter$DownloadingHolder_ViewBinding(RvDownloadListAdapter.DownloadingHolder target,
      View source) {
    this.target = target;

    target.tvTitle = e_2.c(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRate = e_2.c(source, R.id.tv_rate, "field 'tvRate'", TextView.class);
    target.progressDownload = e_2.c(source, R.id.progress_download, "field 'progressDownload'", ProgressBar.class);
    target.btnDownload = e_2.c(source, R.id.btn_download, "field 'btnDownload'", Button.class);
    target.iconDelete = e_2.c(source, R.id.icon_delete, "field 'iconDelete'", IconTextView.class);
    target.tvTime = e_2.c(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvQNum = e_2.c(source, R.id.tv_q_num, "field 'tvQNum'", TextView.class);
    target.tvSize = e_2.c(source, R.id.tv_size, "field 'tvSize'", TextView.class);
  }

  @Override
  @i_2
  public void unbind() {
    RvDownloadListAdapter.DownloadingHolder target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the holder releases its views, and any later access fails fast with
    // a null reference.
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
