/*
 * Binds VideoFullActivity's player screen to its views: the video view, overlays for progress and
 * gestures, media controller, and after-play replay and share controls. The short constructor uses
 * the window decor view as the search root. The other constructor checks each id's class as it
 * assigns the field. unbind clears the stored target first and then nulls every field, so a second
 * unbind throws.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.utils.MediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

import butterknife.internal.Utils;

public class VideoFullActivity_ViewBinding implements Unbinder {
  public VideoFullActivity target;

  /**
   * The activity's content must be set before this runs, since the lookups search its decor view.
   */
  @UiThread
  public VideoFullActivity_ViewBinding(VideoFullActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VideoFullActivity_ViewBinding(VideoFullActivity target, View source) {
    this.target = target;

    target.videoview = Utils.findRequiredViewAsType(source, R.id.videoview, "field 'videoview'", PolyvVideoView.class);
    target.flDanmu = Utils.findRequiredViewAsType(source, R.id.fl_danmu, "field 'flDanmu'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.imageLogo = Utils.findRequiredViewAsType(source, R.id.image_logo, "field 'imageLogo'", ImageView.class);
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout_progress, "field 'layoutProgress'", LinearLayout.class);
    // The same polyv_player_media_controller id is stored as mediaController by
    // VideoDetailActivity_ViewBinding. Here the field is polyvPlayerMediaController.
    target.polyvPlayerMediaController = Utils.findRequiredViewAsType(source, R.id.polyv_player_media_controller, "field 'polyvPlayerMediaController'", MediaController.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvValue = Utils.findRequiredViewAsType(source, R.id.tv_value, "field 'tvValue'", TextView.class);
    target.layoutChange = Utils.findRequiredViewAsType(source, R.id.layout_change, "field 'layoutChange'", LinearLayout.class);
    // The field imageBack is bound from iv_back, which VideoDetailActivity_ViewBinding stores as
    // ivBack. Error messages use the field name from the description.
    target.imageBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'imageBack'", ImageView.class);
    target.ivReplay = Utils.findRequiredViewAsType(source, R.id.iv_replay, "field 'ivReplay'", ImageView.class);
    target.ivShareAfterPlay = Utils.findRequiredViewAsType(source, R.id.iv_share_after_play, "field 'ivShareAfterPlay'", ImageView.class);
    target.tvShare = Utils.findRequiredViewAsType(source, R.id.tv_share, "field 'tvShare'", TextView.class);
    target.rlAfterPlay = Utils.findRequiredViewAsType(source, R.id.rl_after_play, "field 'rlAfterPlay'", RelativeLayout.class);
    target.rlContainer = Utils.findRequiredViewAsType(source, R.id.rl_container, "field 'rlContainer'", RelativeLayout.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoFullActivity target = this.target;
    // The first unbind nulls target on the next line, so repeating the call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This nulls each of the sixteen fields the constructor assigned.
    target.videoview = null;
    target.flDanmu = null;
    target.progressBar = null;
    target.imageLogo = null;
    target.layoutProgress = null;
    target.polyvPlayerMediaController = null;
    target.tvType = null;
    target.tvValue = null;
    target.layoutChange = null;
    target.imageBack = null;
    target.ivReplay = null;
    target.ivShareAfterPlay = null;
    target.tvShare = null;
    target.rlAfterPlay = null;
    target.rlContainer = null;
    target.container = null;
  }
}
