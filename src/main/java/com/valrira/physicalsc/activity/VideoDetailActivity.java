/*
 * Runs the course-detail screen: it plays the selected lesson in a PolyvVideoView and shows a
 * three-page pager holding the course introduction, the lesson list and a per-lesson comment page.
 * initViews builds the player, the pages and their adapters, and initData reads the intent extras
 * and calls loadVideoDetail. loadVideoDetail fills videoList and picks currentVideoIndex, and
 * playback then moves between lessons through switchVideo and playVideo, with a five-second
 * countdown after each finished lesson. Most methods share currentVideoIndex, currentVid,
 * currentPlId and isPurchased, while the comment page follows its own commentVid. Download
 * callbacks arrive off the main thread and are turned into Messages for the main-thread handler,
 * which updates VideoDownloadManager, the list and a shared notification.
 */
package com.valrira.physicalsc.activity;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.OrientationEventListener;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.canyinghao.canrefresh.CanRefreshLayout;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.RecycleVideoIndexAdapter;
import com.valrira.physicalsc.adapter.VideoDetailHotDiscussAdapter;
import com.valrira.physicalsc.adapter.VideoDetailNormalDiscussAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.CJKTVideo;
import com.valrira.physicalsc.bean.ShopCarAddData;
import com.valrira.physicalsc.bean.SubmitOrderBean;
import com.valrira.physicalsc.bean.VideoCommentBeanNew;
import com.valrira.physicalsc.bean.VideoDetailBean;
import com.valrira.physicalsc.bean.VideoDownloadInfo;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.service.SmallVideoService;
import com.valrira.physicalsc.utils.MediaController;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.view.AlwaysMarqueeTextView;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.MyListView;
import com.valrira.physicalsc.view.TabLayout.TabLayout;
import com.easefun.polyvsdk.BitRateEnum;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.PolyvDownloadProgressListener;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderErrorReason;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.PolyvSDKClient;
import com.easefun.polyvsdk.Video;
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
import com.easefun.polyvsdk.vo.PolyvVideoVO;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import android.support.annotation.NonNull;

import permission.VideoDetailPermissions;

import adapter.TitledViewPagerAdapter;
import adapter.VideoDetailAdapter;
import adapter.VideoTitleAdapter;

import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissionutil.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import danmu.DanmuController;

import download.VideoDownloadManager;

import app.util.CommentInputHelper;
import app.util.DateTimeUtils;
import app.util.DensityUtils;
import app.util.KeyboardUtil;
import app.util.NetworkUtils;
import app.util.ScreenUtil;
import app.util.ServiceUtils;
import app.util.ShareUtils;
import app.util.SharedPrefsUtils;
import app.util.DividerItemDecoration;
import app.util.ViewUtils;

import prefs.SpUtils;

import retrofit2.Call;

import event.Event;
import event.EventBus;
import event.EventSubscriber;

/**
 * Besides hosting the screen, the activity is the listener for many parts: comment refresh and
 * load-more, the episode strip, the media controller's bitrate, like and share buttons, and the
 * lesson list's exercise, download and expand callbacks. It also subscribes to Boolean events on
 * the app's EventBus, which it only uses to close the loading dialog. The storage-permission flow
 * goes through VideoDetailPermissions and ends in downloadVideoPermitted, showStorageRationale or
 * showStoragePermissionDenied.
 */
@RuntimePermissions
public class VideoDetailActivity extends BaseActivity
        implements CanRefreshLayout.OnRefreshListener, CanRefreshLayout.OnLoadMoreListener,
        RecycleVideoIndexAdapter.IndexSelectListener, MediaController.OnBitRateListener,
        MediaController.OnLikeListener, MediaController.OnShareListener, VideoDetailAdapter.ExerciseListener, VideoDetailAdapter.DownloadListener, VideoDetailAdapter.ExpandListener, EventSubscriber<Boolean> {

    /**
     * Body text for every share target; the title and image vary by caller, but this text does
     * not.
     */
    public static final String SHARE_CONTENT = "我正在#物理精讲精练#学习  不是为了显摆给你看，而是为了记录我的新进步，我努力ing，高调一下不行啊？";
    /**
     * Every share link is this prefix plus courseId, so sharing from a lesson still points at the
     * whole course.
     */
    public static final String SHARE_URL_PREFIX = "http://mobile.edu-video.example/#video?cid=";
    /**
     * Request codes for SettingActivity; on return onActivityResult retries playVideo for 38 and,
     * for 39, reloads the pending download only if the mobile-data switch is now on.
     */
    public static final int REQUEST_SETTINGS_PLAY = 38;
    public static final int REQUEST_SETTINGS_DOWNLOAD = 39;
    /**
     * what values of the Messages that bindDownloadListener sends to handler; each carries its
     * data in a Bundle, and the success message also carries the VideoDownloadInfo in obj.
     */
    public static final int MSG_DOWNLOAD_PROGRESS = 0x01;
    public static final int MSG_DOWNLOAD_SUCCESS = 0x02;
    public static final int MSG_DOWNLOAD_FAILED = 0x03;

    @BindView(R.id.btn_addcart)
    public Button btnAddcart;
    @BindView(R.id.fl_danmu)
    public FrameLayout flDanmu;
    @BindView(R.id.fl_to_buy_container)
    public FrameLayout flToBuyContainer;
    @BindView(R.id.image_logo)
    public ImageView imageLogo;
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.iv_replay)
    public ImageView ivReplay;
    @BindView(R.id.iv_share)
    public ImageView ivShare;
    /**
     * Purchase bar with the add-to-cart and buy buttons; shown only when the course is not bought,
     * and hidden while full screen.
     */
    @BindView(R.id.layout_btn)
    public LinearLayout layoutBtn;
    /**
     * Overlay shown during brightness, volume and seek gestures; tvType names the gesture and
     * tvValue shows the level or the target time.
     */
    @BindView(R.id.layout_change)
    public LinearLayout layoutChange;
    @BindView(R.id.layout_progress)
    public LinearLayout layoutProgress;
    @BindView(R.id.layout_video)
    public RelativeLayout layoutVideo;
    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.ll_do_exercise)
    public LinearLayout llDoExercise;
    @BindView(R.id.ll_price_container)
    public LinearLayout llPriceContainer;
    @BindView(R.id.ll_replay)
    public LinearLayout llReplay;
    @BindView(R.id.ll_share)
    public LinearLayout llShare;
    @BindView(R.id.ll_video_container)
    public LinearLayout llVideoContainer;
    @BindView(R.id.ll_yprice_container)
    public LinearLayout llYpriceContainer;
    /**
     * Custom controller attached to videoview in initVideoPlayer; it reports full-screen, back,
     * share, like and bitrate actions back to this activity.
     */
    @BindView(R.id.polyv_player_media_controller)
    public MediaController mediaController;
    @BindView(R.id.progressBar)
    public ProgressBar progressBar;
    /**
     * Panel over the player that holds the pre-play title and play button, or, after a lesson
     * ends, the countdown text, the exercise button and the replay and share buttons.
     */
    @BindView(R.id.rl_next_video)
    public RelativeLayout rlNextVideo;
    @BindView(R.id.ll_rootview)
    public LinearLayout rootView;
    @BindView(R.id.tl_tab)
    public TabLayout tlTab;
    @BindView(R.id.tv_do_video_exercise)
    public TextView tvDoVideoExercise;
    @BindView(R.id.tv_now_price)
    public TextView tvNowPrice;
    @BindView(R.id.tv_old_price)
    public TextView tvOldPrice;
    @BindView(R.id.tv_old_price_line)
    public TextView tvOldPriceLine;
    @BindView(R.id.tv_play)
    public TextView tvPlay;
    @BindView(R.id.tv_type)
    public TextView tvType;
    @BindView(R.id.tv_value)
    public TextView tvValue;
    @BindView(R.id.tv_video_name)
    public TextView tvVideoName;
    @BindView(R.id.tv_video_share)
    public TextView tvVideoShare;
    @BindView(R.id.tv_waite_time)
    public TextView tvWaiteTime;
    @BindView(R.id.videoview)
    public PolyvVideoView videoview;
    @BindView(R.id.vp_container)
    public ViewPager vpContainer;

    // 选集recycleview相关
    private List<RecycleVideoIndexAdapter.VideoIndexItem> videoIndexItems;
    /**
     * Both lists are built once in initViews and filled in loadVideoDetail with one item per
     * lesson, so strip positions line up with videoList indices.
     */
    private RecycleVideoIndexAdapter videoIndexAdapter;
    private LinearLayoutManager videoIndexLayoutManager;
    /**
     * True while a whole-course download is being queued: downloadAll sets it and prepareDownload
     * copies isAll into it. While true, videoLoadedListener starts new tasks at the highest
     * bitrate without asking and never pauses running ones, and the handler skips the success
     * notification.
     */
    private boolean isBatchDownload = false;
    // 评论相关
    private long playStartTime;// 播放起始时间
    /**
     * One-based page number for the normal comment list; every fresh load resets it to 1, and
     * onLoadMore steps it up and steps it back if that request fails.
     */
    private int commentPage = 1;
    private int commentPageSize = 20;
    private InputMethodManager inputMethodManager = null;
    private boolean isFullScreen = false;
    /**
     * Copied from the module_id extra and returned to the caller alongside result code 5018; it
     * stays "-1" only when the intent has no extras.
     */
    private String moduleId = "-1";
    private int exerciseState = -1;             // 综合练习判断，-1无试题，0已刷完，1未刷完
    private DanmuController danmuFragment;        // 弹幕
    private AlertDialog shareDialog;            // 分享dialog
    private AlertDialog reviewDialog;
    /**
     * Index in videoList of the lesson loaded into the player; loadVideoDetail sets it first, then
     * only switchVideo changes it.
     */
    private int currentVideoIndex;
    /**
     * Last orientation requested while full screen; compared with sensorOrientation so the sensor
     * listener requests a change only when the angle band actually changes.
     */
    private int currentOrientation;
    /**
     * Set by the orientation listener to landscape or reverse landscape. Its default 0 equals
     * ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, so full screen before any sensor reading goes to
     * normal landscape.
     */
    private int sensorOrientation;
    /**
     * Target time in milliseconds built up by a horizontal swipe; 0 means no swipe is in progress,
     * and the next swipe captures the current position.
     */
    private int seekPosition = 0;
    /**
     * Seconds left before the next lesson starts on its own. Paused countdowns resume only when
     * the value is between 1 and 5, so a countdown that has already fired (value -1) or was never
     * started (0) is not restarted.
     */
    private int countdownSeconds;
    /**
     * Server vid of the lesson in the player, used for play reports, exercises and the review
     * dialog; comments use commentVid instead.
     */
    private String currentVid = "-1";
    // The lesson whose comments are shown: the episode strip selection, not the playing lesson.
    private String commentVid = "-1";
    /**
     * A third of the screen height in pixels; the layout listener treats a covered strip taller
     * than this as the soft keyboard.
     */
    private int keyboardHeightThreshold;
    private CourseIntroHolder courseIntroHolder;
    private VideoListHolder videoListHolder;
    private VideoDetailAdapter videoListAdapter;
    private List<VideoDetailBean.VideosBean> videoList;
    private boolean isInCart;                   // 课堂是否已被添加到购物车
    private boolean isPurchased;                // 课程是否已被购买

    /**
     * Both come from the intent extras; courseId keys every course request and share link, and
     * vid, when set and the course is bought, picks the starting lesson.
     */
    private String courseId;
    private String vid;

    private String subjectId;           // 课程科目id
    private int evaluateStars = 3;              // 评价星个数
    private String exerciseId;                  // 课程习题id
    private int exerciseDoneCount;              // 课程习题已刷数
    private int exerciseQuestionCount;          // 课程习题总数
    private String videoTitle; //视频名字
    private String courseTitle;
    private String coursePicUrl;
    private String videoCoverUrl;               // 视频封面链接

    /**
     * Set by the replay button so onPrepared starts from the beginning instead of the saved
     * position; onPrepared clears it.
     */
    private boolean skipSeekRestore = false;
    /**
     * Set once the course is added to the cart, so onBackPressed returns result code 1.
     */
    private boolean needsResultOnBack = false;

    private String currentPlId; // 当前视频的plid
    private boolean isKeyboardVisible = false;      // 键盘是否可见
    private boolean isBitRateChanged = false;       // 码率是否刚切换
    private boolean isFaceLayoutPending = false;    // 表情框是否等待键盘收起后显示

    /**
     * The lesson a download is pending for; the bitrate dialog and the settings return read these
     * values after the asynchronous metadata load. In the batch loop they end on the last lesson,
     * which is why startDownload finds its lesson by pl_id instead of using them.
     */
    private String downloadPlId;
    private int downloadingIndex;

    /*****************下载相关*******************/
    private String downloadDir;                 // 存储路径
    /**
     * Keeps download tasks and finished downloads keyed by pl_id; shared by the metadata callback,
     * the bitrate dialog, startDownload and the handler.
     */
    private VideoDownloadManager downloadManager;
    private NotificationManager notificationManager;
    /**
     * One notification object and RemoteViews shared by all downloads: each start replaces them,
     * and later progress messages update whichever was built last, posting it under the lesson's
     * own vid as the notification id.
     */
    private Notification downloadNotification;
    private RemoteViews notificationRemoteViews;
    private PendingIntent notificationIntent;
    /**
     * Created and enabled in initViews and disabled in onDestroy; it only drives orientation while
     * the configuration is landscape.
     */
    private OrientationEventListener orientationListener;
    /**
     * Screen size and the portrait player height from initVideoPlayer; exitFullScreen uses
     * screenWidth and videoHeight to restore the portrait player box.
     */
    private int screenWidth;
    private int screenHeight;
    private int videoHeight;
    private float videoAspectRatio;
    private int defaultLayoutHeight = 291;
    /********************下载相关end******************/

    // 评论相关
    private List<VideoCommentBeanNew.DataBean> hotComments;
    private VideoDetailHotDiscussAdapter hotDiscussAdapter;
    private VideoDetailNormalDiscussAdapter normalDiscussAdapter;
    /**
     * Pager pages in tab order: course introduction (0), lesson list (1), discussion (2);
     * loadComments retitles tab 2 with the comment count.
     */
    private List<View> pageViews;
    private TitledViewPagerAdapter pagerAdapter;
    private int selectedPage = 0;
    private List<VideoCommentBeanNew.DataBean> normalComments;
    private TextView sendCommentView; //发送评论文本显示控件
    // 网络监听
    private NetworkChangeReceiver networkReceiver;
    /**
     * Created on the main thread, so everything it runs touches views safely: download Messages
     * from downloader threads, the countdown and the delayed network recheck. onDestroy clears all
     * its callbacks and messages at once.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_DOWNLOAD_PROGRESS:     //下载进度
                    long current = msg.getData().getLong("current");
                    long total = msg.getData().getLong("total");
                    // The product is taken in long before dividing, so the percent keeps
                    // whole-number precision: current 512 and total 2048 give 51200 / 2048 = 25.
                    int percent = (int) (current * 100 / total);
                    int bitrate = msg.getData().getInt("bitrate");
                    String vid = msg.getData().getString("vid");

                    // Progress is stored under the pl_id and bitrate of the task, not under the
                    // lesson vid used as the notification id.
                    downloadManager.updateProgress(msg.getData().getString("pl_id"), bitrate, percent);

                    String title = msg.getData().getString("title");

                    notificationRemoteViews.setTextViewText(R.id.tv_title, title);
                    notificationRemoteViews.setTextViewText(R.id.tv_percent, percent + "%");
                    // The bar gets raw byte counts as max and progress, narrowed to int; the text
                    // view shows the percent.
                    notificationRemoteViews.setProgressBar(R.id.notificationProgress, (int) total, (int) current, false);
                    // Using the lesson's numeric vid as the id gives each lesson one notification
                    // that is replaced on every update, not one notification per message.
                    notificationManager.notify(Integer.parseInt(vid), downloadNotification);
                    break;
                case MSG_DOWNLOAD_SUCCESS:      // 下载成功
                    // The VideoDownloadInfo was built with the pl_id as its vid, so all three
                    // manager calls use the same key as the task was added under.
                    VideoDownloadInfo videoInfo = (VideoDownloadInfo) msg.obj;
                    downloadManager.updateProgress(videoInfo.getVid(), videoInfo.getBitrate(), 100);
                    // The download is moved out of the task list, and the isDownloaded check keeps
                    // a repeated success from adding a second finished entry.
                    downloadManager.finishDownloading(videoInfo.getVid());
                    if (!downloadManager.isDownloaded(videoInfo.getVid())) {
                        downloadManager.addDownloaded(videoInfo);
                    }
                    // In batch mode the success text is skipped; the per-lesson notification keeps
                    // its last progress text.
                    if (!isBatchDownload) {
                        notificationRemoteViews.setTextViewText(R.id.tv_title, "视频下载成功");
                        notificationRemoteViews.setTextViewText(R.id.tv_percent, "100%");
                        notificationRemoteViews.setProgressBar(R.id.notificationProgress, 100, 100, false);
                        notificationManager.notify(Integer.parseInt(msg.getData().getString("vid")), downloadNotification);
                    }
                    // Refreshes the lesson rows so their download state shows the finished file.
                    videoListAdapter.notifyDataSetChanged();
                    break;
                case MSG_DOWNLOAD_FAILED:       //下载失败
                    // A failure message carries only the lesson vid, so the shared RemoteViews is
                    // reset to a failed text, 0% and an empty bar.
                    notificationRemoteViews.setTextViewText(R.id.tv_title, "视频下载失败");
                    notificationRemoteViews.setTextViewText(R.id.tv_percent, "0%");
                    notificationRemoteViews.setProgressBar(R.id.notificationProgress, 100, 0, false);
                    notificationManager.notify(Integer.parseInt(msg.getData().getString("vid")), downloadNotification);
                    break;
            }
        }
    };
    // 自动播放下一集的倒计时任务
    private Runnable countdownRunnable = new Runnable() {
        // Runs on handler once a second after onCompletion posts it with countdownSeconds at 5. It
        // decrements first, so it shows 4, 3, 2, 1 and 0, and on the sixth run the value is -1 and
        // it moves to the next lesson. onCompletion posts it only when a next lesson exists, so
        // currentVideoIndex + 1 is in range.
        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds < 0) {
                // The list row is selected before switchVideo, whose false argument starts
                // playback at once instead of showing the play button.
                videoListAdapter.setSelectedPosition(currentVideoIndex + 1);
                switchVideo(currentVideoIndex + 1, false);
            } else {
                String content = String.format(getString(R.string.wait_for_next_video), countdownSeconds);
                SpannableString ss = new SpannableString(content);
                // Only the first two characters of the formatted text get the theme color, so the
                // format string must lead with the number.
                ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                tvWaiteTime.setText(ss);
                handler.postDelayed(this, 1000);
            }
        }
    };
    // 键盘相关
    private LinearLayout faceContainer;
    private LinearLayout faceDotsContainer;
    private ViewPager faceViewPager;
    /**
     * Callback for PolyvVideoVO.loadVideo, which both single and batch downloads use to fetch a
     * lesson's metadata. It builds one bitrate choice per definition the video offers and then
     * decides: pause a running task, resume a stopped one, start a new batch task, or ask the user
     * which bitrate to download. A lesson already downloaded is left alone, and a null video ends
     * the callback.
     */
    private Video.OnVideoLoaded videoLoadedListener = new Video.OnVideoLoaded() {
        @Override
        public void onloaded(Video video) {
            if (video == null) return;

            String[] bitrateNameArray = BitRateEnum.getBitRateNameArray(video.getDfNum());//获得视频下载码率个数对应的名称
            final List<CJKTVideo> videos = new ArrayList<>();
            for (int i = 0; i < bitrateNameArray.length; i++) {
                CJKTVideo bitRateVideo = new CJKTVideo();
                bitRateVideo.title = bitrateNameArray[i];
                videos.add(bitRateVideo);
            }
            // The Polyv Video's vid is what this app stores as pl_id, because loadVideo was called
            // with the pl_id; the manager and startDownload are keyed the same way.
            String vid = video.getVid();
            // 该视频未下载
            if (!downloadManager.isDownloaded(vid)) {
                // 已有下载任务：正在下载则暂停，否则继续下载
                if (downloadManager.hasDownloadTask(vid)) {
                    // An existing task is tapped again: a running single download is stopped,
                    // which acts as pause, and any other case restarts it at the bitrate stored
                    // with the task.
                    VideoDownloadInfo info = downloadManager.getDownloadInfo(vid);
                    final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(info.getVid(), info.getBitrate());
                    if (null != downloader && null != downloadManager && downloader.isDownloading() && !isBatchDownload) {
                        downloader.stop();
                        videoListAdapter.notifyDataSetChanged();
                    } else {
                        startDownload(video, info.getBitrate());
                    }
                } else {
                    // New task: batch mode uses the choice count as the bitrate, which is the
                    // highest one, so with 3 definitions it downloads bitrate 3; a single download
                    // opens the choice dialog.
                    if (isBatchDownload) {
                        startDownload(video, videos.size());
                    } else {
                        showBitRateDialog(video, videos);
                    }
                }
            }
        }
    };
    // 控件
    private LinearLayout inputLayout;
    private TextView commentCountView;
    private FrameLayout noDiscussContainer;//无评论界面
    private AlwaysMarqueeTextView videoNameMarquee;
    private RecyclerView videoIndexRecycler;
    private IconTextView faceToggleIcon;
    private EditText commentEditText;
    private TextView indexTextView;
    private RelativeLayout hotDiscussLayout;                // 热评布局
    private MyListView hotCommentListView;                  // 热评列表
    private ListView commentListView;                       // 评论列表(普通)
    private CanRefreshLayout commentRefreshLayout;      // 评论列表刷新

    /**
     * On a press outside the comment input bar, it first closes the soft keyboard if shown,
     * otherwise the emoji panel if open, and returns true so that press is not also delivered to
     * the view underneath. Other touches, and presses when neither is open, take the normal
     * dispatch path.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (KeyboardUtil.isTouchOutside(inputLayout, event)) {// 点击非键盘区域
                if (isKeyboardVisible) {// 点击时键盘已经打开，则关闭键盘
                    if (inputMethodManager != null) {
                        commentEditText.clearFocus();
                        inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                        return true;
                    }
                } else if (faceContainer.getVisibility() == View.VISIBLE) {// 点击时键盘已经关闭且表情框打开，则关闭表情框
                    commentEditText.clearFocus();
                    faceContainer.setVisibility(View.GONE);
                    return true;
                }
            }
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_video_detail;
    }

    /**
     * The share SDK is given every result first so its share callbacks complete. Request 5008 is
     * the code this screen uses for exercise and review screens: a countdown in progress resumes,
     * and result 5018 reloads the course without advancing and hands 5018 plus module_id back to
     * the caller. Result 5019 from any request reloads and moves to the next lesson with the play
     * button shown.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5008) {
            if (countdownSeconds > 0 && countdownSeconds <= 5) {
                handler.post(countdownRunnable);
            }
            if (resultCode == 5018) {
                reloadVideoDetail(false);
                Intent i = new Intent();
                i.putExtra("module_id", moduleId);
                setResult(5018, i);
            }
        }
        if (resultCode == 5019) {
            reloadVideoDetail(true);
        }
        if (requestCode == REQUEST_SETTINGS_PLAY) {
            playVideo(currentPlId);
        }
        if (requestCode == REQUEST_SETTINGS_DOWNLOAD) {
            // A settings return for download retries only the lesson in downloadPlId, and only if
            // the mobile-data switch was turned on there.
            boolean netSwitch = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
            if (netSwitch) {
                PolyvVideoVO.loadVideo(downloadPlId, videoLoadedListener);
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Back first leaves full screen and stops there. Otherwise it sets results before the final
     * step: 1 after a cart add, then 5018 with module_id when the lesson is not marked complete
     * and between 1 and 60000 ms remain. For example, duration 600000 and position 560000 leave
     * 40000 ms, which qualifies, and the later setResult replaces the earlier one. An open emoji
     * panel is closed instead of leaving, but the results stay set.
     */
    @Override
    public void onBackPressed() {
        if (isFullScreen) {
            exitFullScreen();
            return;
        }
        if (needsResultOnBack) {
            setResult(1);
        }
        if (videoList != null && videoList.size() != 0) {
            if (Integer.parseInt(videoList.get(currentVideoIndex).getIs_complete()) == 0 &&
                    videoview.getDuration() - videoview.getCurrentPosition() > 1 &&
                    videoview.getDuration() - videoview.getCurrentPosition() <= 60000) {

                Intent i = new Intent();
                i.putExtra("module_id", moduleId);
                setResult(5018, i);
            }
        }
        if (faceContainer.getVisibility() == View.VISIBLE) {
            commentEditText.clearFocus();
            faceContainer.setVisibility(View.GONE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Rotation is handled in place, so only the media controller is asked to redo its layout for
     * the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        mediaController.updateLayout();
    }

    /**
     * Undoes each registration from setup: the connectivity receiver and the share-key preference
     * from initData, and the EventBus subscription and orientation listener from initViews.
     * Removing every handler callback stops the countdown, the network recheck and queued download
     * messages from running after destroy, and the player is released last.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterReceiver(networkReceiver);
        EventBus.getInstance().unregister(this);
        SharedPrefsUtils.removeKey(this, "APP_SHARE_KEY");
        orientationListener.disable();
        handler.removeCallbacksAndMessages(null);
        if (videoview != null) {
            videoview.release(true);
        }
    }

    /**
     * Pausing also reports the session for a bought course: the position in seconds and the
     * seconds since playStartTime, so a start at 1000 and a pause at 1300 report 300 seconds.
     * onResume stamps a new start time.
     */
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("视频详情页面");
        dismissLoadingDialog();
        super.onPause();
        if (videoview != null) {
            videoview.pause();
            danmuFragment.pause();
            if (isPurchased) {
                reportPlayEnd(currentVid, playStartTime, videoview.getCurrentPosition() / 1000, (int) (System.currentTimeMillis() / 1000 - playStartTime));
            }
        }
    }

    /**
     * Pull-to-refresh reloads both comment lists for the lesson selected in the episode strip,
     * starting again from page 1.
     */
    @Override
    public void onRefresh() {
        commentPage = 1;
        loadComments(Integer.parseInt(commentVid));
    }

    /**
     * The permission helper matches the request code and calls the granted, rationale or denied
     * method of this activity.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        VideoDetailPermissions.handleRequestResult(this, requestCode, grantResults);
    }

    /**
     * Restarts any paused state, including one the user chose, and resets playStartTime so the
     * next report only counts time from here.
     */
    @Override
    public void onResume() {
        if (videoview.isPauseState()) {
            videoview.start();
            danmuFragment.resume();
            playStartTime = System.currentTimeMillis() / 1000;
        }
        MobclickAgent.onPageStart("视频详情页面"); //统计页面
        super.onResume();
    }

    // 初始化弹幕fragment
    private void initDanmuFragment() {
        // The fragment is added to fl_danmu with a commit, but the field is set at once, so
        // mediaController, the lifecycle methods and the player listeners can use the same
        // instance.
        danmuFragment = new DanmuController();
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.add(R.id.fl_danmu, danmuFragment, "danmuFragment");
        fragmentTransaction.commit();
    }

    // 点击全部下载
    private void downloadAll() {
        // Queues every lesson for download when the course is bought and a download folder exists.
        // Network type 1 goes straight ahead, -1 is treated as no connection, and any other type
        // needs the CARD_NET_SWITCH setting or else offers SettingActivity. case -1 sits after
        // default, but Java matches cases by value, so -1 still reaches its own branch.
        isBatchDownload = true;
        if (isPurchased) {
            if (downloadDir != null) {
                int netWorkStatus = NetworkUtils.getNetworkType(context);
                boolean cardNetSwitch = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
                switch (netWorkStatus) {
                    case 1:

                        Toast.makeText(context, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();

                        // One metadata request per lesson; each reply reaches videoLoadedListener
                        // in batch mode, which picks the bitrate and starts or resumes that
                        // lesson.
                        for (int i = 0, len = videoList.size(); i < len; i++) {
                            downloadPlId = videoList.get(i).getPl_id();
                            downloadingIndex = i;
                            PolyvVideoVO.loadVideo(downloadPlId, videoLoadedListener);
                        }

                        return;
                    default:
                        if (cardNetSwitch) {
                            Toast.makeText(context, "您正在使用流量下载", Toast.LENGTH_SHORT).show();

                            for (int i = 0, len = videoList.size(); i < len; i++) {
                                downloadPlId = videoList.get(i).getPl_id();
                                downloadingIndex = i;
                                PolyvVideoVO.loadVideo(downloadPlId, videoLoadedListener);
                            }
                        } else {
                            //提示用户当前无wifi，询问是否使用流量下载
                            new MyDailogBuilder(context).setTitle("提示")
                                    .setContentText("当前无wifi，是否允许用流量下载")
                                    .showCancelButton().setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onConfirm(AlertDialog dialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    startActivityForResult(intent, REQUEST_SETTINGS_DOWNLOAD);
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                        break;
                    case -1:
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        return;
                }
            } else {
                Toast.makeText(context, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 加载视频课程详情
     */

    private void loadVideoDetail() {
        // Loads the course once at start and fills the screen from the reply. For a bought course
        // it opens the lesson-list tab, takes the lesson matching the vid extra or else the
        // server's last-studied index, and prepares that lesson to play. Otherwise it selects
        // lesson 0, shows prices and the cart state, and prepares the trial video. Comments are
        // not loaded here; that waits for a selection in the episode strip.
        showLoadingDialog("正在加载中...");
        Call<BaseResponse<VideoDetailBean>> call;
        call = apiService.getVideoDeatailData(courseId, vid);
        call.enqueue(new HttpCallback<BaseResponse<VideoDetailBean>>() {
            @Override
            public void onError(int status, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                VideoDetailBean videoDetailData = response.getData();
                // Appended, not replaced: videoList starts empty from initViews, and later
                // refreshes go through reloadVideoDetail, which clears it first.
                videoList.addAll(videoDetailData.getVideos());
                courseTitle = videoDetailData.getTitle();
                coursePicUrl = videoDetailData.getPic_url();
                int buyStu = videoDetailData.getIs_buy();
                if (buyStu == 1) {// 已经购买
                    // Page 1 is the lesson list in the pager order built by initViews.
                    vpContainer.setCurrentItem(1);
                    isPurchased = true;
                    if (!TextUtils.isEmpty(vid)) {
                        int vidSize = videoList == null ? 0 : videoList.size();
                        for (int i = 0; i < vidSize; i++) {
                            VideoDetailBean.VideosBean video = videoList.get(i);
                            // A null dateline becomes "" because it is later copied into
                            // VideoDownloadInfo; this only happens on this bought-and-vid-given
                            // path.
                            if (video.getDateline() == null) {
                                video.setDateline("");
                            }
                            // If no lesson matches the vid, currentVideoIndex keeps its previous
                            // value, 0 on first load.
                            if (vid.equals(video.getVid())) {
                                currentVideoIndex = i;
                            }
                        }
                    } else {
                        currentVideoIndex = videoDetailData.getLast_study();
                    }
                } else {
                    isPurchased = false;
                    currentVideoIndex = 0;
                }
                bindCourseIntro(videoDetailData, buyStu);
                int video_num;
                if (videoDetailData.getVideo_num() == null) {
                    video_num = 0;
                } else {
                    video_num = Integer.parseInt(videoDetailData.getVideo_num());
                }
                int total_video_num;
                if (videoDetailData.getTotal_video_num() == null) {
                    total_video_num = 0;
                } else {
                    total_video_num = Integer.parseInt(videoDetailData.getTotal_video_num());
                }
                // The smaller count is shown as episodes out and the larger as the planned total,
                // and null counts are taken as 0. video_num 12 and total 20 show 12 episodes with
                // the updating label, while equal counts show the finished label.
                int nowEpisode = video_num > total_video_num ? total_video_num : video_num;
                int totalEpisode = total_video_num > video_num ? total_video_num : video_num;
                videoListHolder.tvEp.setText(nowEpisode + "集");
                if (nowEpisode < totalEpisode) {
                    videoListHolder.tvUpdateStatus.setText("（更新中）");
                } else {
                    videoListHolder.tvUpdateStatus.setText("（已全部更新）");
                }

                //设置显示视频名字
                if (tvVideoName.getVisibility() == View.GONE) {
                    tvVideoName.setVisibility(View.VISIBLE);
                }
                //设置显示播放按钮
                if (tvPlay.getVisibility() == View.GONE) {
                    tvPlay.setVisibility(View.VISIBLE);
                }
                llVideoContainer.setVisibility(View.GONE);
                tvWaiteTime.setVisibility(View.GONE);
                rlNextVideo.setVisibility(View.VISIBLE);
                //完成课堂练习
                if (videoDetailData.getExercise() != null) {
                    View footerView = LayoutInflater.from(context).inflate(R.layout.video_all_exercise_layout, null);
                    FrameLayout flContainer = (FrameLayout) footerView.findViewById(R.id.fl_container);
                    flContainer.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (isPurchased) {
                                if (exerciseDoneCount < exerciseQuestionCount) {
                                    // The countdown is stopped before leaving, and
                                    // onActivityResult resumes it for code 5008 if it was between
                                    // 1 and 5.
                                    handler.removeCallbacks(countdownRunnable);
                                    Intent intent = new Intent(context, ExerciseOnlineActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("vid", Integer.parseInt(exerciseId));
                                    bundle.putString("from", "课程");
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 5008);
                                } else {
                                    showReviewDialog(exerciseId);
                                }
                            } else {
                                Toast.makeText(context, "您尚未购买此课程，不能进行综合练习", Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                    exerciseId = videoDetailData.getExercise().getId();
                    if (exerciseId != null) {
                        if (videoDetailData.getExercise().getQ_num() != null) {
                            exerciseQuestionCount = Integer.parseInt(videoDetailData.getExercise().getQ_num());
                        } else {
                            exerciseQuestionCount = 0;
                        }
                        if (videoDetailData.getExercise().getDoX() != null) {
                            exerciseDoneCount = Integer.parseInt(videoDetailData.getExercise().getDoX());
                        } else {
                            exerciseDoneCount = 0;
                        }
                        videoListHolder.lvVideo.addFooterView(footerView);
                    }
                }
                videoListAdapter.setAllFree(isPurchased);
                int videoCount = videoList.size();
                // One strip item per lesson, numbered from 1 and padded to two digits: 1 becomes
                // "01", 9 "09", 10 "10" and 123 "123". The selected item is the current lesson
                // when bought, otherwise the first.
                for (int i = 1; i <= videoCount; i++) {
                    RecycleVideoIndexAdapter.VideoIndexItem item = videoIndexAdapter.new VideoIndexItem();

                    if (isPurchased) {
                        if (i - 1 == currentVideoIndex) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    } else {
                        if (i == 1) {
                            item.setSelected(true);
                        } else {
                            item.setSelected(false);
                        }
                    }
                    if (i < 10) {
                        item.setTitle("0" + i);
                        videoIndexItems.add(item);
                    } else {
                        item.setTitle(String.valueOf(i));
                        videoIndexItems.add(item);
                    }
                }
                videoIndexAdapter.setData(videoIndexItems);
                // Bought: the comment input is shown and the purchase bar hidden, and the current
                // lesson's title, pl_id, vid, cover and like state become the player's context.
                if (isPurchased) {
                    inputLayout.setVisibility(View.VISIBLE);
                    layoutBtn.setVisibility(View.GONE);

                    VideoDetailBean.VideosBean video = videoList.get(currentVideoIndex);
                    videoTitle = video.getTitle();
                    tvVideoName.setText("即将播放 : " + videoTitle);

                    currentPlId = video.getPl_id();
                    currentVid = video.getVid();
                    int question_num;
                    if (video.getQuestion_num() == null) {
                        question_num = 0;
                    } else {
                        question_num = Integer.parseInt(video.getQuestion_num());
                    }
                    // Exercise state for the lesson: fewer done than available is 1, none
                    // available is -1, all done is 0. With 3 of 5 done it is 1, 5 of 5 gives 0,
                    // and 0 of 0 gives -1.
                    if (video.getComplete_question() < question_num) {
                        exerciseState = 1;
                    } else {
                        if (question_num == 0) {
                            exerciseState = -1;
                        } else {
                            exerciseState = 0;
                        }
                    }
                    videoCoverUrl = video.getImg();
                    videoListAdapter.setSelectedPosition(currentVideoIndex);
                    mediaController.setLikeState(isPurchased, video.getLiked() == 1, video.getLike());
                } else {
                    inputLayout.setVisibility(View.GONE);
                    videoListAdapter.notifyDataSetChanged();
                    MobclickAgent.onEvent(context, "videodetail_nobuy");
                    layoutBtn.setVisibility(View.VISIBLE);
                    if (videoDetailData.getIn_cart() == 0) {
                        isInCart = false;
                    } else {
                        isInCart = true;
                        btnAddcart.setText("前往购物车");
                    }
                    tvNowPrice.setText(videoDetailData.getPrice());
                    tvOldPrice.setText(videoDetailData.getYprice());
                    // The strike line is set two pixels wider than the width ViewUtils reports for
                    // the old-price container.
                    tvOldPriceLine.setWidth(ViewUtils.getViewWidth(llYpriceContainer) + 2);

                    if (videoDetailData.getTry_video() != null) {
                        currentPlId = videoDetailData.getTry_video().getPl_id();
                    }
                    videoTitle = videoDetailData.getTitle();
                    tvVideoName.setText("即将播放 : 预览视频");

                    videoCoverUrl = videoList.get(0).getImg();
                    mediaController.setLikeState(isPurchased, false, "0");
                    currentVid = videoList.get(0).getVid();
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * Sizes the player box to the screen width at 16:9, rounding the height up: a width of 1080
     * gives 1080 / 1.777… = 607.5, so 608. It then creates the danmu fragment before handing it to
     * the controller, and sets this activity as the controller's share, bitrate and like listener.
     */
    @SuppressLint("NewApi")
    private void initVideoPlayer() {
        // 按比例延展
        Point point = new Point();
        getWindowManager().getDefaultDisplay().getSize(point);
        screenWidth = point.x;
        screenHeight = point.y;
        videoAspectRatio = 16f / 9f;
        videoHeight = (int) Math.ceil(screenWidth / videoAspectRatio);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, videoHeight);
        layoutVideo.setLayoutParams(layoutParams);
        initDanmuFragment();
        videoview.setMediaBufferingIndicator(layoutProgress);
        mediaController.setDanmuFragment(danmuFragment);
        mediaController.setOnShareListener(this);
        mediaController.setOnBitRateChangeListener(this);
        mediaController.setOnLikeClickListener(this);
        videoview.setNeedGestureDetector(true);
        videoview.setMediaController(mediaController);
        videoview.setOpenPreload(true, 2);
        videoview.setAutoContinue(true);
    }

    /**
     * 显示评价dialog
     */

    private void showEvaluateDialog() {
        // Builds the five-star course rating dialog. evaluateStars starts at 3, so confirming
        // without tapping sends 3 stars.
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.dialog_center).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.alertdialog_course_evaluate);

        LinearLayout llContainer = (LinearLayout) window.findViewById(R.id.ll_evaluate_container);
        TextView tvEvaluateLevel = (TextView) window.findViewById(R.id.tv_evaluate_level);
        TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
        int count = llContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            llContainer.getChildAt(position).setTag(position);
            llContainer.getChildAt(position).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping star index n sets n + 1 stars and the matching label, fills children
                    // 0..n with the chosen icon and gives every higher child its own unselected
                    // icon. Tapping index 2 fills stars 0 to 2 and resets 3 and 4. Child 0 is
                    // never reset, because the reset loop stops above the tapped index.
                    int index = (Integer) v.getTag();
                    evaluateStars = index + 1;
                    switch (index) {
                        case 0:
                            tvEvaluateLevel.setText("较差");
                            break;
                        case 1:
                            tvEvaluateLevel.setText("普通");
                            break;
                        case 2:
                            tvEvaluateLevel.setText("良好");
                            break;
                        case 3:
                            tvEvaluateLevel.setText("推荐");
                            break;
                        case 4:
                            tvEvaluateLevel.setText("优秀");
                            break;
                    }
                    for (int j = 0; j <= index; j++) {
                        ((ImageView) llContainer.getChildAt(j)).setImageResource(R.drawable.icon_evaluate_choosed);
                    }
                    for (int j = llContainer.getChildCount() - 1; j > index; j--) {
                        switch (j) {
                            case 1:
                                ((ImageView) llContainer.getChildAt(j)).setImageResource(R.drawable.icon_evaluate_second);
                                break;
                            case 2:
                                ((ImageView) llContainer.getChildAt(j)).setImageResource(R.drawable.icon_evaluate_third);
                                break;
                            case 3:
                                ((ImageView) llContainer.getChildAt(j)).setImageResource(R.drawable.icon_evaluate_forth);
                                break;
                            case 4:
                                ((ImageView) llContainer.getChildAt(j)).setImageResource(R.drawable.icon_evaluate_fifth);
                                break;
                        }
                    }
                }
            });
            tvSure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The rating is sent with the numeric course id. On success the prompt is
                    // hidden and the user's score shows as "N.0" with N filled stars. The dialog
                    // closes right after sending, without waiting for the reply.
                    apiService.commitCourseEvaluation(Integer.parseInt(courseId), evaluateStars).enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onError(int status, String msg) {
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse responseBean) {
                            courseIntroHolder.llEvaluateAllContainer.setVisibility(View.GONE);
                            courseIntroHolder.tvUserEvaluateNum.setText(evaluateStars + ".0");
                            for (int i = 0; i < evaluateStars; i++) {
                                ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_choosed);
                            }
                            courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
                            Toast.makeText(context, "评价成功！", Toast.LENGTH_SHORT).show();
                        }
                    });
                    dialog.dismiss();
                }
            });
        }

    }

    /**
     * 初始化监听器
     */
    @Override
    public void initListeners() {
        // Wires every click, gesture and player callback. All of them use views and lists that
        // initViews creates and fields that loadVideoDetail fills.
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The keyboard height is the root view's height minus the bottom of the visible
                // frame. With a root of 1920 and a visible bottom of 1100 it is 820, which is
                // above a threshold of 640, so the keyboard counts as shown. While the keyboard
                // was hidden and nothing is covered, the check is skipped.
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int keyboardHeight = rootView.getHeight() - r.bottom;
                if (isKeyboardVisible || keyboardHeight != 0) {
                    if (keyboardHeight > keyboardHeightThreshold) {
                        isKeyboardVisible = true;
                    } else {
                        isKeyboardVisible = false;
                        // The keyboard has just closed: if the emoji button asked for the panel
                        // while it was open, the panel appears now that the space is free.
                        if (isFaceLayoutPending) {
                            faceContainer.setVisibility(View.VISIBLE);
                            isFaceLayoutPending = false;
                        }
                    }
                }
            }
        });
        courseIntroHolder.llEvaluateContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showEvaluateDialog();
            }
        });
        courseIntroHolder.itvDetailShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(courseTitle, coursePicUrl);
            }
        });
        videoListHolder.tvVideoShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShareDialog(courseTitle, coursePicUrl);
            }
        });
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // 显示分享
        llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bottom-panel share uses the lesson title and cover, while the two
                // course-page share buttons above use the course title and picture.
                showShareDialog(videoTitle, videoCoverUrl);
            }
        });
        // 重播当前视频
        llReplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replay reuses playVideo, so it goes through the same network checks, and
                // onPrepared starts from 0 instead of the saved position.
                skipSeekRestore = true;
                playVideo(currentPlId);
            }
        });
        // 跳转至视频习题
        llDoExercise.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // exerciseState is shared: loadVideoDetail and switchVideo set it for the current
                // lesson, but onExercise overwrites it for whichever list row was tapped.
                switch (exerciseState) {
                    case -1:
                        Toast.makeText(context, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                        break;
                    case 0:
                        showReviewDialog(currentVid);
                        break;
                    case 1:
                        handler.removeCallbacks(countdownRunnable);
                        Intent intent = new Intent(context, ExerciseOnlineActivity.class);
                        Bundle bundleToNext = new Bundle();
                        bundleToNext.putInt("vid", Integer.parseInt(currentVid));
                        bundleToNext.putString("from", "视频");
                        intent.putExtras(bundleToNext);
                        startActivityForResult(intent, 5008);
                        break;
                }
            }
        });
        // 加入购物车
        btnAddcart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The same button adds to the cart or, once the course is in it, opens the
                // shopping cart.
                if (isInCart) {
                    Intent i = new Intent(context, ShoppingCartActivity.class);
                    startActivity(i);
                } else {
                    addToCart(courseId);
                }
            }
        });
        // 去购买
        flToBuyContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitOrder(courseId);
            }
        });

        ((PolyvVideoViewListenerEvent) videoview).setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // When the video is ready: the controller loads its info, a running
                // floating-player service is stopped, and the report start time is stamped. The
                // saved position in seconds is then restored unless this load came from replay or
                // a bitrate switch, and both of those one-shot flags are cleared.
                mediaController.loadVideoInfo();
                if (ServiceUtils.isServiceRunning(context, context.getPackageName() + ".service.SmallVideoService")) {
                    Intent stopSmallIntent = new Intent(context, SmallVideoService.class);
                    stopService(stopSmallIntent);
                }
                playStartTime = System.currentTimeMillis() / 1000; //统计用
                if (!skipSeekRestore && !isBitRateChanged) {
                    int timeStamp = 0;
                    if (videoList.get(currentVideoIndex).getLast_position() != null) {
                        timeStamp = Integer.parseInt(videoList.get(currentVideoIndex).getLast_position());
                    }
                    if (timeStamp > 0) {
                        //获取之前视频位置,取整单位秒转化为毫秒
                        timeStamp *= 1000;
                        // The saved position is converted to milliseconds and kept within the
                        // duration: "95" gives 95000, and with a 90000 ms video the seek goes to
                        // 90000.
                        if (timeStamp > videoview.getDuration()) {
                            videoview.seekTo(videoview.getDuration());
                        } else {
                            videoview.seekTo(timeStamp);
                        }
                    }
                } else {
                    skipSeekRestore = false;
                    isBitRateChanged = false;
                }
            }
        });
        videoview.setOnPreloadPlayListener(new IPolyvOnPreloadPlayListener() {
            @Override
            public void onPlay() {
                danmuFragment.start();
            }
        });
        ((PolyvVideoViewListenerEvent) videoview).setOnInfoListener(new IPolyvOnInfoListener2() {
            @Override
            public boolean onInfo(int what, int extra) {
                // Only the buffering start and end codes are passed to danmu, and returning true
                // marks every info event as handled.
                switch (what) {
                    case 701: // 开始缓冲
                        danmuFragment.onBufferingStart(false);
                        break;
                    case 702: // 缓冲结束
                        danmuFragment.onBufferingEnd(false);
                        break;
                }
                return true;
            }
        });
        // 当前视频播放结束
        ((PolyvVideoViewListenerEvent) videoview).setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // The 5018 result is set here for a lesson not marked complete, so the caller
                // learns of the finish even if the user leaves without pressing back.
                if (Integer.parseInt(videoList.get(currentVideoIndex).getIs_complete()) == 0) {
                    Intent i = new Intent();
                    i.putExtra("module_id", moduleId);
                    setResult(5018, i);
                }
                danmuFragment.pause();
                if (isFullScreen) {
                    exitFullScreen();
                }
                // Bought, last lesson: shows the end message and the exercise button, without a
                // countdown. Bought, any other lesson: shows the exercise button and a 5 second
                // countdown. Not bought: shows the end panel without the exercise button or a
                // countdown.
                if (isPurchased) {// 已购买
                    if (currentVideoIndex == videoList.size() - 1) {// 为最后一个视频
                        tvWaiteTime.setText("本课程视频已播放完毕");
                        //显示综合练习
                        if (llDoExercise.getVisibility() == View.GONE) {
                            llDoExercise.setVisibility(View.VISIBLE);
                        }
                        if (tvWaiteTime.getVisibility() == View.GONE) {
                            tvWaiteTime.setVisibility(View.VISIBLE);
                        }
                        if (llVideoContainer.getVisibility() == View.GONE) {
                            llVideoContainer.setVisibility(View.VISIBLE);
                        }
                        if (tvVideoName.getVisibility() == View.VISIBLE) {
                            tvVideoName.setVisibility(View.GONE);
                        }
                        if (tvPlay.getVisibility() == View.VISIBLE) {
                            tvPlay.setVisibility(View.GONE);
                        }
                        rlNextVideo.setVisibility(View.VISIBLE);
                    } else {
                        countdownSeconds = 5;
                        String content = String.format(getString(R.string.wait_for_next_video), countdownSeconds);
                        SpannableString ss = new SpannableString(content);
                        ss.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.theme_color)), 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                        tvWaiteTime.setText(ss);
                        //显示综合练习
                        if (llDoExercise.getVisibility() == View.GONE) {
                            llDoExercise.setVisibility(View.VISIBLE);
                        }
                        if (tvWaiteTime.getVisibility() == View.GONE) {
                            tvWaiteTime.setVisibility(View.VISIBLE);
                        }
                        if (llVideoContainer.getVisibility() == View.GONE) {
                            llVideoContainer.setVisibility(View.VISIBLE);
                        }
                        if (tvVideoName.getVisibility() == View.VISIBLE) {
                            tvVideoName.setVisibility(View.GONE);
                        }
                        if (tvPlay.getVisibility() == View.VISIBLE) {
                            tvPlay.setVisibility(View.GONE);
                        }
                        rlNextVideo.setVisibility(View.VISIBLE);
                        // First tick after one second; countdownRunnable keeps reposting itself
                        // until it switches lessons.
                        handler.postDelayed(countdownRunnable, 1000);
                    }
                } else {// 未购买
                    //隐藏综合练习
                    if (llDoExercise.getVisibility() == View.VISIBLE) {
                        llDoExercise.setVisibility(View.GONE);
                    }
                    if (tvWaiteTime.getVisibility() == View.VISIBLE) {
                        tvWaiteTime.setVisibility(View.GONE);
                    }
                    if (llVideoContainer.getVisibility() == View.GONE) {
                        llVideoContainer.setVisibility(View.VISIBLE);
                    }
                    if (tvVideoName.getVisibility() == View.VISIBLE) {
                        tvVideoName.setVisibility(View.GONE);
                    }
                    if (tvPlay.getVisibility() == View.VISIBLE) {
                        tvPlay.setVisibility(View.GONE);
                    }
                    rlNextVideo.setVisibility(View.VISIBLE);
                }
                // The whole duration is reported as the position because the lesson ended;
                // reportPlayEnd itself does nothing unless the course is bought.
                reportPlayEnd(currentVid, playStartTime, videoview.getDuration() / 1000, (int) (System.currentTimeMillis() / 1000 - playStartTime));
            }
        });
        // 左右滑动
        videoview.setOnGestureSwipeLeftListener(new IPolyvOnGestureSwipeLeftListener() {
            @Override
            public void callback(boolean left, boolean up) {
                // Called repeatedly during a left swipe with up false, then once with up true on
                // release. The first call captures the current position, each move subtracts 5 s
                // down to a floor of 0, and release seeks, lets danmu resync, restarts a finished
                // video and clears the accumulator. Starting at 30000, three moves give 15000.
                if (left) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0) {
                        seekPosition = videoview.getCurrentPosition();
                    }
                }
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                    videoview.seekTo(seekPosition);
                    danmuFragment.onSeek();
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        danmuFragment.resume();
                    }
                    seekPosition = 0;
                } else {
                    seekPosition -= 5000;
                    tvType.setText("快退");
                    if (seekPosition < 0) {
                        seekPosition = 0;
                    }
                    tvValue.setText(DateTimeUtils.formatSeconds(seekPosition / 1000) + "/" + DateTimeUtils.formatSeconds(videoview.getDuration() / 1000));
                }
            }
        });
        // Same flow forward in 5 s steps, capped at the duration. On release, a target at exactly
        // the end is pulled back 5 s, so with a 600000 ms video a full swipe seeks to 595000.
        videoview.setOnGestureSwipeRightListener(new IPolyvOnGestureSwipeRightListener() {
            @Override
            public void callback(boolean right, boolean up) {
                if (right) {
                    layoutChange.setVisibility(View.VISIBLE);
                    if (seekPosition == 0) {
                        seekPosition = videoview.getCurrentPosition();
                    }
                }
                if (up) {
                    layoutChange.setVisibility(View.GONE);
                    if (seekPosition == videoview.getDuration()) {
                        seekPosition = videoview.getDuration() - 5000;
                    }
                    videoview.seekTo(seekPosition);
                    danmuFragment.onSeek();
                    if (videoview.isCompletedState()) {
                        videoview.start();
                        danmuFragment.resume();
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
        videoview.setOnGestureLeftUpListener(new IPolyvOnGestureLeftUpListener() {
            @Override
            public void callback(boolean up, boolean down) {
                if (up) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Each left-side upward step raises brightness by 5, up to 100; the up and down
                // flags show the overlay at the start and hide it at the end of the gesture.
                int light = videoview.getBrightness(VideoDetailActivity.this);
                light += 5;
                if (light > 100) light = 100;
                videoview.setBrightness(VideoDetailActivity.this, light);
                tvType.setText("亮度");
                tvValue.setText(light + "%");
                if (down) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureLeftDownListener(new IPolyvOnGestureLeftDownListener() {
            @Override
            public void callback(boolean up, boolean down) {
                if (up) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Each left-side downward step lowers brightness by 5, down to 0.
                int brightness = videoview.getBrightness(VideoDetailActivity.this);
                brightness -= 5;
                if (brightness < 0) brightness = 0;
                videoview.setBrightness(VideoDetailActivity.this, brightness);
                tvType.setText("亮度");
                tvValue.setText(brightness + "%");
                if (down) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureRightUpListener(new IPolyvOnGestureRightUpListener() {
            @Override
            public void callback(boolean up, boolean down) {
                if (up) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                // Right-side vertical swipes change volume in steps of 10 within 0 to 100; down
                // steps follow the same pattern in the next listener.
                int volume = videoview.getVolume();
                volume += 10;
                if (volume > 100) volume = 100;
                tvType.setText("音量");
                tvValue.setText(volume + "%");
                videoview.setVolume(volume);
                if (down) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureRightDownListener(new IPolyvOnGestureRightDownListener() {
            @Override
            public void callback(boolean up, boolean down) {
                if (up) {
                    layoutChange.setVisibility(View.VISIBLE);
                }
                int volume = videoview.getVolume();
                volume -= 10;
                if (volume < 0) volume = 0;
                tvType.setText("音量");
                tvValue.setText(volume + "%");
                videoview.setVolume(volume);
                if (down) {
                    layoutChange.setVisibility(View.GONE);
                }
            }
        });
        videoview.setOnGestureClickListener(new IPolyvOnGestureClickListener() {
            @Override
            public void callback(boolean up, boolean down) {
                // A tap shows or hides the controller only when there is a connection; without one
                // it just shows the no-network toast.
                if (NetworkUtils.getNetworkType(context) != -1) {
                    mediaController.toggleVisibility(false);
                } else if (NetworkUtils.getNetworkType(context) == -1) {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // 点击全屏播放器返回按钮
        mediaController.setonbackclickListener(new MediaController.OnBackClickListener() {
            @Override
            public void onBackClick() {
                // The analytics event records whether a buyer or a non-buyer pressed back;
                // onBackPressed then leaves full screen first if needed.
                if (isPurchased) {
                    MobclickAgent.onEvent(context, "video_havebuy_back");
                } else {
                    MobclickAgent.onEvent(context, "video_nobuy_back");
                }
                onBackPressed();
            }
        });
        mediaController.setOnBoardChangeListener(new MediaController.OnZoomListener() {
            @Override
            public void toLandscape() {
                enterFullScreen();
            }

            @Override
            public void toPortrait() {
                exitFullScreen();
            }
        });
        // 点击播放按钮
        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Plays whatever currentPlId holds: the current lesson when bought, or the trial
                // video otherwise.
                playVideo(currentPlId);
            }
        });
        videoListHolder.ivDownloadAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole-course download asks for storage permission first, with index -1 and
                // isAll true; downloadAll later ignores the index.
                requestPermissionsCompat(-1, true);
            }
        });
        faceToggleIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the panel focuses the input and hides the keyboard. If the keyboard is
                // up, the panel waits for the layout listener to see it close, so panel and
                // keyboard are never stacked. A second tap closes the panel.
                if (faceContainer.getVisibility() == View.GONE) {
                    commentEditText.requestFocus();
                    if (!isKeyboardVisible) {
                        faceContainer.setVisibility(View.VISIBLE);
                    } else {
                        isFaceLayoutPending = true;
                    }
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                    }
                } else {
                    commentEditText.clearFocus();
                    faceContainer.setVisibility(View.GONE);
                }
            }
        });
        // face点
        faceViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int i) {
                // Clears every dot, then selects the one for page i, which needs one dot per emoji
                // page.
                for (int j = 0; j < faceDotsContainer.getChildCount(); j++) {
                    faceDotsContainer.getChildAt(j).setSelected(false);
                }
                faceDotsContainer.getChildAt(i).setSelected(true);
            }
        });
        // 输入框选中
        commentEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the text box hides the emoji panel so the keyboard can take its place.
                faceContainer.setVisibility(View.GONE);
            }
        });
        // 点击发送按钮
        sendCommentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button is disabled at once to block double sends. It is re-enabled on each
                // rejection here and in both submitComment callbacks. The length check counts the
                // untrimmed text, so 101 characters including spaces are refused.
                sendCommentView.setEnabled(false);
                String commentContent = commentEditText.getText().toString();
                if (!TextUtils.isEmpty(commentContent.trim())) {
                    if (commentContent.length() <= 100) {
                        submitComment(commentContent);
                    } else {
                        sendCommentView.setEnabled(true);
                        Toast.makeText(VideoDetailActivity.this, "提问不能超过100字", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    sendCommentView.setEnabled(true);
                    commentEditText.setText("");
                    Toast.makeText(VideoDetailActivity.this, "评论不能为空", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void initData() {
        //注册广播，监听网络变化
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered here and unregistered in onDestroy; the receiver changes bitrate when the
        // network type changes during playback.
        registerReceiver(networkReceiver, intentFilter);
        // Stored for the life of this screen and removed in onDestroy.
        SharedPrefsUtils.putValue(this, "APP_SHARE_KEY", 3);

        // Reads cid, vid, subject_id and module_id; with no intent or no extras the defaults stay,
        // including moduleId "-1".
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                courseId = bundle.getString("cid");
                vid = bundle.getString("vid");
                subjectId = bundle.getString("subject_id");
                moduleId = bundle.getString("module_id");
            }
        }
        // 初始化下载相关
        downloadDir = PolyvSDKClient.getInstance().getDownloadDir().toString();
        // The download folder comes from the Polyv client; downloads check it before queuing work.
        downloadManager = new VideoDownloadManager(this);

        keyboardHeightThreshold = ScreenUtil.getScreenHeight(context) / 3;

        // Must come last: the reply fills views and lists created by initViews and uses the values
        // read above.
        loadVideoDetail();
    }

    @Override
    public void initViews() {
        // Keeps the screen on while this activity is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Subscribes to Boolean events; onEvent closes the loading dialog, and onDestroy
        // unsubscribes.
        EventBus.getInstance().register(this, Boolean.class);
        orientationListener = new OrientationEventListener(context) {
            @Override
            public void onOrientationChanged(int rotation) {
                // Angles between 45 and 135 map to reverse landscape and between 225 and 315 to
                // landscape; angles outside both bands keep the last value. A reading of 90 gives
                // reverse landscape.
                if (rotation > 45 && rotation < 135) {
                    sensorOrientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                } else if (rotation > 225 && rotation < 315) {
                    sensorOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                }
                // Orientation follows the sensor only while already in landscape and only when the
                // band changes, so portrait mode is never rotated by the sensor.
                if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                        && currentOrientation != sensorOrientation) {
                    currentOrientation = sensorOrientation;
                    setRequestedOrientation(sensorOrientation);
                }
            }
        };
        orientationListener.enable();

        // 视频容器
        initVideoPlayer();
        // 选项卡
        pageViews = new ArrayList<>();
        // 课程介绍
        View courseLayout = LayoutInflater.from(context).inflate(R.layout.video_course_introduction_layout, null);
        // The introduction page's views are bound through its holder and filled later by
        // bindCourseIntro.
        courseIntroHolder = new CourseIntroHolder(courseLayout);
        pageViews.add(courseLayout);
        // 视频列表
        View videoListLayout = LayoutInflater.from(context).inflate(R.layout.video_detail_video_list_layout, null);
        videoListHolder = new VideoListHolder(videoListLayout);
        // The list adapter shares this list object, so loadVideoDetail and reloadVideoDetail only
        // need to change the list and notify.
        videoList = new ArrayList<>();
        videoListAdapter = new VideoDetailAdapter(context, videoList);
        videoListAdapter.setDownloadListener((VideoDetailAdapter.DownloadListener) this);
        videoListAdapter.setExerciseListener((VideoDetailAdapter.ExerciseListener) this);
        videoListAdapter.setExpandListener((VideoDetailAdapter.ExpandListener) this);
        videoListHolder.lvVideo.setAdapter(videoListAdapter);
        pageViews.add(videoListLayout);
        // 讨论
        View discussLayout = LayoutInflater.from(context).inflate(R.layout.video_detail_discuss_list_layout, null);
        View headerView = LayoutInflater.from(this).inflate(R.layout.video_hot_discuss_layout, null);
        // The discussion page header holds the episode strip, the selected lesson's number and
        // name, the comment count and the hot-comment list; it sits above the normal comments as a
        // ListView header.
        videoIndexItems = new ArrayList<>();
        videoIndexAdapter = new RecycleVideoIndexAdapter(context, videoIndexItems);
        videoIndexAdapter.setOnItemClickListener(this);
        videoIndexRecycler = (RecyclerView) headerView.findViewById(R.id.rv_video_index);
        videoIndexLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        videoIndexRecycler.setLayoutManager(videoIndexLayoutManager);
        // A white 8 dp divider separates strip items.
        videoIndexRecycler.addItemDecoration(new DividerItemDecoration(context, 0, DensityUtils.dpToPx(context, 8), Color.WHITE));
        videoIndexRecycler.setAdapter(videoIndexAdapter);
        indexTextView = (TextView) headerView.findViewById(R.id.tv_video_index);
        videoNameMarquee = (AlwaysMarqueeTextView) headerView.findViewById(R.id.tv_video_name);
        commentCountView = (TextView) headerView.findViewById(R.id.tv_comments_num);
        hotComments = new ArrayList<>();
        normalComments = new ArrayList<>();
        hotCommentListView = (MyListView) headerView.findViewById(R.id.lv_hot_discuss);
        hotDiscussAdapter = new VideoDetailHotDiscussAdapter(context, hotComments);
        hotCommentListView.setAdapter(hotDiscussAdapter);
        hotDiscussLayout = (RelativeLayout) headerView.findViewById(R.id.rl_hot_discuss_line);
        commentRefreshLayout = (CanRefreshLayout) discussLayout.findViewById(R.id.crl_refresh);
        commentRefreshLayout.setOnRefreshListener(VideoDetailActivity.this);
        commentRefreshLayout.setOnLoadMoreListener(VideoDetailActivity.this);
        commentListView = (ListView) discussLayout.findViewById(R.id.can_content_view);
        commentListView.addHeaderView(headerView);
        normalDiscussAdapter = new VideoDetailNormalDiscussAdapter(context, normalComments);
        commentListView.setAdapter(normalDiscussAdapter);
        noDiscussContainer = (FrameLayout) discussLayout.findViewById(R.id.fl_no_discuss_container);
        //下部评论输入框
        inputLayout = (LinearLayout) discussLayout.findViewById(R.id.layout_input);
        faceToggleIcon = (IconTextView) discussLayout.findViewById(R.id.icon_face);
        commentEditText = (EditText) discussLayout.findViewById(R.id.et_discuss);
        faceContainer = (LinearLayout) discussLayout.findViewById(R.id.ll_face_container);
        faceViewPager = (ViewPager) discussLayout.findViewById(R.id.face_viewpager);
        faceDotsContainer = (LinearLayout) discussLayout.findViewById(R.id.face_dots_container);
        sendCommentView = (TextView) discussLayout.findViewById(R.id.tv_send_comment);
        pageViews.add(discussLayout);
        // 添加pagerView
        pagerAdapter = new TitledViewPagerAdapter(pageViews, getResources().getStringArray(R.array.arrVideoDetail));
        // A limit of 2 keeps all three pages alive, so their views and adapters stay valid while
        // other tabs are shown.
        vpContainer.setOffscreenPageLimit(2);
        vpContainer.setAdapter(pagerAdapter);
        tlTab.setIndicatorAutoFitText(true);
        tlTab.setupWithViewPager(vpContainer);
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        // Connects the emoji pager and its dots to the comment box; the helper is not kept in a
        // field.
        new CommentInputHelper(commentEditText, context, faceViewPager, faceDotsContainer);
    }

    // 全屏播放
    public void enterFullScreen() {
        // Syncing currentOrientation first keeps the sensor listener from requesting the same
        // orientation again. The flag is flipped, not set, so calls must alternate with
        // exitFullScreen to stay in step.
        currentOrientation = sensorOrientation;
        isFullScreen = !isFullScreen;
        //屏幕强制横向显示
        setRequestedOrientation(sensorOrientation);

        // In landscape, non-buyers see a notice as the title instead of the lesson name, and the
        // purchase bar is hidden.
        layoutBtn.setVisibility(View.GONE);
        if (isPurchased) {
            mediaController.showLandscapeLayout(videoTitle);
        } else {
            mediaController.showLandscapeLayout("您尚未购买该课程，只能观看预览视频");
        }

        //切换播放器容器的大小
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // The player box fills the window; exitFullScreen restores screenWidth by videoHeight.
        layoutVideo.setLayoutParams(layoutParams);
    }

    public void exitFullScreen() {
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Flipped back to match enterFullScreen; the purchase bar returns only for non-buyers.
        isFullScreen = !isFullScreen;
        //播放器的标题置空
        mediaController.showPortraitLayout("");
        if (!isPurchased) {
            layoutBtn.setVisibility(View.VISIBLE);
        }
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(screenWidth, videoHeight);
        layoutVideo.setLayoutParams(layoutParams);
    }

    /**
     * Shown when storage permission is refused for good; its button opens this app's system
     * settings page through a package URI.
     */
    @OnPermissionDenied({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showStoragePermissionDenied() {
        new MyDailogBuilder(context).setTitle("温馨提示").setContentText("文件存储权限被拒绝，请前往设置页面手动为学习乐园开启权限。")
                .setConfirmButton("去开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        Uri packageUri = Uri.parse("package:" + context.getPackageName());
                        Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageUri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * 显示复习题目提示框
     */
    private void showReviewDialog(final String vid) {
        // Shown when all of a lesson's questions are done; confirming opens the review screen with
        // the vid as a string and request code 5008. The width is 84% of the display, so 1080
        // becomes 907. Confirm stops the countdown before leaving, while cancel only closes the
        // dialog.
        reviewDialog = new AlertDialog.Builder(context).create();
        Window window = reviewDialog.getWindow();
        reviewDialog.show();
        window.setContentView(R.layout.alertdialog_notitle);

        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.84); // 宽度设置为屏幕的0.84
        window.setAttributes(p); // 设置

        //设置dialog里的文字内容
        TextView tvText = (TextView) window.findViewById(R.id.tv_info);
        tvText.setText("本节题目已全部做完，复习题目将不会获得积分");
        //设置dialog里按钮
        Button btnSure = (Button) window.findViewById(R.id.btn_sure);
        btnSure.setText("去做题");
        btnSure.setTextColor(Color.rgb(0, 183, 238));
        Button btnCancel = (Button) window.findViewById(R.id.btn_cancel);
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(context, ReExerciseActivity2.class);
                Bundle bundle = new Bundle();
                bundle.putString("vid", vid);
                i.putExtras(bundle);
                handler.removeCallbacks(countdownRunnable);
                startActivityForResult(i, 5008);
                reviewDialog.dismiss();
            }
        });
        //取消按钮点击实现销毁对话框
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reviewDialog.dismiss();
            }
        });
    }

    /**
     * 提交评论
     */
    private void submitComment(String comment) {
        // Posts the comment for the lesson picked in the episode strip. On success it closes the
        // emoji panel and the keyboard, clears the box and reloads both lists from page 1. Both
        // outcomes re-enable the send button.
        apiService.submitVideoComment(Integer.parseInt(commentVid), comment).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int status, String msg) {
                sendCommentView.setEnabled(true);
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse responseBean) {
                if (faceContainer.getVisibility() == View.VISIBLE) {
                    faceContainer.setVisibility(View.GONE);
                }
                commentEditText.clearFocus();
                commentPage = 1;
                loadComments(Integer.parseInt(commentVid));
                commentEditText.setText("");
                commentEditText.clearFocus();
                //关闭软键盘
                if (inputMethodManager != null) {
                    inputMethodManager.hideSoftInputFromWindow(commentEditText.getWindowToken(), 0);
                }
                sendCommentView.setEnabled(true);
            }
        });
    }

    /**
     * 把课程添加到购物车
     */

    private void addToCart(String cid) {
        // On success the course counts as in the cart: the button switches to opening the cart,
        // and needsResultOnBack makes back return result 1.
        apiService.postAddShopCar(cid, 0).enqueue(new HttpCallback<BaseResponse<ShopCarAddData>>() {
            @Override
            public void onError(int status, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<ShopCarAddData>> call, BaseResponse<ShopCarAddData> responseBean) {
                Toast.makeText(context, "课程已成功加入购物车", Toast.LENGTH_SHORT).show();
                isInCart = true;
                btnAddcart.setText("前往购物车");
                needsResultOnBack = true;
            }
        });
    }

    /**
     * 提交订单并跳转至确认订单
     */

    private void submitOrder(String cid) {
        // Creates the order on the server and opens the confirmation screen with the new order id
        // as a string; errors are only shown as a toast.
        apiService.postSubmitOrder(cid, "", "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onError(int status, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> responseBean) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", String.valueOf(responseBean.getData().getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 加载评论
     */
    private void loadComments(int vid) {
        // Sends two requests at once for the given lesson: the call with 1 fills the hot list
        // (page 1, 20 items) and the call with 0 fills page commentPage of the normal list. Every
        // caller sets commentPage to 1 first. Either reply may close the loading dialog and stop
        // the refresh animation.
        hotComments.clear();
        Call<BaseResponse<VideoCommentBeanNew>> call;
        call = apiService.getVideoCommentData(vid, 1, 1, 20);
        call.enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onError(int status, String msg) {
                // 热讨论加载失败，停止下拉刷新动画
                commentRefreshLayout.refreshComplete();
                hotDiscussLayout.setVisibility(View.GONE);
                hotDiscussAdapter.notifyDataSetChanged();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> responseBean) {
                VideoCommentBeanNew videoComment = responseBean.getData();
                List<VideoCommentBeanNew.DataBean> hotCommentList = videoComment.getData();
                // 热讨论列表
                if (hotCommentList != null) {
                    hotDiscussLayout.setVisibility(View.VISIBLE);
                    // The hot list was cleared before sending, so this holds only the new reply; a
                    // null list leaves the hot section at its previous visibility.
                    hotComments.addAll(hotCommentList);
                }
                hotDiscussAdapter.setIsBuy(isPurchased);
                hotDiscussAdapter.notifyDataSetChanged();
                commentRefreshLayout.refreshComplete();
                dismissLoadingDialog();
            }
        });
        call = apiService.getVideoCommentData(vid, 0, commentPage, commentPageSize);
        call.enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onError(int status, String msg) {
                // On failure the normal list is emptied and both the tab title and the header
                // count read 0.
                noDiscussContainer.setVisibility(View.VISIBLE);
                normalComments.clear();
                pagerAdapter.updateTitle(context, tlTab, 2, "讨论(0)");
                commentCountView.setText("0");
                normalDiscussAdapter.notifyDataSetChanged();
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> responseBean) {
                if (commentPage == 1) {
                    normalComments.clear();
                }
                VideoCommentBeanNew videoComment = responseBean.getData();
                List<VideoCommentBeanNew.DataBean> commentList = videoComment.getData();
                int count = videoComment.getPage().getTotal();
                commentCountView.setText(String.valueOf(count));
                // The header shows the exact total, while the tab caps it: 1200 shows as 999+, 45
                // as (45).
                if (count > 999) {
                    pagerAdapter.updateTitle(context, tlTab, 2, "讨论(999+)");
                } else {
                    pagerAdapter.updateTitle(context, tlTab, 2, "讨论(" + count + ")");
                }
                if (commentList != null) {
                    noDiscussContainer.setVisibility(View.GONE);
                    normalComments.addAll(commentList);
                }
                normalDiscussAdapter.setIsBuy(isPurchased);
                normalDiscussAdapter.notifyDataSetChanged();
                // Scrolls back to the top, since this path only loads a first page.
                commentListView.setSelection(0);
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 申请存储权限后下载视频
     */

    @TargetApi(Build.VERSION_CODES.M)
    private void requestPermissionsCompat(int index, boolean isAll) {
        // Only starts the permission check; downloadVideoPermitted runs prepareDownload once
        // access is granted.
        VideoDetailPermissions.requestDownload(this, index, isAll);
    }

    /**
     * 根据网络状态播放视频
     */

    private void playVideo(String plid) {
        // Any pending countdown is cancelled first, so the dialog's cancel path must post it
        // again. Network type 1 plays at once at the automatic bitrate; other connected types play
        // at the smooth bitrate only when CARD_NET_SWITCH is on, otherwise they offer
        // SettingActivity. The panel over the player is hidden only on the paths that actually
        // start playback, and danmu is bound to the same pl_id first.
        handler.removeCallbacks(countdownRunnable);
        int netWorkStatus = NetworkUtils.getNetworkType(context);
        boolean cardNetSwitch = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
        switch (netWorkStatus) {
            case 1:
                if (tvVideoName.getVisibility() == View.VISIBLE) {
                    tvVideoName.setVisibility(View.GONE);
                }
                if (tvPlay.getVisibility() == View.VISIBLE) {
                    tvPlay.setVisibility(View.GONE);
                }
                rlNextVideo.setVisibility(View.GONE);
                danmuFragment.bindVideo(plid, videoview);
                videoview.setVid(plid, PolyvBitRate.ziDong.getNum());//自动码率
                break;
            case -1:
                Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                break;
            default:
                if (cardNetSwitch) {
                    if (tvVideoName.getVisibility() == View.VISIBLE) {
                        tvVideoName.setVisibility(View.GONE);
                    }
                    if (tvPlay.getVisibility() == View.VISIBLE) {
                        tvPlay.setVisibility(View.GONE);
                    }
                    rlNextVideo.setVisibility(View.GONE);
                    danmuFragment.bindVideo(plid, videoview);
                    videoview.setVid(plid, PolyvBitRate.liuChang.getNum());//流量下使用流畅码率
                    Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                } else {
                    new MyDailogBuilder(context).setTitle("提示").setContentText("当前无wifi，是否允许用流量播放")
                            .setCancelButton("取消", new MyDailogBuilder.CancelListener() {
                                @Override
                                public void onCancel(AlertDialog dialog) {
                                    if (countdownSeconds > 0 && countdownSeconds <= 5) {
                                        handler.post(countdownRunnable);
                                    }
                                    dialog.dismiss();
                                }
                            }).setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                        @Override
                        public void onConfirm(AlertDialog dialog) {
                            Intent intent = new Intent(context, SettingActivity.class);
                            startActivityForResult(intent, REQUEST_SETTINGS_PLAY);
                            dialog.dismiss();
                        }
                    }).create().show();
                }
                break;
        }
    }

    /**
     * Likes only when the current lesson is not yet liked; likeVideo raises the count once the
     * server agrees.
     */
    @Override
    public void onLike() {
        if (videoList.get(currentVideoIndex).getLiked() == 0) {
            likeVideo(videoList.get(currentVideoIndex).getVid());
        } else {
            Toast.makeText(context, "您已经为本视频点过赞了，去为您喜欢的其他视频点赞吧", Toast.LENGTH_SHORT).show();
        }
    }

    // 显示分享
    private void showShareDialog(final String title, final String imageUrl) {
        // Portrait uses a full-width bottom sheet; full screen uses an undimmed right-side panel
        // as tall as ScreenUtil's screen width. The countdown is paused while the dialog is open,
        // and the dismiss listener resumes it when it was between 1 and 5. Because the target
        // buttons also dismiss, the countdown resumes after a share as well.
        Window window;
        if (!isFullScreen) {
            handler.removeCallbacks(countdownRunnable);
            shareDialog = new AlertDialog.Builder(context, R.style.dialog_common).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.alertdialog_share);

            Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
            p.width = d.getWidth(); // 宽度设置为屏幕
            window.setAttributes(p); // 设置

            window.setGravity(Gravity.BOTTOM);
        } else {
            shareDialog = new AlertDialog.Builder(context, R.style.base_dialog).create();
            window = shareDialog.getWindow();
            shareDialog.show();
            window.setContentView(R.layout.fullvideo_alertdialog_share);
            android.view.WindowManager.LayoutParams p = window.getAttributes();
            p.height = ScreenUtil.getScreenWidth(context);
            p.dimAmount = 0.0f;
            window.setAttributes(p);
            window.setGravity(Gravity.RIGHT);
        }
        shareDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (countdownSeconds > 0 && countdownSeconds <= 5) {
                    handler.post(countdownRunnable);
                }
            }
        });
        LinearLayout llWechat = (LinearLayout) window.findViewById(R.id.layout_wechat);
        LinearLayout llMoment = (LinearLayout) window.findViewById(R.id.layout_moment);
        LinearLayout llQQ = (LinearLayout) window.findViewById(R.id.layout_qq);
        LinearLayout llQzone = (LinearLayout) window.findViewById(R.id.layout_qonze);
        LinearLayout llWeibo = (LinearLayout) window.findViewById(R.id.layout_weibo);
        llWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoadingDialog("正在加载...");
                // Each pair of targets from the same service differs only in the flag passed; all
                // use the course link, and the loading dialog is closed later by onPause or
                // onEvent.
                ShareUtils.shareToWechat(VideoDetailActivity.this, title, SHARE_CONTENT, SHARE_URL_PREFIX + courseId, imageUrl, 1, 5);
                shareDialog.dismiss();
            }
        });
        llMoment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWechat(VideoDetailActivity.this, title, SHARE_CONTENT, SHARE_URL_PREFIX + courseId, imageUrl, 0, 5);
                shareDialog.dismiss();
            }
        });
        llQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoadingDialog("正在加载...");
                ShareUtils.shareToQQ(VideoDetailActivity.this, title, SHARE_CONTENT, SHARE_URL_PREFIX + courseId, imageUrl, 1, 5);
                shareDialog.dismiss();
            }
        });
        llQzone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoadingDialog("正在加载...");
                ShareUtils.shareToQQ(VideoDetailActivity.this, title, SHARE_CONTENT, SHARE_URL_PREFIX + courseId, imageUrl, 0, 5);
                shareDialog.dismiss();
            }
        });
        llWeibo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handler.removeCallbacks(countdownRunnable);
                showLoadingDialog("正在加载...");
                ShareUtils.shareToWeibo(VideoDetailActivity.this, title, SHARE_CONTENT, SHARE_URL_PREFIX + courseId, imageUrl, 5);
                shareDialog.dismiss();
            }
        });
    }

    /**
     * 给视频点赞
     */

    private void likeVideo(String vid) {
        // On success it parses the stored like count, adds one and writes it to the lesson and the
        // controller: "41" becomes "42". The lesson is also marked liked so onLike refuses a
        // second like.
        apiService.postVideoLike(vid).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int status, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse responseBean) {
                String l = videoList.get(currentVideoIndex).getLike();
                int like = Integer.parseInt(l);
                like += 1;
                videoList.get(currentVideoIndex).setLike(String.valueOf(like));
                mediaController.setVideoLikedNum(String.valueOf(like));
                videoList.get(currentVideoIndex).setLiked(1);
            }
        });
    }

    /**
     * 加载更多评论
     */

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and lowered again on failure, so a retry
        // asks for the same page. After page 1, page 2 brings items 21 to 40 with the size of 20,
        // appended without clearing, and the count and tab title are not changed.
        commentPage += 1;
        apiService.getVideoCommentData(Integer.parseInt(commentVid), 0, commentPage, commentPageSize).enqueue(new HttpCallback<BaseResponse<VideoCommentBeanNew>>() {
            @Override
            public void onError(int status, String msg) {
                commentPage -= 1;
                commentRefreshLayout.loadMoreComplete();
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoCommentBeanNew>> call, BaseResponse<VideoCommentBeanNew> responseBean) {
                VideoCommentBeanNew videoComment = responseBean.getData();
                List<VideoCommentBeanNew.DataBean> commentList = videoComment.getData();
                if (commentList != null) {
                    normalComments.addAll(commentList);
                }
                normalDiscussAdapter.notifyDataSetChanged();
                commentRefreshLayout.loadMoreComplete();
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 码率切换后不恢复上次播放位置
     */

    @Override
    public void onBitRateChanged() {
        // The network receiver sets the same flag when it switches bitrate; onPrepared clears it
        // after skipping the seek.
        isBitRateChanged = true;
    }

    /**
     * Runs after storage permission is granted; isAll hands off to downloadAll, which repeats the
     * purchase and folder checks. A single download records downloadPlId and downloadingIndex
     * before the network check, so both the direct metadata load and a later settings return use
     * this lesson.
     */
    private void prepareDownload(int index, boolean isAll) {
        isBatchDownload = isAll;
        if (isPurchased) {
            if (isAll) {
                downloadAll();
            } else if (downloadDir != null) {
                int netWorkStatus = NetworkUtils.getNetworkType(context);
                boolean cardNetSwitch = SpUtils.getBoolean(context, "CARD_NET_SWITCH");
                downloadPlId = videoList.get(index).getPl_id();
                downloadingIndex = index;
                switch (netWorkStatus) {
                    case 1:
                        PolyvVideoVO.loadVideo(downloadPlId, videoLoadedListener);
                        break;
                    case -1:
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                        break;
                    default:
                        if (cardNetSwitch) {
                            PolyvVideoVO.loadVideo(downloadPlId, videoLoadedListener);
                            Toast.makeText(context, "您正在使用流量下载", Toast.LENGTH_SHORT).show();
                        } else {
                            new MyDailogBuilder(context).setTitle("提示")
                                    .setContentText("当前无wifi，是否允许用流量下载")
                                    .showCancelButton().setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                                @Override
                                public void onConfirm(AlertDialog dialog) {
                                    Intent intent = new Intent(context, SettingActivity.class);
                                    startActivityForResult(intent, REQUEST_SETTINGS_DOWNLOAD);
                                    dialog.dismiss();
                                }
                            }).create().show();
                        }
                        break;
                }
            } else {
                Toast.makeText(context, "未检测到可用的下载路径，请到设置中心设置正确的下载路径", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(context, "您尚未购买此课程，暂不能进行下载", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDownload(int index, boolean isAll) {
        // A lesson row's download button also goes through the storage-permission request first.
        requestPermissionsCompat(index, isAll);
    }

    /**
     * Lets the user pick a download bitrate for the lesson in downloadingIndex. The dialog is 80%
     * of the display width, so 1080 becomes 864.
     */
    private void showBitRateDialog(final Video video, List<CJKTVideo> videos) {
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        Window window = dialog.getWindow();
        dialog.show();
        window.setContentView(R.layout.alertdialog_singlechoice);
        window.setBackgroundDrawableResource(android.R.color.transparent);

        Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
        android.view.WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
        p.width = (int) (d.getWidth() * 0.8); // 宽度设置为屏幕的0.8
        window.setAttributes(p); // 设置

        ListView listView = (ListView) window.findViewById(R.id.list_bitrate);
        VideoTitleAdapter adapter = new VideoTitleAdapter(context, videos);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // List rows count from 0 and bitrates from 1, so the first row downloads bitrate
                // 1.
                position += 1;
                final VideoDownloadInfo downloadInfo = new VideoDownloadInfo(
                        downloadPlId,
                        video.getDuration(),
                        video.getFileSize(position),
                        Integer.parseInt(videoList.get(downloadingIndex).getQuestion_num()),
                        position,
                        downloadDir,
                        "",
                        videoList.get(downloadingIndex).getDateline()
                );
                downloadInfo.setTitle(videoList.get(downloadingIndex).getTitle());

                // The task is added only if none exists for this pl_id. The listener is bound
                // before start so no progress event is missed, and the shared notification is
                // rebuilt and posted at 0%.
                if (!downloadManager.hasDownloadTask(video.getVid())) {
                    downloadManager.addDownloadTask(downloadInfo);
                }
                PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(videoList.get(downloadingIndex).getPl_id(), position);
                bindDownloadListener(downloader, downloadInfo, videoList.get(downloadingIndex).getVid());
                downloader.start();
                videoListAdapter.notifyDataSetChanged();
                Toast.makeText(context, "下载任务已经增加到队列", Toast.LENGTH_SHORT).show();
                // 显示通知
                notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                Intent notificationIntentTemp = new Intent(context, DownloadListActivity.class);
                notificationIntent = PendingIntent.getActivity(context, 0, notificationIntentTemp, 0);
                downloadNotification = new Notification();
                downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;
                notificationRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
                downloadNotification.contentView = notificationRemoteViews;
                downloadNotification.tickerText = "正在下载";
                downloadNotification.icon = R.mipmap.icon_logo;
                downloadNotification.contentIntent = notificationIntent;
                notificationRemoteViews.setTextViewText(R.id.tv_title, videoList.get(downloadingIndex).getTitle());
                notificationRemoteViews.setTextViewText(R.id.tv_percent, 0 + "%");
                notificationRemoteViews.setProgressBar(R.id.notificationProgress, 0, 100, false);
                notificationManager.notify(Integer.parseInt(videoList.get(downloadingIndex).getVid()), downloadNotification);
                dialog.dismiss();
            }
        });
    }

    /**
     * 开始下载
     */

    private void startDownload(Video video, int bitrate) {
        // Starts or resumes a download at a given bitrate without asking, for batch mode and for
        // tasks that already exist. The lesson is found by matching its pl_id to the Polyv vid;
        // with duplicates the last match wins. The task is added only if missing, then the
        // downloader starts, the listener is bound and the shared notification is rebuilt at 0%.
        VideoDetailBean.VideosBean videoBean = null;
        for (VideoDetailBean.VideosBean item : videoList) {
            if (item.getPl_id().equals(video.getVid())) {
                videoBean = item;
            }
        }
        VideoDownloadInfo downloadInfo = new VideoDownloadInfo(
                videoBean.getPl_id(),
                video.getDuration(),
                video.getFileSize(bitrate),
                Integer.parseInt(videoBean.getQuestion_num()),
                bitrate,
                downloadDir,
                "",
                videoBean.getDateline()
        );
        downloadInfo.setTitle(videoBean.getTitle());

        if (!downloadManager.hasDownloadTask(videoBean.getPl_id())) {
            downloadManager.addDownloadTask(downloadInfo);
        }
        PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(videoBean.getPl_id(), bitrate);
        downloader.start();
        bindDownloadListener(downloader, downloadInfo, videoBean.getVid());
        // 显示通知
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        Intent notificationIntentTemp = new Intent(context, DownloadListActivity.class);
        notificationIntent = PendingIntent.getActivity(context, 0, notificationIntentTemp, 0);
        downloadNotification = new Notification();
        downloadNotification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationRemoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
        downloadNotification.contentView = notificationRemoteViews;
        downloadNotification.tickerText = "正在下载";
        downloadNotification.icon = R.mipmap.icon_logo;
        downloadNotification.contentIntent = notificationIntent;
        notificationRemoteViews.setTextViewText(R.id.tv_title, videoBean.getTitle());
        notificationRemoteViews.setTextViewText(R.id.tv_percent, 0 + "%");
        notificationRemoteViews.setProgressBar(R.id.notificationProgress, 0, 100, false);
        notificationManager.notify(Integer.parseInt(videoBean.getVid()), downloadNotification);
        videoListAdapter.notifyDataSetChanged();
    }

    /**
     * 下载各状态监听
     */

    private void bindDownloadListener(final PolyvDownloader downloader, final VideoDownloadInfo info, final String vidValue) {
        // Each callback copies its values into a new Message and sends it to handler, because the
        // downloader does not call back on the main thread. vidValue is the lesson vid used as the
        // notification id, while info carries the pl_id and bitrate that key the task.
        downloader.setPolyvDownloadProressListener(new PolyvDownloadProgressListener() {

            private long lastTotal;

            @Override
            public void onDownloadSuccess() {
                Message msg = new Message();
                msg.what = MSG_DOWNLOAD_SUCCESS;
                msg.obj = info;
                Bundle bundle = new Bundle();
                bundle.putString("vid", vidValue);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onDownload(long current, long total) {
                lastTotal = total;
                Message msg = new Message();
                msg.what = MSG_DOWNLOAD_PROGRESS;
                Bundle bundle = new Bundle();
                bundle.putLong("current", current);
                bundle.putLong("total", total);
                bundle.putString("vid", vidValue);
                bundle.putString("pl_id", info.getVid());
                bundle.putInt("bitrate", info.getBitrate());
                bundle.putString("title", info.getTitle());
                msg.setData(bundle);
                handler.sendMessage(msg);
            }

            @Override
            public void onDownloadFail(PolyvDownloaderErrorReason error) {
                Message msg = new Message();
                msg.what = MSG_DOWNLOAD_FAILED;
                Bundle bundle = new Bundle();
                bundle.putString("vid", vidValue);
                msg.setData(bundle);
                handler.sendMessage(msg);
            }
        });
    }

    /**
     * 跳转至随堂做题
     */

    @Override
    public void onExercise(int position) {
        // Called for a lesson row's exercise button. It recomputes the exercise state for that
        // row, writing the shared field, and acts on it only when the course is bought: no
        // questions gives a toast, all done opens the review dialog, and otherwise the exercise
        // screen opens with code 5008 after the countdown is stopped.
        VideoDetailBean.VideosBean video = videoList.get(position);
        int question_num;
        if (video.getQuestion_num() == null) {
            question_num = 0;
        } else {
            question_num = Integer.parseInt(video.getQuestion_num());
        }
        if (video.getComplete_question() < question_num) {
            exerciseState = 1;
        } else {
            if (question_num == 0) {
                exerciseState = -1;
            } else {
                exerciseState = 0;
            }
        }

        if (isPurchased) {
            switch (exerciseState) {
                case -1:
                    Toast.makeText(context, "本课程暂未提供习题", Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    showReviewDialog(video.getVid());
                    break;
                case 1:
                    handler.removeCallbacks(countdownRunnable);
                    Intent intent = new Intent(context, ExerciseOnlineActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("vid", Integer.parseInt(video.getVid()));
                    bundle.putString("from", "视频");
                    intent.putExtras(bundle);
                    startActivityForResult(intent, 5008);
                    break;
            }
        } else {
            Toast.makeText(context, "您尚未购买此课程，暂不能做题，快去购买吧", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 切换到指定视频，showPlayButton为true时只显示播放按钮，否则直接播放
     */

    private void switchVideo(int index, boolean showPlayButton) {
        // The countdown is stopped and the lesson left is reported under its own vid, at the
        // position it reached, before playback stops and the fields move to the new index.
        handler.removeCallbacks(countdownRunnable);
        reportPlayEnd(currentVid, playStartTime, videoview.getCurrentPosition() / 1000, (int) (System.currentTimeMillis() / 1000 - playStartTime));
        videoview.stopPlayback();
        // The new lesson's pl_id, title, cover and exercise state replace the old ones, using the
        // same exercise rule as loadVideoDetail.
        VideoDetailBean.VideosBean video = videoList.get(index);
        currentPlId = video.getPl_id();
        videoTitle = video.getTitle();
        tvVideoName.setText("即将播放 : " + videoTitle);
        videoCoverUrl = video.getImg();
        int question_num;
        if (video.getQuestion_num() == null) {
            question_num = 0;
        } else {
            question_num = Integer.parseInt(video.getQuestion_num());
        }
        if (video.getComplete_question() < question_num) {
            exerciseState = 1;
        } else {
            if (question_num == 0) {
                exerciseState = -1;
            } else {
                exerciseState = 0;
            }
        }
        // The strip is updated before currentVideoIndex changes, because the old index is needed
        // to clear the old selection.
        videoIndexItems.get(currentVideoIndex).setSelected(false);
        videoIndexItems.get(index).setSelected(true);
        videoIndexAdapter.notifyDataSetChanged();
        currentVideoIndex = index;
        currentVid = video.getVid();
        mediaController.setLikeState(isPurchased, video.getLiked() == 1, video.getLike());
        // Only the page number is reset; the comment list keeps showing commentVid until the strip
        // reports a new selection.
        commentPage = 1;
        // true shows the panel over the player with the new title and the play button; false plays
        // at once through playVideo.
        if (showPlayButton) {
            if (tvWaiteTime.getVisibility() == View.VISIBLE) {
                tvWaiteTime.setVisibility(View.GONE);
            }
            if (llVideoContainer.getVisibility() == View.VISIBLE) {
                llVideoContainer.setVisibility(View.GONE);
            }
            if (tvVideoName.getVisibility() == View.GONE) {
                tvVideoName.setVisibility(View.VISIBLE);
            }
            if (tvPlay.getVisibility() == View.GONE) {
                tvPlay.setVisibility(View.VISIBLE);
            }
            if (rlNextVideo.getVisibility() == View.GONE) {
                rlNextVideo.setVisibility(View.VISIBLE);
            }
        } else {
            playVideo(currentPlId);
        }
    }

    /**
     * 重新加载课程详情，playNext为true时切换到下一节
     */

    private void reloadVideoDetail(final boolean playNext) {
        // Fetches the course again after an exercise returns. A non-empty lesson list replaces
        // videoList, and the course-wide exercise counts are refreshed, but isPurchased and the
        // episode strip are left as they were. With playNext, the next lesson is prepared, or,
        // after the last one, lesson 0 with a toast. The error path advances the same way using
        // the list already held.
        showLoadingDialog("正在加载中...");
        apiService.getVideoDeatailData(courseId, vid).enqueue(new HttpCallback<BaseResponse<VideoDetailBean>>() {
            @Override
            public void onError(int status, String msg) {
                if (playNext) {
                    if (currentVideoIndex < videoList.size() - 1) {
                        videoListAdapter.setSelectedPosition(currentVideoIndex + 1);
                        switchVideo(currentVideoIndex + 1, true);
                    } else if (currentVideoIndex == videoList.size() - 1) {
                        videoListAdapter.setSelectedPosition(0);
                        switchVideo(0, true);
                        Toast.makeText(context, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
                    }
                }
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<VideoDetailBean>> call, BaseResponse<VideoDetailBean> response) {
                VideoDetailBean videoDetailData = response.getData();
                if (videoDetailData.getVideos() != null && videoDetailData.getVideos().size() != 0) {
                    videoList.clear();
                    videoList.addAll(videoDetailData.getVideos());
                    videoListAdapter.notifyDataSetChanged();
                }
                if (videoDetailData.getExercise() != null) {
                    exerciseId = videoDetailData.getExercise().getId();
                    if (exerciseId != null) {
                        if (videoDetailData.getExercise().getQ_num() != null) {
                            exerciseQuestionCount = Integer.parseInt(videoDetailData.getExercise().getQ_num());
                        } else {
                            exerciseQuestionCount = 0;
                        }
                        if (videoDetailData.getExercise().getDoX() != null) {
                            exerciseDoneCount = Integer.parseInt(videoDetailData.getExercise().getDoX());
                        } else {
                            exerciseDoneCount = 0;
                        }
                    }
                }
                if (playNext) {
                    if (currentVideoIndex < videoList.size() - 1) {
                        videoListAdapter.setSelectedPosition(currentVideoIndex + 1);
                        switchVideo(currentVideoIndex + 1, true);
                    } else if (currentVideoIndex == videoList.size() - 1) {
                        videoListAdapter.setSelectedPosition(0);
                        switchVideo(0, true);
                        Toast.makeText(context, "这已经是最后一节了，已返回第一节", Toast.LENGTH_SHORT).show();
                    }
                }
                dismissLoadingDialog();
            }
        });
    }

    /**
     * 点击视频列表项，准备播放
     */

    @Override
    public void onExpand(int position) {
        //如果已经购买了课程，切换播放即可
        if (isPurchased) {//已经购买
            // Tapping a row only prepares the lesson with the play button. Non-buyers can do this
            // only for rows whose isfree is "1"; other rows do nothing.
            switchVideo(position, true);
        } else {
            //没有购买课程，只能播放试看视频
            if (videoList.get(position).getIsfree().equals("1")) {
                switchVideo(position, true);
            }
        }
    }

    /**
     * 选集已更新
     */

    @Override
    public void onSelected(RecycleVideoIndexAdapter.ViewHolder holder) {
        // 居中选中item
        videoIndexRecycler.smoothScrollBy(holder.itemView.getLeft() - ScreenUtil.getScreenWidth(context) / 2 + holder.itemView.getWidth() / 2, 0);
        // 改变页面
        indexTextView.setText(videoIndexItems.get(holder.getAdapterPosition()).getTitle());
        // Called when the strip selection changes. It first scrolls the strip to centre the item:
        // left 700, width 100 and screen 1080 give 700 - 540 + 50 = 210 px. It then shows that
        // lesson's number and name, makes it commentVid, and reloads its comments from page 1. The
        // adapter position indexes videoList because the strip has one item per lesson in the same
        // order.
        videoNameMarquee.setText(videoList.get(holder.getAdapterPosition()).getTitle());
        commentPage = 1;
        commentVid = videoList.get(holder.getAdapterPosition()).getVid();
        loadComments(Integer.parseInt(commentVid));
    }

    @Override
    public void onEvent(Event<Boolean> event) {
        // Any Boolean event only closes the loading dialog, such as the one the share buttons
        // open.
        dismissLoadingDialog();
    }

    @NeedsPermission({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void downloadVideoPermitted(int index, boolean isAll) {
        // Reached only after both storage permissions are granted.
        prepareDownload(index, isAll);
    }

    @Override
    public void onShare() {
        // The controller's share button uses the current lesson's title and cover.
        showShareDialog(videoTitle, videoCoverUrl);
    }

    /**
     * 上报播放记录
     */

    private void reportPlayEnd(String seg5, long stime, int pos, int time) {
        // Reports a watch session only for bought courses: the lesson vid, the position and start
        // time in seconds as strings, and the seconds watched. The reply is ignored either way.
        // Callers are onPause, onCompletion and switchVideo.
        if (isPurchased) {
            Call<BaseResponse> call;
            call = apiService.postPlayEnd(seg5, "" + pos, "" + stime, time);
            call.enqueue(new HttpCallback<BaseResponse>() {
                @Override
                public void onError(int status, String msg) {

                }

                @Override
                public void onSuccess(Call<BaseResponse> call, BaseResponse responseBean) {

                }
            });
        }
    }

    /**
     * 显示课程介绍
     */

    private void bindCourseIntro(VideoDetailBean bean, int isBuy) {
        // Fills the introduction page. Any fraction in the course rating rounds up to a half star
        // at the end: 3.5 or 3.2 give three full stars and a half, 4.0 gives four full. The
        // remaining children get the empty icon.
        courseIntroHolder.tvTitle.setText(bean.getTitle());
        courseIntroHolder.tvCourseIntro.setText(bean.getDesc());
        courseIntroHolder.tvLearnedNum.setText("" + bean.getBuyer_num());
        courseIntroHolder.tvTeacherName.setText(bean.getAuthor());
        courseIntroHolder.tvVideoNum.setText(bean.getTotal_video_num() + "集");
        courseIntroHolder.tvExerciseNum.setText(bean.getQuestion_num() + "题");
        courseIntroHolder.tvEvaluateNum.setText(bean.getStar());
        float star = Float.parseFloat(bean.getStar());
        int starCount = (int) star;
        boolean hasHalfStar;
        if (star != starCount) {
            starCount++;
            hasHalfStar = true;
        } else {
            hasHalfStar = false;
        }
        for (int i = 0; i < starCount; i++) {
            if (i == starCount - 1 && hasHalfStar) {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_half);
            } else {
                ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_choosed);
            }
        }
        for (; starCount < courseIntroHolder.llEvaluateResultContainer.getChildCount(); starCount++) {
            ((ImageView) courseIntroHolder.llEvaluateResultContainer.getChildAt(starCount)).setImageResource(R.drawable.icon_evaluate_result_not_choosed);
        }
        // For a bought course it shows either the user's own rating or the prompt to rate, then
        // animates both progress bars from 0 over 300 ms.
        if (isBuy == 1) {
            if (bean.getUser_star() == 0) {
                courseIntroHolder.llEvaluateAllContainer.setVisibility(View.VISIBLE);
            } else {
                courseIntroHolder.tvUserEvaluateNum.setText(bean.getUser_star() + ".0");
                for (int i = 0; i < bean.getUser_star(); i++) {
                    ((ImageView) courseIntroHolder.llUserEvaluateResultContainer.getChildAt(i)).setImageResource(R.drawable.icon_evaluate_result_choosed);
                }
                courseIntroHolder.llUserEvaluateResultAllContainer.setVisibility(View.VISIBLE);
            }
            courseIntroHolder.llVideoProgressContainer.setVisibility(View.VISIBLE);
            courseIntroHolder.llExerciseProgressContainer.setVisibility(View.VISIBLE);
            int completeVideo = bean.getComplete_video();
            // Progress above 0 but below 1 is shown as 1 so a started course never looks
            // untouched: 1 of 150 lessons is 0.67 and shows 1, while 3 of 12 shows 25. The
            // exercise bar below uses the same rule.
            float videoProgress = (float) completeVideo / Integer.parseInt(bean.getTotal_video_num()) * 100.0f;
            // 进度大于0但不足1时按1显示
            ValueAnimator videoAnimator = ValueAnimator.ofFloat(0.0f, videoProgress < 1.0f && videoProgress > 0.0f ? 1.0f : videoProgress).setDuration(300);
            videoAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float value = (Float) animator.getAnimatedValue();
                    courseIntroHolder.pbVideoLearn.setProgress((int) value);
                }
            });
            videoAnimator.start();
            courseIntroHolder.tvVideoLearned.setText(String.valueOf(completeVideo));
            courseIntroHolder.tvVideoTotal.setText(bean.getTotal_video_num());
            int completeQuestion = bean.getComplete_question();
            float exerciseProgress = 100.0f * ((float) completeQuestion / Integer.parseInt(bean.getQuestion_num()));
            ValueAnimator exerciseAnimator = ValueAnimator.ofFloat(0.0f, exerciseProgress < 1.0f && exerciseProgress > 0.0f ? 1.0f : exerciseProgress).setDuration(300);
            exerciseAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animator) {
                    float value = (Float) animator.getAnimatedValue();
                    courseIntroHolder.pbExerciseComplete.setProgress((int) value);
                }
            });
            exerciseAnimator.start();
            courseIntroHolder.tvExerciseComplete.setText(String.valueOf(completeQuestion));
            courseIntroHolder.tvExerciseTotal.setText(bean.getQuestion_num());
        }
    }

    @OnShowRationale({"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"})
    public void showStorageRationale(final PermissionRequest request) {
        // Rationale before the system prompt: the confirm button continues the request, and
        // refusing cancels it so the denied path runs.
        new MyDailogBuilder(context).setTitle("温馨提示").setContentText("开启文件存储权限，允许视频下载到本地")
                .setConfirmButton("开启", new MyDailogBuilder.ConfirmListener() {
                    @Override
                    public void onConfirm(AlertDialog dialog) {
                        request.proceed();
                        dialog.dismiss();
                    }
                }).setCancelButton("拒绝", new MyDailogBuilder.CancelListener() {
                    @Override
                    public void onCancel(AlertDialog dialog) {
                        request.cancel();
                        dialog.dismiss();
                    }
                }).create().show();
    }

    /**
     * Views of the introduction page bound by ButterKnife to the inflated layout; filled by
     * bindCourseIntro and changed by the rating dialog.
     */
    public class CourseIntroHolder {
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_exercise_complete)
        public TextView tvExerciseComplete;
        @BindView(R.id.tv_exercise_total)
        public TextView tvExerciseTotal;
        @BindView(R.id.pb_exercise_complete)
        public ProgressBar pbExerciseComplete;
        @BindView(R.id.tv_video_learned)
        public TextView tvVideoLearned;
        @BindView(R.id.tv_video_total)
        public TextView tvVideoTotal;
        @BindView(R.id.pb_video_learn)
        public ProgressBar pbVideoLearn;
        @BindView(R.id.tv_learned_num)
        public TextView tvLearnedNum;
        @BindView(R.id.tv_teacher_name)
        public TextView tvTeacherName;
        @BindView(R.id.tv_video_num)
        public TextView tvVideoNum;
        @BindView(R.id.tv_exercise_num)
        public TextView tvExerciseNum;
        @BindView(R.id.itv_detail_share)
        public IconTextView itvDetailShare;
        @BindView(R.id.ll_student_rank_container)
        public LinearLayout llStudentRankContainer;
        @BindView(R.id.itv_to_rank)
        public IconTextView itvToRank;
        @BindView(R.id.tv_course_intro)
        public TextView tvCourseIntro;
        @BindView(R.id.ll_evaluate_result_container)
        public LinearLayout llEvaluateResultContainer;
        @BindView(R.id.tv_evaluate_num)
        public TextView tvEvaluateNum;
        @BindView(R.id.ll_evaluate_all_container)
        public LinearLayout llEvaluateAllContainer;
        @BindView(R.id.ll_evaluate_container)
        public LinearLayout llEvaluateContainer;
        @BindView(R.id.ll_user_evaluate_result_container)
        public LinearLayout llUserEvaluateResultContainer;
        @BindView(R.id.tv_user_evaluate_num)
        public TextView tvUserEvaluateNum;
        @BindView(R.id.ll_user_evaluate_result_all_container)
        public LinearLayout llUserEvaluateResultAllContainer;
        @BindView(R.id.ll_exercise_progress_container)
        public LinearLayout llExerciseProgressContainer;
        @BindView(R.id.ll_video_progress_container)
        public LinearLayout llVideoProgressContainer;

        public CourseIntroHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Views of the lesson-list page: the list with its optional exercise footer, the episode count
     * and update status, the share button and the download-all button.
     */
    public class VideoListHolder {
        @BindView(R.id.lv_video)
        public ListView lvVideo;
        @BindView(R.id.tv_video_share)
        public IconTextView tvVideoShare;
        @BindView(R.id.tv_ep)
        public TextView tvEp;
        @BindView(R.id.tv_update_status)
        public TextView tvUpdateStatus;
        @BindView(R.id.iv_download_all)
        public ImageView ivDownloadAll;

        public VideoListHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * While a video is playing, it matches the bitrate to the new network: Wi-Fi switches to the
     * automatic bitrate and mobile data to the smooth one. Each switch sets isBitRateChanged so
     * onPrepared does not jump back to the saved position. With no video playing, nothing changes.
     */
    public class NetworkChangeReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                // On newer systems a missing active network is checked again after one second on
                // handler, since the reply can lag the broadcast. That second check only switches
                // to the smooth bitrate on mobile data or shows the no-network toast.
                if (networkInfo != null) {
                    if (networkInfo.isConnected()) {
                        if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                            if (videoview != null && videoview.isPlaying()) {
                                isBitRateChanged = true;
                                videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                            }
                        } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                            if (videoview != null && videoview.isPlaying()) {
                                isBitRateChanged = true;
                                videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                            }
                        }
                    } else {
                        Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ConnectivityManager connectivityManager = (ConnectivityManager) VideoDetailActivity.this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                            if (networkInfo == null) {
                                Toast.makeText(VideoDetailActivity.this.context, "无网络连接", Toast.LENGTH_SHORT).show();
                            } else {
                                if (networkInfo.isConnected()) {
                                    if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                        if (videoview != null && videoview.isPlaying()) {
                                            isBitRateChanged = true;
                                            videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                                        }
                                    }
                                }
                            }
                        }
                    }, 1000);
                }
            } else {
                // Older systems query the Wi-Fi and mobile network info separately, and Wi-Fi wins
                // when both are connected.
                NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                if (wifiNetworkInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        isBitRateChanged = true;
                        videoview.changeBitRate(PolyvBitRate.ziDong.getNum());
                    }
                } else if (mobileNetworkInfo.isConnected()) {
                    if (videoview != null && videoview.isPlaying()) {
                        isBitRateChanged = true;
                        videoview.changeBitRate(PolyvBitRate.liuChang.getNum());
                    }
                } else {
                    Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
