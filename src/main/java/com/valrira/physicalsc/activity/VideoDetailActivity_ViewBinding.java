package com.valrira.physicalsc.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.utils.MediaController;
import com.valrira.physicalsc.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.video.PolyvVideoView;

import h.i_2;
import h.u0_2;

import v0.e_2;

/**
 * Binds the video detail activity's views, including the video view, the media controller and the
 * price rows.
 */
public class VideoDetailActivity_ViewBinding implements Unbinder {
  public VideoDetailActivity target;

  /**
   * Uses the window's decor view as the root, so the content view must already be set when this
   * runs. Otherwise the lookups have nothing to search.
   */
  @u0_2
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source may be any view that contains all these ids. The same id can appear in other
   * layouts under a different field name.
   */
  @u0_2
  public VideoDetailActivity_ViewBinding(VideoDetailActivity target, View source) {
    this.target = target;

    target.rootView = e_2.c(source, R.id.ll_rootview, "field 'rootView'", LinearLayout.class);
    target.videoview = e_2.c(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    target.layoutProgress = e_2.c(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    target.tvType = e_2.c(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvValue = e_2.c(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.layoutChange = e_2.c(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
    target.ivBack = e_2.c(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.llReplay = e_2.c(source, R.id.ll_replay, "field 'llReplay'", LinearLayout.class);
    target.llShare = e_2.c(source, R.id.ll_share, "field 'llShare'", LinearLayout.class);
    target.llDoExercise = e_2.c(source, R.id.ll_do_exercise, "field 'llDoExercise'", LinearLayout.class);
    target.llVideoContainer = e_2.c(source, R.id.ll_video_container, "field 'llVideoContainer'", LinearLayout.class);
    target.tvWaiteTime = e_2.c(source, R.id.tv_waite_time, "field 'tvWaiteTime'", TextView.class);
    target.tvVideoName = e_2.c(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
    target.tvPlay = e_2.c(source, R.id.tv_play, "field 'tvPlay'", TextView.class);
    target.rlNextVideo = e_2.c(source, R.id.rl_next_video, "field 'rlNextVideo'", RelativeLayout.class);
    target.layoutVideo = e_2.c(source, R.id.layout_video, "field 'layoutVideo'", RelativeLayout.class);
    target.tlTab = e_2.c(source, R.id.tl_tab, "field 'tlTab'", TabLayout.class);
    target.vpContainer = e_2.c(source, R.id.vp_container, "field 'vpContainer'", ViewPager.class);
    target.btnAddcart = e_2.c(source, R.id.btn_addcart, "field 'btnAddcart'", Button.class);
    target.layoutBtn = e_2.c(source, R.id.layout_btn, "field 'layoutBtn'", LinearLayout.class);
    target.llContainer = e_2.c(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
    target.mediaController = e_2.c(source, R.id.polyv_player_media_controller, "field 'mediaController'", MediaController.class);
    target.flToBuyContainer = e_2.c(source, R.id.fl_to_buy_container, "field 'flToBuyContainer'", FrameLayout.class);
    target.flDanmu = e_2.c(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    target.progressBar = e_2.c(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageLogo = e_2.c(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.ivReplay = e_2.c(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    target.ivShare = e_2.c(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
    // Here tv_video_share is bound as a plain TextView. The video list holder binds the same id as
    // IconTextView, so each layout decides the real class.
    target.tvVideoShare = e_2.c(source, R.id.tv_video_share, "field 'tvVideoShare'", TextView.class);
    target.tvDoVideoExercise = e_2.c(source, R.id.tv_do_video_exercise, "field 'tvDoVideoExercise'", TextView.class);
    target.tvNowPrice = e_2.c(source, R.id.tv_now_price, "field 'tvNowPrice'", TextView.class);
    target.tvOldPrice = e_2.c(source, R.id.tv_old_price, "field 'tvOldPrice'", TextView.class);
    target.llYpriceContainer = e_2.c(source, R.id.ll_yprice_container, "field 'llYpriceContainer'", LinearLayout.class);
    target.tvOldPriceLine = e_2.c(source, R.id.tv_old_price_line, "field 'tvOldPriceLine'", TextView.class);
    target.llPriceContainer = e_2.c(source, R.id.ll_price_container, "field 'llPriceContainer'", LinearLayout.class);
  }

  /**
   * Clears every field bound above and detaches the target. A second call throws.
   */
  @Override
  @i_2
  public void unbind() {
    VideoDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rootView = null;
    target.videoview = null;
    target.layoutProgress = null;
    target.tvType = null;
    target.tvValue = null;
    target.layoutChange = null;
    target.ivBack = null;
    target.llReplay = null;
    target.llShare = null;
    target.llDoExercise = null;
    target.llVideoContainer = null;
    target.tvWaiteTime = null;
    target.tvVideoName = null;
    target.tvPlay = null;
    target.rlNextVideo = null;
    target.layoutVideo = null;
    target.tlTab = null;
    target.vpContainer = null;
    target.btnAddcart = null;
    target.layoutBtn = null;
    target.llContainer = null;
    target.mediaController = null;
    target.flToBuyContainer = null;
    target.flDanmu = null;
    target.progressBar = null;
    target.imageLogo = null;
    target.ivReplay = null;
    target.ivShare = null;
    target.tvVideoShare = null;
    target.tvDoVideoExercise = null;
    target.tvNowPrice = null;
    target.tvOldPrice = null;
    target.llYpriceContainer = null;
    target.tvOldPriceLine = null;
    target.llPriceContainer = null;
  }
}
