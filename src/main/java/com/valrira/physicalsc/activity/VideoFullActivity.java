/*
 * Plays one video full-page through the video view, with a 16:9 portrait area that can be switched
 * to a full-screen landscape layout, a scrolling danmu overlay and share or small-window actions
 * wired from the media controller. Startup runs through initViews and then initData, which reads
 * the launch extras and either plays at once or first fetches the missing video info by vid.
 * playOrShowEnding and startPlaybackByNetwork pick between the ending panel, local playback,
 * automatic bitrate on wifi or the smoother bitrate on cellular. Swipe gestures share
 * seekPosition, and pendingSeekPosition carries a resume point that is applied once, when the
 * video is prepared.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.VideoInfoBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.service.SmallVideoService;
import com.valrira.physicalsc.utils.MediaController;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.video.PolyvVideoViewListenerEvent;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnInfoListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import danmu.DanmuController;

import app.util.DateTimeUtils;
import app.util.NetworkUtils;
import app.util.ScreenUtil;
import app.util.ServiceUtils;
import app.util.ShareUtils;
import app.util.SharedPrefsUtils;

import prefs.SpUtils;

import statusbar.StatusBarUtils;

import retrofit2.Call;

import event.Event;
import event.EventBus;
import event.EventSubscriber;

/**
 * Besides its own buttons, the activity listens to the controller for share and small-window
 * requests and subscribes to Boolean events, which it uses only to close the loading dialog.
 */
public class VideoFullActivity extends BaseActivity implements MediaController.OnShareListener,
       MediaController.OnSmallWindowListener,EventSubscriber<Boolean>{
    //分享文案
    public static final String SHARE_TEXT = "我正在#物理精讲精练#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？";
    //流量播放设置页的请求码
    public static final int REQUEST_CODE_SETTINGS = 38;
    /**
     * The share link for every target is this prefix followed by plId, so it is only complete once
     * plId has been set from the extras or from the fetched video info.
     */
    public String videoUrlPrefix = "http://mobile.video.example/#index?video_id=";
    /**
     * Read from the launch extras but not used anywhere else in this class.
     */
    public String shareId; //某些视频带有视频分享Id

    @BindView(R.id.polyv_player_media_controller)
    public MediaController polyvPlayerMediaController;
    @BindView(R.id.rl_after_play)
    public RelativeLayout rlAfterPlay;
    @BindView(R.id.image_logo)
    public ImageView imageLogo;
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;

    @BindView(R.id.fl_danmu)
    public FrameLayout flDanmu;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.iv_replay)
    public ImageView ivReplay;
    @BindView(R.id.iv_share_after_play)
    public ImageView ivShareAfterPlay;
    @BindView(R.id.container)
    public LinearLayout container; //根布局
    @BindView(R.id.iv_back)
    public ImageView imageBack; //返回按钮

    @BindView(R.id.layout_change)
    public LinearLayout layoutChange;
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.tv_share)
    public TextView tvShare;

    /**
     * Taken from the default display size in initViews and used again by exitFullScreen to restore
     * the portrait width.
     */
    public int screenWidth; //设备屏幕宽度
    /**
     * Portrait height of the video area, derived from screenWidth at 16:9; exitFullScreen also
     * uses it for the danmu frame.
     */
    public int videoHeight; //视频区域高度

    /**
     * Enabled in initViews and disabled in onDestroy; it only updates the target orientation, and
     * rotates the screen only while the configuration is already landscape.
     */
    public OrientationEventListener mOrientationListener; //屏幕方向改变监听器
    /**
     * Only the listener sets this, to either reverse or normal landscape; until it fires, the
     * field stays 0, which is the platform value for normal landscape, so enterFullScreen always
     * requests some landscape mode.
     */
    public int mTargetOrientation;   //目标方向
    public int mCurrentOrientation; //当前方向
    /**
     * Stays null when the launch extras turn danmu off, which is why every use below checks it
     * first.
     */
    public DanmuController danmuFragment; //弹幕控制器
    public NetworkChangeReceiver networkReceiver; //网络状态变化的广播接收者
    public String plId; //视频id
    public String vid;
    public String title; //视频标题
    public String picUrl; //视频分享封面
    public boolean canShare = true; //是否可以分享，默认可以
    public boolean canSelectBitrate; //是否可以选择码率
    public AlertDialog shareDialog; //视频分享
    /**
     * Zero means no seek gesture is in progress; a nonzero value carries the running target in
     * milliseconds between swipe callbacks and is reset to 0 when the gesture ends.
     */
    public int seekPosition = 0; //快进快退滑动的时长
    public boolean isFullScreen = false; //是否全屏
    /**
     * Set from the "video_position" extra and consumed by the prepared listener, which seeks there
     * and then resets it to -1 so later prepares start normally.
     */
    public int pendingSeekPosition = -1;//小窗跳转到该页面，断点播放位置，-1表示不跳转
    /**
     * When true, playOrShowEnding stops playback and shows the after-play panel instead of
     * starting the video.
     */
    public boolean isComplete = false; //外部传入，视频是否已经播放完毕
    public boolean canShowDanmu = true; //是否显示弹幕，默认显示
    public boolean isFromLocal;//是否从本地文件播放

    @Override
    public void initListeners() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Swipe left rewinds in 5 second steps: each callback before the end moves the preview
        // target back and shows it, and only the final callback seeks the player.
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean begin, boolean isEnd) {
                // On the first callback the target starts from the player's current position,
                // unless a target is still held from a gesture that never ended.
                if (begin) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0) {
                        seekPosition = videoview.getCurrentPosition();
                    }
                }
                if (isEnd) {
                    layoutChange.setVisibility(View.GONE);
                    // Seeking moves the danmu as well, and a finished video is restarted so the
                    // rewound part actually plays.
                    videoview.seekTo(seekPosition);
                    if (danmuFragment != null) {
                        danmuFragment.onSeek();
                    }
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        if (danmuFragment != null) {
                            danmuFragment.resume();
                        }
                    }
                    // Clearing the target here lets the next gesture start again from the live
                    // position.
                    seekPosition = 0;
                } else {
                    // Example: from 12000 ms, three callbacks give 7000, 2000 and then -3000,
                    // which is clamped to 0; the label shows the seconds against the total
                    // duration.
                    seekPosition -= 5000;
                    tvType.setText("快退");
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    tvValue.setText(DateTimeUtils.formatSeconds(seekPosition / 1000) + "/" + DateTimeUtils.formatSeconds(videoview.getDuration() / 1000));
                }
            }
        });
        // Swipe right fast-forwards in 5 second steps, the mirror of the left swipe, but it is
        // clamped at the duration instead of at zero.
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean begin, boolean isEnd) {
                if (begin) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0) {
                        seekPosition = videoview.getCurrentPosition();
                    }
                }
                if (isEnd) {
                    layoutChange.setVisibility(View.GONE);
                    // A target pinned at the very end is pulled back 5 seconds so the seek lands
                    // on playable video. Example: duration 60000 ms, start 52000 ms; callbacks
                    // give 57000 and then 60000 (clamped from 62000), and the final seek goes to
                    // 55000.
                    if (seekPosition == videoview.getDuration()){
                        seekPosition = videoview.getDuration() - 5000;
                    }
                    videoview.seekTo(seekPosition);

                    if (danmuFragment != null) {
                        danmuFragment.onSeek();
                    }
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        if (danmuFragment != null) {
                            danmuFragment.resume();
                        }
                    }
                    seekPosition = 0;
                } else {
                    seekPosition += 5000;
                    tvType.setText("快进");
                    if (seekPosition > videoview.getDuration()) {
                        seekPosition = videoview.getDuration();
                    }
                    tvValue.setText(DateTimeUtils.formatSeconds(seekPosition / 1000) + "/" + DateTimeUtils.formatSeconds(videoview.getDuration() / 1000));
                }
            }
        });
        // Left-side up and down gestures change screen brightness by 5 points per callback within
        // 0 to 100, reading the current value each time so the steps add up over the gesture.
        videoview.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean begin, boolean isEnd) {
                if (begin) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Example: at 98 the next callback gives 103, which is clamped and shown as 100%.
                int brightness = videoview.getBrightness(VideoFullActivity.this);
                brightness += 5;
                if (brightness > 100) {
                    brightness = 100;
                }
                tvType.setText("亮度");
                tvValue.setText(brightness + "%");
                videoview.setBrightness(VideoFullActivity.this, brightness);
                if (isEnd) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean begin, boolean isEnd) {
                if (begin) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int brightness = videoview.getBrightness(VideoFullActivity.this);
                brightness -= 5;
                if (brightness < 0) {
                    brightness = 0;
                }
                tvType.setText("亮度");
                tvValue.setText(brightness + "%");
                videoview.setBrightness(VideoFullActivity.this, brightness);
                if (isEnd) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // Right-side up and down gestures change the volume by 10 points per callback within 0 to
        // 100, reading the current volume each time so the steps add up.
        videoview.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean begin, boolean isEnd) {
                if (begin) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int volume = videoview.getVolume();
                volume += 10;
                if (volume > 100) {
                    volume = 100;
                }
                tvType.setText("音量");
                tvValue.setText(volume + "%");
                videoview.setVolume(volume);
                if (isEnd) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean begin, boolean isEnd) {
                if (begin) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int volume = videoview.getVolume();
                volume -= 10;
                if (volume < 0) {
                    volume = 0;
                }
                tvType.setText("音量");
                tvValue.setText(volume + "%");
                videoview.setVolume(volume);
                if (isEnd) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        // A tap anywhere on the video shows or hides the controller, the same action as a tap on
        // the container below.
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean begin, boolean isEnd) {
                polyvPlayerMediaController.toggleVisibility(true);
            }
        });
        ((PolyvVideoViewListenerEvent)videoview).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Once the video is prepared, the controller can load the video details and
                // refresh its speed display.
                polyvPlayerMediaController.loadVideoInfo();
                polyvPlayerMediaController.refreshSpeed();
                //检查小窗播放的Service是否开启
                if (ServiceUtils.isServiceRunning(context,context.getPackageName()+".service.SmallVideoService")) {
                    Intent intent  = new Intent(context, SmallVideoService.class);
                    stopService(intent);
                }
                // The resume point handed over from the small window is used once and then
                // cleared, so a replay or a later prepare does not jump back to it.
                if(pendingSeekPosition!=-1){
                    videoview.seekTo(pendingSeekPosition);
                    pendingSeekPosition = -1;
                }
            }
        });

        videoview.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
                // The danmu frame is given the player's current height before the danmu starts;
                // without danmu there is nothing to size.
                if (danmuFragment != null) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) flDanmu.getLayoutParams();
                    params.height = videoview.getHeight();
                    danmuFragment.start();
                }
            }
        });

        ((PolyvVideoViewListenerEvent) videoview).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Only the two buffering codes are handled, to hold and release the danmu with the
                // video; every code, handled or not, is reported as consumed by returning true.
                switch (what) {
                    case 701:// 播放器开始缓冲
                        if (danmuFragment != null) {
                            danmuFragment.onBufferingStart(false);
                        }
                        break;
                    case 702: // 播放器结束缓冲
                        if (danmuFragment != null) {
                            danmuFragment.onBufferingEnd(false);
                        }
                        break;
                }
                return true;
            }
        });
        ((PolyvVideoViewListenerEvent) videoview).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // At the end of the video the danmu is paused first and then the after-play panel
                // is shown, with or without its share button.
                if (danmuFragment != null) {
                    danmuFragment.pause();
                }
                updateAfterPlayViews();
            }
        });

        ivReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The buffering indicator is shown at once so the replay has feedback while the
                // video loads again.
                layoutProgress.setVisibility(View.VISIBLE);
                // A replay starts from the beginning, not from a position handed over by the
                // small window.
                pendingSeekPosition = -1;
                // Online videos go back through the network check, which may ask before using
                // cellular data; local videos are bound to the danmu again and reloaded directly.
                if (!videoview.isLocalPlay()) {
                    startPlaybackByNetwork();
                } else {
                    pendingSeekPosition = -1;
                    if (danmuFragment != null) {
                        danmuFragment.bindVideo(plId, videoview);
                    }
                    videoview.setVid(plId);
                    rlAfterPlay.setVisibility(View.GONE);
                }
            }
        });
        ivShareAfterPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showShareDialog();
            }
        });

        // The controller's zoom button drives the switch between the portrait and full-screen
        // layouts.
        polyvPlayerMediaController.setOnBoardChangeListener(new MediaController.OnZoomListener() {
            @Override
            public void toLandscape() {
                enterFullScreen();
            }

            @Override
            public void toPortrait() {
                exitFullScreen();
            }
        });
        rlContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                polyvPlayerMediaController.toggleVisibility(true);
            }
        });
        polyvPlayerMediaController.setonbackclickListener(new MediaController.OnBackClickListener() {
            @Override
            public void onBackClick() {
                onBackPressed();
            }
        });
    }

    @Override
    public void initData() {
        // The receiver is registered here and unregistered in onDestroy, so it only adjusts
        // bitrate while this page exists.
        networkReceiver = new NetworkChangeReceiver(); //注册网络广播接收者
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(networkReceiver, intentFilter);
        //写入APP_SHARE_KEY:3
        SharedPrefsUtils.putValue(this, "APP_SHARE_KEY", 3);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            if (extras != null) {
                plId = extras.getString("pl_id");
                vid = extras.getString("vid");
                shareId = extras.getString("shareId");
                title = extras.getString("title");
                picUrl = extras.getString("picUrl");
                // Missing extras fall back to these defaults: share, bitrate choice and danmu on;
                // no resume point; not complete; not local.
                canShare = extras.getBoolean("canShare", true);
                canSelectBitrate = extras.getBoolean("canSelectBitrate", true);
                pendingSeekPosition = extras.getInt("video_position", -1);//从小窗跳转过来的断点视频播放位置
                isComplete = extras.getBoolean("isComplete", false);
                canShowDanmu = extras.getBoolean("canShowDanmu", true);
                isFromLocal = extras.getBoolean("isFromLocal",false);
            }
        }
        // Without the share listener the controller has no handler for share, and
        // updateAfterPlayViews hides the after-play share button as well.
        if (canShare) {
            polyvPlayerMediaController.setOnShareListener(this);
        }
        polyvPlayerMediaController.setOnSmallWindowListener(this);
        polyvPlayerMediaController.setCanSelectBitrate(canSelectBitrate);
        videoview.setMediaController(polyvPlayerMediaController);
        // The danmu fragment is created only when allowed, and handed to the controller before any
        // playback can start.
        if (canShowDanmu) {
            initDanmuFragment();
            polyvPlayerMediaController.setDanmuFragment(danmuFragment);
        }
        polyvPlayerMediaController.setCanShowDanmu(canShowDanmu);
        videoview.setOpenPreload(true, 2);
        videoview.setAutoContinue(true);
        // With a plId from the extras playback can start at once; otherwise the video info is
        // fetched by vid first, and playback follows from its callback.
        if(!TextUtils.isEmpty(plId)){
            playOrShowEnding();
        }else{
            fetchVideoInfo();
        }

    }

    @Override
    public void initViews() {
        //保持屏幕常亮，不自动锁屏
        getWindow().addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Unregistered in onDestroy; only Boolean events reach onEvent.
        EventBus.getInstance().register(this,Boolean.class);
        //横屏时跟随设备方向切换正反横屏
        mOrientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Device rotation between 45 and 135 degrees selects reverse landscape and between
                // 225 and 315 normal landscape; other angles leave the target unchanged.
                if (rotation > 45 && rotation < 135) {
                    mTargetOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (rotation > 225 && rotation < 315) {
                    mTargetOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                // Rotation is applied only while already landscape, so in portrait the listener
                // just records the target for enterFullScreen; the compare avoids requesting the
                // same orientation again.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        && mCurrentOrientation != mTargetOrientation) {
                    mCurrentOrientation = mTargetOrientation;
                    setRequestedOrientation(mCurrentOrientation);
                }
            }
        };
        mOrientationListener.enable();

        //获取屏幕宽度
        Point point =new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        //竖屏时16：9屏幕比例
        videoHeight = (int) Math.ceil(screenWidth / 1.7777778F);
        //留出状态栏空白
        polyvPlayerMediaController.setPadding(0, ScreenUtil.getStatusBarHeight(context)/2,0,0);
        videoview.getLayoutParams().height = videoHeight;
        // The progress layout serves as the player's buffering indicator, which is why the replay
        // button can show it directly.
        videoview.setMediaBufferingIndicator(layoutProgress);
        videoview.setNeedGestureDetector(true);
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        dismissLoadingDialog();
    }
    //初始化弹幕
    private void initDanmuFragment() {
        // The fragment is added to the danmu frame under a tag; the transaction is committed
        // asynchronously, after which the fragment is attached.
        danmuFragment = new DanmuController();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_danmu, danmuFragment, "danmuFragment");
        transaction.commit();
    }
    /**
     * 播放结束界面，按是否可分享展示分享按钮
     */
    private void updateAfterPlayViews() {
        // The share button and its label are shown only when sharing is allowed, and they are
        // always hidden otherwise, since the ending panel can be shown more than once.
        if (canShare) {
            if (ivShareAfterPlay.getVisibility() == View.GONE)
                ivShareAfterPlay.setVisibility(View.VISIBLE);
            if (tvShare.getVisibility() == View.GONE) {
                tvShare.setVisibility(View.VISIBLE);
            }
        } else {
            ivShareAfterPlay.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
        }
        rlAfterPlay.setVisibility(View.VISIBLE);
    }
    //补全视频信息(带vid)
    private void fetchVideoInfo() {
        // The loading dialog stays up until the request succeeds or fails.
        showLoadingDialog("正在加载中...");
        Call<BaseResponse<VideoInfoBean>> videoInfoCall = apiService.getVideoInfoData(vid);
        videoInfoCall.enqueue(new HttpCallback<BaseResponse<VideoInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<VideoInfoBean>> call, BaseResponse<VideoInfoBean> response) {
                VideoInfoBean videoInfo = response.getData();
                // plId always comes from the response, while title and cover keep values passed in
                // the extras and are filled only when empty; if the response has no data, playback
                // is still attempted with whatever plId already holds.
                if(videoInfo!=null){
                    plId = videoInfo.getPl_id();
                    if(TextUtils.isEmpty(title)){
                        title = videoInfo.getTitle();
                    }
                    if(TextUtils.isEmpty(picUrl)){
                        picUrl = videoInfo.getPic_url();
                    }
                }
                dismissLoadingDialog();
                playOrShowEnding();
            }
            @Override
            public void onError(int code, String msg) {
                // On failure only the message is shown; playback is not started.
                dismissLoadingDialog();
                Toast.makeText(VideoFullActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * 展示分享界面
     */
    private void showShareDialog(){
        Window window;
        // Portrait shows a full-width sheet at the bottom; full screen shows a panel on the right
        // that is the height of the screen and does not dim the video.
        if(!isFullScreen) {
            shareDialog = new AlertDialog.Builder(context, R.style.dialog_common).create();
            window = shareDialog.getWindow();
            // The dialog is shown before its content view is set, so the share buttons are looked
            // up only after the layout has been attached.
            shareDialog.show();
            window.setContentView(R.layout.alertdialog_share);
            Display d = getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams p = window.getAttributes();
            p.width = d.getWidth();
            window.setAttributes(p);
            window.setGravity(Gravity.BOTTOM);
        }else{
            shareDialog = new AlertDialog.Builder(context, R.style.base_dialog).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.fullvideo_alertdialog_share);
            WindowManager.LayoutParams p = window.getAttributes();
            p.height = ScreenUtil.getScreenHeight(context);
            p.dimAmount = 0;
            window.setAttributes(p);
            window.setGravity(Gravity.RIGHT);
        }
        // Both layouts must contain these five ids, since the listeners below are set on each of
        // them without a null check.
        LinearLayout wechatLayout = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout momentLayout = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout qqLayout = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout qzoneLayout = (LinearLayout) window.findViewById(R.id.layout_qonze);
        LinearLayout weiboLayout = (LinearLayout) window.findViewById(R.id.layout_weibo);
        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each target shows the loading dialog, shares the title, fixed text, link and
                // cover, and closes the sheet; the loading dialog is closed later by onEvent or
                // onPause.
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWechat(VideoFullActivity.this, title, SHARE_TEXT,
                        videoUrlPrefix + plId, picUrl, 1,5);
                shareDialog.dismiss();
            }
        });

        momentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWechat(VideoFullActivity.this,  title, SHARE_TEXT,
                        videoUrlPrefix + plId, picUrl, 0,5);
                shareDialog.dismiss();
            }
        });

        qqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToQQ(VideoFullActivity.this,  title, SHARE_TEXT,
                        videoUrlPrefix + plId, picUrl, 1,5);
                shareDialog.dismiss();
            }
        });

        qzoneLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToQQ(VideoFullActivity.this, title, SHARE_TEXT,
                        videoUrlPrefix + plId, picUrl, 0,5);
                shareDialog.dismiss();
            }
        });

        weiboLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWeibo(VideoFullActivity.this,  title, SHARE_TEXT,
                        videoUrlPrefix + plId, picUrl,5);
                shareDialog.dismiss();
            }
        });

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_videofull;
    }

    @Override
    public void onPause() {
        // The video and danmu are paused together, and the analytics page end here pairs with the
        // page start in onResume.
        dismissLoadingDialog();
        videoview.pause();
        if (danmuFragment != null) {
            danmuFragment.pause();
        }
        MobclickAgent.onPageEnd("全屏播放页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        // Only a paused video is resumed, so a video that has completed or never started is not
        // started here.
        if (videoview.isPauseState()) {
            videoview.start();
            if (danmuFragment != null) {
                danmuFragment.resume();
            }
        }
        MobclickAgent.onPageStart("全屏播放页面");
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Everything registered in initData and initViews is released here, and the player is
        // released last.
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        EventBus.getInstance().unregister(this);
        //释放监听
        mOrientationListener.disable();
        //移除APP_SHARE_KEY
        SharedPrefsUtils.removeKey(this, "APP_SHARE_KEY");
        if (videoview != null)
            videoview.release(true);
    }


    @Override
    public void onBackPressed() {
        // In full screen the back action only returns to portrait; otherwise the page is left and
        // the player is released.
        if (isFullScreen) {
            exitFullScreen(); //退出全屏
        } else {
            super.onBackPressed();
            if( videoview != null)
                videoview.release(true);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Any configuration change gives the controller the layout of the new orientation and
        // resets the status bar mode.
        polyvPlayerMediaController.updateLayout();
        StatusBarUtils.setStatusBarMode(this, 0);
    }

    /**
     * The same keys that initData reads are passed to the service together with the current
     * position, and this page then closes.
     */
    private void startSmallVideoService() {
        Intent intent = new Intent(context, SmallVideoService.class);
        intent.putExtra("pl_id", plId);
        intent.putExtra("video_position", videoview.getCurrentPosition());
        intent.putExtra("canShare", canShare);
        startService(intent);
        finish();
    }
    //开启悬浮窗前的权限获取
    @Override
    public void onSmallWindow() {
        // From API 23 the overlay permission must be granted before the small window can open;
        // without it a dialog offers the settings page, and its result arrives in onActivityResult
        // under request code 5002.
        if (Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(VideoFullActivity.this)) {
                try {
                    new MyDailogBuilder(context)
                            .setTitle("温馨提示")
                            .setContentText("浮窗权限被拒绝，请前往设置页面手动为物理精讲精练开启浮窗权限。")
                            .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onConfirm(AlertDialog dialog) {
                                    Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION);
                                    startActivityForResult(intent, 5002);
                                    dialog.dismiss();
                                }
                            }).create().show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                startSmallVideoService();
            }
        } else {
            startSmallVideoService();
        }
    }

    /**
     * 视频未播放完毕时按网络状态开始播放，否则展示播放结束界面
     */
    public void playOrShowEnding(){
        // Used both at startup and after the settings page returns, so a completed video always
        // lands on the ending panel instead of playing.
        if (!isComplete)
            startPlaybackByNetwork();
        else {
            videoview.stopPlayback();
            layoutProgress.setVisibility(View.GONE);
            updateAfterPlayViews();
        }
    }


    /**
     * 使用WIFI则直接自动播放，蜂窝网络下未允许流量播放时弹出提示框
     */
    private void startPlaybackByNetwork() {
        // A return of -1 or 1 is handled explicitly; every other network type is treated as
        // cellular.
        int networkType = NetworkUtils.getNetworkType(VideoFullActivity.this);
        boolean isCardPlay =  SpUtils.getBoolean(context, "CARD_NET_SWITCH");
        switch (networkType) {
            case -1: //无网络连接
                // Offline, only a local video is loaded; the no-network message is shown in both
                // cases.
                if(isFromLocal) {
                    if (danmuFragment != null) {
                        danmuFragment.bindVideo(plId, videoview);
                    }
                    videoview.setVid(plId,true);
                }
                Toast.makeText(VideoFullActivity.this, "无网络连接", Toast.LENGTH_SHORT).show();
                break;
            case 1: //使用wifi
                if (danmuFragment != null) {
                    danmuFragment.bindVideo(plId, videoview);
                }
                videoview.setVid(plId, PolyvBitRate.ziDong.getNum());
                rlAfterPlay.setVisibility(View.GONE);
                break;
            default:
                // The "CARD_NET_SWITCH" preference decides whether cellular playback starts
                // directly at the smoother bitrate or waits for the user to allow it on the
                // settings page.
                if(isCardPlay){
                    if (danmuFragment != null) {
                        danmuFragment.bindVideo(plId, videoview);
                    }
                    videoview.setVid(plId, PolyvBitRate.liuChang.getNum());
                    rlAfterPlay.setVisibility(View.GONE);
                    Toast.makeText(VideoFullActivity.this, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                }else {
                    new MyDailogBuilder(VideoFullActivity.this)
                            .setTitle("提示")
                            .setContentText("当前无wifi，是否允许用流量播放")
                            .showCancelButton()
                            .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onConfirm(AlertDialog dialog) {
                                    Intent intent = new Intent(VideoFullActivity.this, SettingActivity.class);
                                    // The settings page returns through REQUEST_CODE_SETTINGS, and
                                    // onActivityResult then runs playOrShowEnding again with the
                                    // updated preference.
                                    startActivityForResult(intent,REQUEST_CODE_SETTINGS);
                                    dialog.dismiss();
                                }
                            }).create().show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is passed to the share library first, so share callbacks still arrive when
        // the other request codes do not match.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_SETTINGS) {
            playOrShowEnding();
        }

        // Request code 5002 is the overlay permission request from onSmallWindow; the small window
        // opens only if the permission is now granted.
        if (requestCode == 5002 && Build.VERSION.SDK_INT >= 23) {
            if (!Settings.canDrawOverlays(this)) {
                Toast.makeText(this, "权限授予失败，无法开启悬浮窗", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this, "权限授予成功！", Toast.LENGTH_SHORT).show();
                //启动小窗Service
                startSmallVideoService();
            }
        }
    }
    //监听网络，切换码率
    public class NetworkChangeReceiver extends BroadcastReceiver {
        /**
         * The bitrate is changed only while the video is playing: automatic on wifi, the smoother
         * one on mobile data, and a message when no network is connected.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo;
            // From Lollipop the active network decides; on older versions wifi is checked before
            // mobile, so wifi wins when both are connected.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                networkInfo = connectManager.getActiveNetworkInfo();
                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            if (videoview != null && videoview.isPlaying()) {
                                videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (videoview != null && videoview.isPlaying()) {
                                videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            } else {
                NetworkInfo wifiNetworkInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobNetworkInfo = connectManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiNetworkInfo != null && wifiNetworkInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                    }
                } else if (mobNetworkInfo != null && mobNetworkInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * 分享回调
     */

    @Override
    public void onShare() {
        showShareDialog();
    }

    /**
     * Enters full screen: applies the last sensed landscape target and stretches the video and
     * danmu to fill the container.
     */
    public void enterFullScreen() {
        // The top padding is dropped because in landscape the controller fills the whole screen.
        polyvPlayerMediaController.setPadding(0,0,0,0);
        mCurrentOrientation = mTargetOrientation;
        setRequestedOrientation(mCurrentOrientation);
        // The flag is flipped rather than set, so calls must alternate with exitFullScreen to keep
        // it matching the layout on screen.
        isFullScreen = !isFullScreen;
        polyvPlayerMediaController.showLandscapeLayout(title);
        // The layout params are changed in place to fill the parent; the danmu frame follows so
        // the danmu covers the whole video.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoview.getLayoutParams();
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams) flDanmu.getLayoutParams();
        viewParams.height = RelativeLayout.LayoutParams.MATCH_PARENT;

    }

    /**
     * Restores portrait: status bar padding, portrait orientation, an empty title, and the video
     * and danmu sized back to screenWidth by videoHeight; the full-screen flag is flipped back.
     */
    public void exitFullScreen() {
        polyvPlayerMediaController.setPadding(0, ScreenUtil.getStatusBarHeight(context)/2,0,0);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        isFullScreen = !isFullScreen;
        polyvPlayerMediaController.showPortraitLayout( "");
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) videoview.getLayoutParams();
        params.width = screenWidth;
        params.height = videoHeight;
        RelativeLayout.LayoutParams viewParams = (RelativeLayout.LayoutParams) flDanmu.getLayoutParams();
        viewParams.height = videoHeight;
    }

}
