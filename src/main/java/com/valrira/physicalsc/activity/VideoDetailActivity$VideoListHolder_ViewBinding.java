package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;

import h.i_2;
import h.u0_2;

import v0.e_2;

/**
 * Binds the five views of the video list holder from the given source view. The same once-only
 * unbind rule applies.
 */
public class VideoDetailActivity$VideoListHolder_ViewBinding implements Unbinder {
  public VideoDetailActivity.VideoListHolder target;

  @u0_2
  public VideoDetailActivity$VideoListHolder_ViewBinding(VideoDetailActivity.VideoListHolder target,
      View source) {
    this.target = target;

    target.tvEp = e_2.c(source, R.id.tv_ep, "field 'tvEp'", TextView.class);
    target.tvUpdateStatus = e_2.c(source, R.id.tv_update_status, "field 'tvUpdateStatus'", TextView.class);
    target.ivDownloadAll = e_2.c(source, R.id.iv_download_all, "field 'ivDownloadAll'", ImageView.class);
    target.tvVideoShare = e_2.c(source, R.id.tv_video_share, "field 'tvVideoShare'", IconTextView.class);
    target.lvVideo = e_2.c(source, R.id.lv_video, "field 'lvVideo'", ListView.class);
  }

  @Override
  @i_2
  public void unbind() {
    VideoDetailActivity.VideoListHolder target = this.target;
    // A repeated unbind throws, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEp = null;
    target.tvUpdateStatus = null;
    target.ivDownloadAll = null;
    target.tvVideoShare = null;
    target.lvVideo = null;
  }
}
