/*
 * Builds a video player control overlay on top of the Polyv base controller: it inflates one
 * layout with portrait bars, landscape bars, a danmu (bullet comment) input layer and like and
 * share buttons, and wires every control to a PolyvVideoView given through setMediaPlayer. Showing
 * and hiding run through one Handler: show starts a once-per-second progress refresh and schedules
 * an auto-hide message, and hide cancels both. Callers should pass the player and then call
 * loadVideoInfo, because seeking, the total time text and the bitrate panel read the duration,
 * video info and bitrate cached there. Orientation changes go through updateLayout, which swaps
 * the portrait and landscape bar sets, and danmu sending, pausing and visibility are delegated to
 * an optional DanmuController.
 */
package com.valrira.physicalsc.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.view.IconTextView;
import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.IPolyvVideoView;
import com.easefun.polyvsdk.video.PolyvBaseMediaController;
import com.easefun.polyvsdk.video.PolyvVideoView;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

import danmu.DanmuController;

import app.util.DateTimeUtils;
import app.util.DensityUtils;
import app.util.ActivityUtil;
import app.util.KeyboardUtil;
import app.util.ScreenUtil;

public class MediaController extends PolyvBaseMediaController implements View.OnClickListener {
    /**
     * Milliseconds before the controller hides itself after a normal show or a play/pause tap.
     */
    private static final int DEFAULT_HIDE_DELAY = 3000;
    /**
     * Longer hide delay in milliseconds, re-armed on every user drag step so the bar stays up
     * while seeking.
     */
    private static final int SEEK_HIDE_DELAY = 5000;
    /**
     * Handler message codes: MSG_HIDE runs hide(), MSG_UPDATE_PROGRESS runs updateProgress(),
     * which posts the next one itself.
     */
    private static final int MSG_HIDE = 1;
    private static final int MSG_UPDATE_PROGRESS = 2;
    public static final String TAG = "MediaController";
    private TextView titleText;
    private String title;
    private ImageView backImage;
    private IconTextView smallWindowIcon;
    private ImageView backImageView;
    private ImageView playImage;
    private ImageView zoomImage;
    private RelativeLayout topLandLayout;
    private RelativeLayout bottomLandLayout;
    private SeekBar seekBar;
    private SeekBar seekBarLand;
    private TextView totalTimeText;
    private TextView currentTimeText;
    private RelativeLayout bottomLayout;
    private RelativeLayout topLayout;
    private TextView landTimeText;
    private TextView bitrateText;
    //分享
    private ImageView shareImage;
    private View rootView;
    private TextView speedText;
    private ImageView portraitImage;
    private ImageView danmuSwitchImage;//弹幕开关
    private ImageView danmuImage;//中间的弹幕按钮
    private RelativeLayout bottomDanmuLayout;//弹幕下边栏
    private ImageView danmuSetImage;//弹幕按钮
    private ImageView finishDanmuImage;//弹幕下边栏收回弹幕
    private EditText danmuEdit;
    private String danmuPosition;
    private int danmuColor;
    private String danmuFontSize;
    private RelativeLayout centerDanmuLayout;
    private Context context;
    private Activity activity;
    /**
     * True between show() and hide(); updateProgress stops its refresh loop once this is false.
     */
    private boolean showing;
    /**
     * Set only by toggleVisibility; when true, show makes the small-window icon visible, otherwise
     * show hides it.
     */
    private boolean controlsLocked = false;
    /**
     * Index into SPEEDS; the default 1 selects normal speed 1f.
     */
    private int speedIndex = 1;//速度索引
    /**
     * Playback rates offered by the speed panel, in the same order as its five options, so panel
     * option n calls setSpeed(n).
     */
    private static final float[] SPEEDS = {0.75f, 1f, 1.25f, 1.5f, 2f};
    private boolean bitrateSelectable = true;//码率选择是否可选择的？
    private boolean playing;//当前视频是否正在播放？
    /**
     * While true, updateProgress leaves the time texts and primary progress alone so the periodic
     * refresh does not overwrite the position the user is dragging to.
     */
    private boolean seeking;//是否正在拖动进度条
    private IconTextView playIcon2;
    private PolyvVideoView videoView;
    private boolean live = false;//当前视频是否为直播？
    private boolean danmuEnabled = true;//能否显示弹幕？
    private DanmuController danmuController;
    /**
     * Cached by loadVideoInfo; onStopTrackingTouch turns bar progress into a seek position from
     * this value, so it stays 0 and every seek goes to 0 until loadVideoInfo has run.
     */
    private long duration;//当前视频的时长（毫秒）
    /**
     * Formatted total length, appended after the slash in the landscape time text.
     */
    private String totalTime;//当前视频的总时间
    /**
     * Current bitrate number as reported by the player; the bitrate panel compares against it so
     * picking the active level does nothing but close the panel.
     */
    private int bitrate = 0;//当前的码率
    private AlertDialog bitrateDialog;
    private AlertDialog speedDialog;
    private TextView rollText;
    private TextView topText;
    private TextView bottomText;
    private ImageView yellowImage;
    private ImageView blueImage;
    private ImageView greenImage;
    private ImageView redImage;
    private ImageView whiteImage;
    private ImageView purpleImage;
    private TextView smallFontText;
    private TextView mediumFontText;
    private TextView largeFontText;
    private TextView sendText;
    private PolyvVideoVO videoInfo;
    private LinearLayout likedContainer;
    private ImageView likedImage;
    private TextView likedNumText;
    private boolean likeEnabled;
    /**
     * The keyboard's Send action posts the danmu and consumes the event; any other editor action
     * returns false so the default handling still runs.
     */
    private TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {

                sendDanmu();

                return true;
            }
            return false;
        }
    };
    /**
     * Shared by the portrait and landscape back buttons; it needs setonbackclickListener to have
     * been called first, since the callback is invoked without a null check.
     */
    private View.OnClickListener backClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            //返回按钮回调该方法
            onBackClickListener.onBackClick();
        }
    };
    private View.OnClickListener smallWindowClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (onSmallWindowListener != null) {
                onSmallWindowListener.onSmallWindow();
            }
        }
    };


    /**
     * The context is cast to Activity, so the view must be created with an Activity context or the
     * cast throws ClassCastException. Inflating with this as the root attaches the layout into the
     * controller, and bindViews must run before bindListeners because the latter uses the fields
     * it fills. The listener fields declared further down are already set here, because Java runs
     * field initializers before the constructor body.
     */
    public MediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        this.activity = (Activity) this.context;
        rootView = LayoutInflater.from(getContext()).inflate(R.layout.video_controller, this);
        bindViews();
        bindListeners();
    }

    private OnBackClickListener onBackClickListener;//回调：返回按钮

    private OnSmallWindowListener onSmallWindowListener;//小窗按钮

    private OnZoomListener onZoomListener;//视频的横屏与正常比例切换

    private OnShareListener onShareListener;//分享

    private OnBitRateListener onBitRateListener; //码率切换

    private OnHiddenListener onHiddenListener;//隐藏控制器

    private OnShownListener onShownListener;//显示控制器

    private OnLikeListener onLikeListener;//点赞

    /**
     * The controller is hidden first so the right-side speed panel is the only overlay shown.
     */
    private View.OnClickListener speedClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isShowing()) {
                hide();
            }
            showSpeedDialog();//弹出播放倍速窗口
        }
    };

    private View.OnTouchListener seekBarTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // 描述一些矩形的数据结构。
            Rect mBounds = new Rect();
            // 得到保护矩形边框。
            seekBar.getHitRect(mBounds);
            if (event.getX() >= mBounds.left && event.getX() <= mBounds.right
                    && event.getY() >= (mBounds.top - 25)
                    && event.getY() <= mBounds.bottom + 25) {
                float y = mBounds.top + mBounds.height() / 2;
                float x = event.getX() - mBounds.left;
                if (x < 0) {
                    x = 0;
                } else if (x > mBounds.width()) {
                    x = mBounds.width();
                }
                MotionEvent event2 = MotionEvent.obtain(event.getDownTime(),
                        event.getEventTime(), event.getAction(), x, y,
                        event.getMetaState());
                return seekBar.onTouchEvent(event2);
            }
            return false;
        }
    };

    private View.OnTouchListener seekBarLandTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            Rect mBounds = new Rect();
            seekBarLand.getHitRect(mBounds);
            if (event.getY() >= (mBounds.top - 25)
                    && event.getY() <= mBounds.bottom + 25) {
                float y = mBounds.top + mBounds.height() / 2;
                float x = event.getX() - mBounds.left;
                if (x < 0) {
                    x = 0;
                } else if (x > mBounds.width()) {
                    x = mBounds.width();
                }
                // 直接使用MotionEvent设下一个触摸事件。
                MotionEvent event2 = MotionEvent.obtain(event.getDownTime(),
                        event.getEventTime(), event.getAction(), x, y,
                        event.getMetaState());
                return seekBarLand.onTouchEvent(event2);
            }
            return false;
        }
    };


    /**
     * Hides the controller, then opens the bitrate panel built by showBitrateDialog.
     */
    private OnClickListener bitrateClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isShowing()) {
                hide();
            }
            showBitrateDialog();
        }
    };

    private OnClickListener shareClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isShowing()) {
                hide();
            }
            if (onShareListener != null) {
                onShareListener.onShare();
            }
        }
    };


    /**
     * After toggling playback, show restarts the 3-second auto-hide so the controller stays up
     * briefly after the tap.
     */
    private OnClickListener playClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            togglePlayback();
            show(DEFAULT_HIDE_DELAY);
        }
    };

    public MediaController(Context context) {
        this(context, null);
    }

    public MediaController(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 设置当前视频是否为直播
     *
     * @param live
     */
    public void setIsLive(boolean live) {
        this.live = live;
        if (live) {
            bitrateText.setVisibility(GONE);
            playImage.setVisibility(GONE);
            currentTimeText.setVisibility(GONE);
            landTimeText.setVisibility(GONE);
            seekBar.setVisibility(GONE);
            seekBarLand.setVisibility(GONE);
            totalTimeText.setVisibility(GONE);
            speedText.setVisibility(GONE);
        }
    }

    /**
     * Only the false case acts: it hides any danmu on screen, turns the switch off and hides both
     * danmu buttons. Passing true just stores the flag, which show and showLandscapeLayout check
     * before showing the center danmu button.
     */
    public void setCanShowDanmu(boolean canShowDanmu) {
        danmuEnabled = canShowDanmu;
        if (!danmuEnabled) {
            if (danmuController != null) {
                danmuController.hideDanmu();
            }
            danmuSwitchImage.setSelected(false);
            danmuSwitchImage.setVisibility(GONE);
            danmuImage.setVisibility(GONE);
        }
    }

    /**
     * 设置当前视频弹幕的控制
     *
     * @param d
     */
    public void setDanmuFragment(DanmuController d) {
        danmuController = d;
    }

    /**
     * 刷新进度、时间和播放按钮的状态
     */
    private void updateProgress() {
        // This early return ends the refresh loop: hide clears showing, so the next posted update
        // posts no successor.
        if (!showing || videoView == null) {
            return;
        }
        int position = videoView.getCurrentPosition();
        // Integer division by 1000 then multiplication drops the milliseconds.
        int duration = videoView.getDuration() / 1000 * 1000;
        if (videoView.isCompletedState() || position > duration) {
            position = duration;
        }
        int percent = videoView.getBufferPercentage();
        if (!seeking) {
            currentTimeText.setText(DateTimeUtils.formatSeconds(position / 1000));
            landTimeText.setText(DateTimeUtils.formatSeconds(position / 1000) + "/" + totalTime);
            // Guards the division while the player has no duration yet (0), leaving the bars
            // empty.
            if (duration > 0) {
                // The position is widened to long before multiplying by 1000 so long videos cannot
                // overflow int; 1000 matches the bar maximum set in bindListeners.
                int pos = (int) (1000L * position / duration);
                seekBar.setProgress(pos);
                seekBarLand.setProgress(pos);
            } else {
                seekBar.setProgress(0);
                seekBarLand.setProgress(0);
            }
        }
        seekBar.setSecondaryProgress(1000 * percent / 100);
        seekBarLand.setSecondaryProgress(1000 * percent / 100);

        // 设置暂停、播放按钮的状态
        if (videoView.isPlaying()) {
            playIcon2.setText(context.getString(R.string.click_to_pause_icon));
            playImage.setImageResource(R.drawable.icon_pause);
        } else {
            playIcon2.setText(context.getString(R.string.click_to_play_icon));
            playImage.setImageResource(R.drawable.icon_play);
        }
        // Delays to the next whole-second boundary of the position, e.g. position 62,300 gives 700
        // ms, so the seconds shown change close to when playback crosses them.
        messageHandler.sendMessageDelayed(messageHandler.obtainMessage(MSG_UPDATE_PROGRESS), 1000 - position % 1000);
    }

    /**
     * One listener serves both the portrait and landscape bars; drag steps only preview the time,
     * and the actual seek happens when the finger lifts.
     */
    private SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {
        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Programmatic setProgress calls from updateProgress arrive here with fromUser false
            // and must not start a seek preview.
            if (!fromUser) {
                return;
            }
            scheduleAutoHide(SEEK_HIDE_DELAY);
            seeking = true;
            // Maps the 0..1000 progress onto the live player duration and then to whole seconds,
            // e.g. 200,000 ms at progress 250 gives 50,000 ms, which is 50 s.
            long newposition = ((long) videoView.getDuration() * progress / 1000L);
            newposition = newposition / 1000;//精确到秒
            String time = DateTimeUtils.formatSeconds((int) newposition);
            if (currentTimeText != null) {
                currentTimeText.setText(time);
            }
            if (landTimeText != null) {
                landTimeText.setText(time + "/" + totalTime);
            }
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
            // The selected state marks the bar as being dragged; it is cleared again in
            // onStopTrackingTouch.
            if (!seekBar.isSelected()) {
                seekBar.setSelected(true);
            }
        }

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
            if (seekBar.isSelected()) {
                seekBar.setSelected(false);
            }
            if (videoView != null) {
                // Same 0..1000 mapping, but in milliseconds and from the cached duration: 200,000
                // ms at progress 250 seeks to 50,000 ms.
                long newposition = (duration * seekBar.getProgress() / 1000L);//单位是毫秒
                videoView.seekTo(newposition);
                // The danmu layer is told about the jump so it can line its comments up with the
                // new position.
                if (danmuController != null) {
                    danmuController.onSeek();
                }
                // Dragging after playback has ended restarts playback from the new position and
                // resumes the danmu with it.
                if (videoView.isCompletedState()) {//播放完了，拖动了进度条：
                    videoView.start();
                    if (danmuController != null) {
                        danmuController.resume();
                    }
                }
            }
            // Cleared last so the refresh loop resumes updating the texts only after the seek has
            // been issued.
            seeking = false;
        }
    };

    @Override
    public void setMediaPlayer(IPolyvVideoView player) {
        // The cast means only a PolyvVideoView may be passed; every other method reads the player
        // from this field.
        videoView = (PolyvVideoView) player;

    }

    @Override
    public void show() {
        show(DEFAULT_HIDE_DELAY);
    }

    /**
     * Intentionally empty: the controller positions itself from its own inflated layout, not from
     * an anchor.
     */
    @Override
    public void setAnchorView(View view) {

    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void hide() {
        //隐藏时的处理：
        if (showing) {
            // Closing the danmu input layer first also drops the keyboard if that layer was open.
            applyVisibility(GONE);
            messageHandler.removeMessages(MSG_HIDE);
            messageHandler.removeMessages(MSG_UPDATE_PROGRESS);
            // Since this branch runs only when showing is true, the negation always sets it to
            // false.
            showing = !showing;
            setVisibility(GONE);
            if (onHiddenListener != null) {
                onHiddenListener.onHidden();
            }
        }
    }

    /**
     * Shows the controller and (re)starts its timers. A timeout of 0 or less, as applyVisibility
     * passes with -1, leaves no auto-hide pending, so the controller stays until hide is called.
     * Calling it while already showing skips the visibility work but still refreshes progress and
     * re-arms the hide timer.
     */
    @Override
    public void show(int timeout) {
        if (danmuController == null) {//没有弹幕控制时，不显示弹幕按钮
            danmuImage.setVisibility(GONE);
            danmuSwitchImage.setVisibility(GONE);
        }
        if (!showing) {
            showing = true;
            // The landscape bars and center danmu button are only brought back on the first show,
            // and only in landscape with danmu allowed.
            if (!isPortraitMode() && danmuEnabled) {//横屏且允许弹幕时显示
                danmuImage.setVisibility(VISIBLE);
                topLandLayout.setVisibility(VISIBLE);
                bottomLandLayout.setVisibility(VISIBLE);
            }
            requestFocus();//让mediacontroller抢占焦点
            setVisibility(VISIBLE);
            if (!controlsLocked) {
                if (smallWindowIcon.getVisibility() == VISIBLE) {
                    smallWindowIcon.setVisibility(GONE);
                }
            } else {
                if (smallWindowIcon.getVisibility() == GONE) {
                    smallWindowIcon.setVisibility(VISIBLE);
                }
            }
            if (onShownListener != null) {
                onShownListener.onShown();
            }
        }

        // Dropping a pending update before sending a new one keeps a single refresh chain; without
        // it each show would start another once-per-second loop.
        messageHandler.removeMessages(MSG_UPDATE_PROGRESS);
        messageHandler.sendEmptyMessage(MSG_UPDATE_PROGRESS);
        scheduleAutoHide(timeout);
    }

    /**
     * Created when the controller is constructed, so the messages run on that thread's looper and
     * the view is updated from there.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_HIDE://隐藏
                    hide();
                    break;
                case MSG_UPDATE_PROGRESS://各种情况：seekbar动的，播放的，暂停的。
                    updateProgress();
                    break;
            }
        }
    };

    /**
     * Valid indexes are 0..4; anything else throws before any state changes. The label is the
     * float followed by X, e.g. index 2 shows "1.25X" and index 4 shows "2.0X". It needs
     * setMediaPlayer to have been called first.
     */
    public void setSpeed(int index) {
        if (index < 0 || index >= SPEEDS.length) {
            throw new IllegalArgumentException("请设置正确的倍率");
        }
        speedIndex = index;
        speedText.setText(SPEEDS[speedIndex] + "X");
        videoView.setSpeed(SPEEDS[index]);
    }

    /**
     * 刷新速度
     */
    public void refreshSpeed() {
        videoView.setSpeed(SPEEDS[speedIndex]);
    }

    /**
     * 隐藏控制器，再交由ActivityUtil处理当前Activity
     */
    public void hideAndRestore() {
        hide();
        ActivityUtil.restore(activity);
    }

    /**
     * 屏幕旋转的回调
     */
    public interface OnZoomListener {
        void toLandscape();

        void toPortrait();
    }

    public interface OnBackClickListener {
        void onBackClick();
    }

    /**
     * 小窗按钮点击时
     */
    public interface OnSmallWindowListener {
        void onSmallWindow();
    }


    public interface OnShareListener {
        void onShare();//弹出分享窗口
    }

    public interface OnBitRateListener {
        void onBitRateChanged();
    }

    public interface OnHiddenListener {
        void onHidden();
    }

    public interface OnShownListener {
        void onShown();
    }

    public interface OnLikeListener {
        void onLike();
    }

    /**
     * Reads the live resource configuration, so it reflects the orientation at the moment of the
     * call.
     */
    private boolean isPortraitMode() {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }


    /**
     * Start or pause is chosen from the player's current state; the icons and danmu are then
     * synced whether or not a player is set.
     */
    private void togglePlayback() {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();

            } else {
                videoView.start();


            }
        }
        updatePlayState();
    }

    /**
     * Reads isPlaying right after the start or pause call and moves the danmu, the playing flag
     * and both play icons to match, so comments stop while the video is paused.
     */
    private void updatePlayState() {
        if (playImage != null && videoView != null && playIcon2 != null) {
            if (videoView.isPlaying()) {
                if (danmuController != null) {
                    danmuController.resume();
                }
                playing = true;
                playIcon2.setText(context.getString(R.string.click_to_pause_icon));
                playImage.setImageResource(R.drawable.icon_pause);
            } else {
                if (danmuController != null) {
                    danmuController.pause();
                }
                playing = false;
                playIcon2.setText(context.getString(R.string.click_to_play_icon));
                playImage.setImageResource(R.drawable.icon_play);
            }
        }
    }

    /**
     * Always cancels the previous hide so only the newest timeout counts; a timeout of 0 or less
     * cancels without scheduling.
     */
    private void scheduleAutoHide(int timeout) {
        messageHandler.removeMessages(MSG_HIDE);
        if (timeout > 0) {
            messageHandler.sendMessageDelayed(messageHandler.obtainMessage(MSG_HIDE), timeout);
        }
    }

    /**
     * The style panel and the soft keyboard alternate: opening the panel hides the keyboard, and
     * closing it brings the keyboard back for typing.
     */
    private void toggleDanmuPanel() {
        if (bottomDanmuLayout.getVisibility() == VISIBLE) {
            bottomDanmuLayout.setVisibility(GONE);
            danmuSetImage.setSelected(false);
            KeyboardUtil.showKeyboard(danmuEdit, context);
        } else {
            bottomDanmuLayout.setVisibility(VISIBLE);
            danmuSetImage.setSelected(true);
            KeyboardUtil.hideKeyboard(danmuEdit, context);
        }
    }

    private void onLikeClicked() {
        if (onLikeListener != null) {
            onLikeListener.onLike();
        }
    }

    /**
     * Attaches click and seek listeners to the views bound by bindViews, so it must run after
     * that.
     */
    private void bindListeners() {

        backImage.setOnClickListener(backClickListener);
        smallWindowIcon.setOnClickListener(smallWindowClickListener);

        backImageView.setOnClickListener(backClickListener);
        playImage.setOnClickListener(playClickListener);
        zoomImage.setOnClickListener(zoomClickListener);//切换两种视频的比例的回调使用的就是这个监听器
        seekBarLand.setOnSeekBarChangeListener(seekBarChangeListener);
        // Removing the default padding lets the track use the bar's full width.
        seekBarLand.setPadding(0, 0, 0, 0);
        if (seekBar != null) {
            seekBar.setPadding(0, 0, 0, 0);
            seekBar.setOnSeekBarChangeListener(seekBarChangeListener);
            seekBar.setClickable(false);

            seekBar.setThumbOffset(1);
            if (seekBar.getVisibility() == VISIBLE) {
                seekBar.getViewTreeObserver().addOnPreDrawListener(new
                                                                                ViewTreeObserver.OnPreDrawListener() {
                                                                                    @Override
                                                                                    public boolean onPreDraw() {
                                                                                        ((ViewGroup.MarginLayoutParams) seekBarLand.getLayoutParams()).bottomMargin =
                                                                                                DensityUtils
                                                                                                        .dpToPx(context, 44) - seekBar.getHeight() / 2;

                                                                                        return true;
                                                                                    }
                                                                                });
            }
            // Bar progress runs from 0 to 1000, the scale updateProgress and the seek listener
            // use.
            seekBar.setMax(1000);
        }
        // Before each draw, the landscape bar's bottom margin becomes 44 dp minus half its own
        // height, which puts the bar's vertical center 44 dp above the bottom edge; e.g. where 44
        // dp is 132 px and the bar is 30 px tall, the margin is 117 px. The listener is only
        // registered if the landscape bottom bar is visible at bind time, and returning true lets
        // the draw continue.
        if (seekBarLand != null) {
            if (bottomLandLayout.getVisibility() == VISIBLE) {//横屏底栏是否显示？
                seekBarLand.getViewTreeObserver().addOnPreDrawListener(new
                                                                                    ViewTreeObserver.OnPreDrawListener() {
                                                                                        @Override
                                                                                        public boolean onPreDraw() {
                                                                                            ((ViewGroup.MarginLayoutParams) seekBarLand.getLayoutParams()).bottomMargin =
                                                                                                    DensityUtils
                                                                                                            .dpToPx(context, 44) - seekBarLand.getHeight() / 2;

                                                                                            return true;
                                                                                        }
                                                                                    });
            }
        }
        shareImage.setOnClickListener(shareClickListener);//设置分享点击的监听器
        playIcon2.setOnClickListener(playClickListener);//播放、暂停
        speedText.setOnClickListener(speedClickListener);
        bitrateText.setOnClickListener(bitrateClickListener);
    }

    /**
     * Uses the current orientation to choose which callback to request; it does nothing if
     * setOnBoardChangeListener was never called.
     */
    private View.OnClickListener zoomClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isPortraitMode()) {
                if (onZoomListener != null) {
                    onZoomListener.toLandscape();
                }
            } else {
                if (onZoomListener != null) {
                    onZoomListener.toPortrait();
                }
            }
        }
    };
    //portraitImage的回调：
    private View.OnClickListener portraitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (isPortraitMode()) {
                if (onZoomListener != null) {
                    onZoomListener.toLandscape();
                }
            } else {
                if (onZoomListener != null) {
                    onZoomListener.toPortrait();
                }
            }
        }
    };

    /**
     * 弹幕开关：
     */
    private View.OnClickListener danmuSwitchClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (danmuSwitchImage.isSelected()) {
                danmuSwitchImage.setSelected(false);
                if (danmuController != null)
                    danmuController.hideDanmu();
            } else {
                danmuSwitchImage.setSelected(true);
                if (danmuController != null)
                    danmuController.showDanmu();
            }
        }
    };

    /**
     * The value 0 passed below equals View.VISIBLE, which opens the danmu input layer.
     */
    private View.OnClickListener danmuClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            applyVisibility(0);
        }
    };

    /**
     * Opens (0 = View.VISIBLE) or closes the center danmu input layer. Opening turns danmu on,
     * shows the controller without auto-hide, and then hides the landscape bars. That order
     * matters, because show can make those bars visible on its first call, and hiding them
     * afterwards leaves only the input layer and keyboard on screen. In both cases the style panel
     * is collapsed and its button deselected.
     */
    private void applyVisibility(int visible) {
        if (visible == 0) {//显示：
            // 弹出弹幕输入框，开启弹幕
            if (!danmuSwitchImage.isSelected()) {
                danmuSwitchImage.setSelected(true);
                if (danmuController != null) {
                    danmuController.showDanmu();
                }
            }
            show(-1);//让mediacontroller显示
            danmuImage.setVisibility(GONE);//使中间的弹幕按钮消失
            topLandLayout.setVisibility(GONE);
            bottomLandLayout.setVisibility(GONE);
            danmuEdit.requestFocus();//让弹幕输入框获取焦点
            danmuEdit.setText("");//清空弹幕文字
            KeyboardUtil.showKeyboard(danmuEdit, context);//弹出键盘
        } else {
            // The keyboard is only dismissed when the layer was actually open, so an ordinary hide
            // with the layer closed leaves the keyboard alone.
            if (centerDanmuLayout.getVisibility() == VISIBLE) {
                // 关闭弹幕输入框时，隐藏键盘
                KeyboardUtil.hideKeyboard(danmuEdit, context);
            }
        }
        danmuSetImage.setSelected(false);
        bottomDanmuLayout.setVisibility(GONE);//底部栏最先隐藏
        centerDanmuLayout.setVisibility(visible);//设置整个center部分的可见性
    }

    /**
     * Selects exactly one of the three position options; any other string stores the value but
     * leaves all three unselected.
     */
    private void setDanmuPosition(String position) {
        danmuPosition = position;
        rollText.setSelected(false);
        topText.setSelected(false);
        bottomText.setSelected(false);
        switch (position) {
            case "roll":
                rollText.setSelected(true);
                break;
            case "top":
                topText.setSelected(true);
                break;
            case "bottom":
                bottomText.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * The cases are the signed int values of the ARGB constants passed from onClick, e.g.
     * 0xFFFFFFFF is -1 and 0xFF0000FF is -16776961; all six views are cleared first so exactly one
     * is selected.
     */
    private void setDanmuColor(int color) {
        danmuColor = color;
        blueImage.setSelected(false);
        greenImage.setSelected(false);
        purpleImage.setSelected(false);
        redImage.setSelected(false);
        whiteImage.setSelected(false);
        yellowImage.setSelected(false);
        switch (color) {
            case -16776961:
                blueImage.setSelected(true);
                break;
            case -16711936:
                greenImage.setSelected(true);
                break;
            case -1:
                whiteImage.setSelected(true);
                break;
            case -65536:
                redImage.setSelected(true);
                break;
            case -65281:
                purpleImage.setSelected(true);
                break;
            case -256:
                yellowImage.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Sizes are kept as strings and passed unchanged to the danmu controller; "16", "18" and "24"
     * match the small, medium and large options.
     */
    private void setDanmuFontSize(String size) {
        danmuFontSize = size;
        smallFontText.setSelected(false);
        mediumFontText.setSelected(false);
        largeFontText.setSelected(false);
        switch (size) {
            case "16":
                smallFontText.setSelected(true);
                break;
            case "18":
                mediumFontText.setSelected(true);
                break;
            case "24":
                largeFontText.setSelected(true);
                break;
            default:
                break;
        }
    }

    /**
     * Replaces every char that is a control character below a space, a surrogate half or
     * U+FFFE/U+FFFF with an asterisk before handing the text to the danmu controller. A newline
     * becomes "*", and an emoji written as a surrogate pair becomes "**", because String.replace
     * substitutes every occurrence of that char. The controller is hidden afterwards even when no
     * danmu controller is set.
     */
    private void sendDanmu() {
        if (danmuController != null) {
            String dmText = danmuEdit.getText().toString();
            for (int i = 0; i < dmText.length(); i++) {
                char codePoint = dmText.charAt(i);
                if ((codePoint < ' ' || codePoint > '\ud7ff') && (codePoint < '\ue000' || codePoint > '\ufffd')) {
                    dmText = dmText.replace(String.valueOf(codePoint), "*");
                }
            }
            danmuController.send(videoView, dmText, danmuPosition, danmuFontSize, danmuColor);
        }
        hide();
    }

    /**
     * A new dialog is built on each call and kept in the field so showPortraitLayout can dismiss
     * it on rotation.
     */
    private void showSpeedDialog() {
        speedDialog = new AlertDialog.Builder(context, R.style.base_dialog).create();
        Window window = speedDialog.getWindow();
        // The dialog is shown before its window content and attributes are changed. The height is
        // set to the screen height, dimming is turned off, and the gravity is right, so the
        // options appear as a panel at the right edge.
        speedDialog.show();
        window.setContentView(R.layout.video_speed_alertdialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ScreenUtil.getScreenHeight(context);
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        window.setGravity(Gravity.RIGHT);

        // The five options map in order to SPEEDS indexes 0..4, and each one closes the panel
        // after applying its speed.
        TextView speed_0_75TextView = (TextView) window.findViewById(R.id.tv_speed_0_75);
        TextView speed_1TextView = (TextView) window.findViewById(R.id.tv_speed_1_0);
        TextView speed_1_25TextView = (TextView) window.findViewById(R.id.tv_speed_1_25);
        TextView speed_1_5TextView = (TextView) window.findViewById(R.id.tv_speed_1_5);
        TextView speed_2TextView = (TextView) window.findViewById(R.id.tv_speed_2_0);

        speed_0_75TextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(0);
                speedDialog.dismiss();
            }
        });
        speed_1TextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(1);
                speedDialog.dismiss();
            }
        });
        speed_1_25TextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(2);
                speedDialog.dismiss();
            }
        });
        speed_1_5TextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(3);
                speedDialog.dismiss();
            }
        });
        speed_2TextView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setSpeed(4);
                speedDialog.dismiss();
            }
        });
    }

    public void setOnShownListener(OnShownListener onShownListener) {
        this.onShownListener = onShownListener;
    }

    public void setOnHiddenListener(OnHiddenListener onHiddenListener) {
        this.onHiddenListener = onHiddenListener;
    }

    /**
     * A null listener hides the share button, and any listener shows it, so the button only
     * appears when a tap has a handler.
     */
    public void setOnShareListener(OnShareListener onShareListener) {
        this.onShareListener = onShareListener;
        if (onShareListener == null) {
            shareImage.setVisibility(View.GONE);
        } else {
            shareImage.setVisibility(VISIBLE);
        }
    }

    /**
     * Required before the back buttons are tapped.
     */
    public void setonbackclickListener(OnBackClickListener backListener) {
        this.onBackClickListener = backListener;
    }

    public void setOnSmallWindowListener(OnSmallWindowListener smallwindowListener) {
        this.onSmallWindowListener = smallwindowListener;
    }


    /**
     * Receives the zoom and portrait button requests.
     */
    public void setOnBoardChangeListener(OnZoomListener onZoomListener) {
        this.onZoomListener = onZoomListener;
    }

    public void setOnBitRateChangeListener(OnBitRateListener onBitRateListener) {
        this.onBitRateListener = onBitRateListener;
    }

    public void setOnLikeClickListener(OnLikeListener onLikeListener) {
        this.onLikeListener = onLikeListener;
    }

    /**
     * Which level options appear depends on what is cached. With video info, a level count of 1 to
     * 3 reveals smooth, then high and then ultra cumulatively, e.g. 2 shows smooth and high.
     * Without it, only the option for the current bitrate is revealed. Views not named in a branch
     * keep the visibility set by the dialog layout.
     */
    private void showBitrateDialog() {
        bitrateDialog = new AlertDialog.Builder(context,
                R.style.base_dialog).create();
        Window window = bitrateDialog.getWindow();
        bitrateDialog.show();
        window.setContentView(R.layout.bitrate_alertdialog);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.height = ScreenUtil.getScreenHeight(context);
        lp.dimAmount = 0f;
        window.setAttributes(lp);
        window.setGravity(Gravity.RIGHT);
        TextView autoText = (TextView) window.findViewById(R.id.tv_auto);
        TextView smoothText = (TextView) window.findViewById(R.id.tv_smooth);
        TextView hightText = (TextView) window.findViewById(R.id.tv_hd);
        TextView uhightText = (TextView) window.findViewById(R.id.tv_uc);
        if (videoInfo != null) {
            int dfNum = videoInfo.getDfNum();
            switch (dfNum) {
                case 1:
                    smoothText.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    hightText.setVisibility(View.VISIBLE);
                    smoothText.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    uhightText.setVisibility(View.VISIBLE);
                    hightText.setVisibility(View.VISIBLE);
                    smoothText.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            switch (bitrate) {
                case 3:
                    uhightText.setVisibility(VISIBLE);
                    break;
                case 2:
                    hightText.setVisibility(VISIBLE);
                    break;
                case 1:
                    smoothText.setVisibility(VISIBLE);
                    break;
                case 0:
                    autoText.setVisibility(VISIBLE);
                    break;
                default:
                    break;
            }
        }
        // Each level handler follows the same order: notify the listener, ask the player to
        // switch, then record the new level. The panel is dismissed in every case.
        autoText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitrate != PolyvBitRate.ziDong.getNum()) {
                    if (onBitRateListener != null) {
                        onBitRateListener.onBitRateChanged();
                    }
                    videoView.changeBitRate(PolyvBitRate.ziDong.getNum());
                    bitrate = PolyvBitRate.ziDong.getNum();
                }
                bitrateDialog.dismiss();
            }
        });
        smoothText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitrate != PolyvBitRate.liuChang.getNum()) {
                    if (onBitRateListener != null) {
                        onBitRateListener.onBitRateChanged();
                    }
                    videoView.changeBitRate(PolyvBitRate.liuChang.getNum());
                    bitrate = PolyvBitRate.liuChang.getNum();
                }
                bitrateDialog.dismiss();
            }
        });
        hightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitrate != PolyvBitRate.gaoQing.getNum()) {//当前码率和要切换的码率不相等
                    if (onBitRateListener != null) {
                        onBitRateListener.onBitRateChanged();
                    }
                    videoView.changeBitRate(PolyvBitRate.gaoQing.getNum());
                    bitrate = PolyvBitRate.gaoQing.getNum();
                }
                bitrateDialog.dismiss();
            }
        });

        uhightText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitrate != PolyvBitRate.chaoQing.getNum()) {
                    if (onBitRateListener != null) {
                        onBitRateListener.onBitRateChanged();
                    }
                    videoView.changeBitRate(PolyvBitRate.chaoQing.getNum());
                    bitrate = PolyvBitRate.chaoQing.getNum();
                }
                bitrateDialog.dismiss();
            }
        });
    }

    /**
     * Enabling or disabling the bitrate text decides whether taps on it open the bitrate panel.
     */
    public void setCanSelectBitrate(boolean canSelectBitrate) {
        bitrateSelectable = canSelectBitrate;
        if (bitrateSelectable) {
            bitrateText.setEnabled(true);
        } else {
            bitrateText.setEnabled(false);
        }
    }

    /**
     * Called from the constructor; it fills every view field and sets the danmu defaults. The
     * selected views (switch on, white, roll, medium) match the stored defaults: color -1, which
     * is 0xFFFFFFFF, position "roll" and size "18". The style, send, edit and like views all route
     * their clicks to onClick below.
     */
    public void bindViews() {
        titleText = (TextView) findViewById(R.id.tv_title);
        backImage = (ImageView) findViewById(R.id.image_back);
        smallWindowIcon = (IconTextView) findViewById(R.id.itv_small_window);
        backImageView = (ImageView) findViewById(R.id.image_back_land);
        playImage = (ImageView) findViewById(R.id.icon_play);

        zoomImage = (ImageView) findViewById(R.id.icon_zoom);
        topLandLayout = (RelativeLayout) findViewById(R.id.layout_top_land);
        bottomLandLayout = (RelativeLayout) findViewById(R.id.Layout_bot_land);
        seekBar = (SeekBar) findViewById(R.id.media_seekBar);
        seekBarLand = (SeekBar) findViewById(R.id.media_seekBar_land);
        totalTimeText = (TextView) findViewById(R.id.tv_timetotal);
        currentTimeText = (TextView) findViewById(R.id.tv_timecurrent);
        bottomLayout = (RelativeLayout) findViewById(R.id.Layout_bot);
        topLayout = (RelativeLayout) findViewById(R.id.layout_top);
        playIcon2 = (IconTextView) findViewById(R.id.icon_to_play);
        landTimeText = (TextView) findViewById(R.id.tv_time_Land);
        bitrateText = (TextView) findViewById(R.id.tv_select_bitrate);

        shareImage = (ImageView) findViewById(R.id.iv_share);
        speedText = (TextView) findViewById(R.id.tv_speed);
        portraitImage = (ImageView) findViewById(R.id.iv_change_to_portrait);
        portraitImage.setOnClickListener(portraitClickListener);
        danmuSwitchImage = (ImageView) findViewById(R.id.iv_dmswitch);
        danmuSwitchImage.setOnClickListener(danmuSwitchClickListener);

        danmuImage = (ImageView) findViewById(R.id.iv_danmu);//中间的弹幕按钮
        danmuImage.setOnClickListener(danmuClickListener);

        centerDanmuLayout = (RelativeLayout) findViewById(R.id.rl_center_danmu);

        bottomDanmuLayout = (RelativeLayout) findViewById(R.id.rl_dmbot);
        danmuSetImage = (ImageView) findViewById(R.id.iv_dmset);
        finishDanmuImage = (ImageView) findViewById(R.id.iv_finish_danmu);
        danmuEdit = (EditText) findViewById(R.id.et_dmedit);
        whiteImage = (ImageView) findViewById(R.id.iv_dmwhite);
        blueImage = (ImageView) findViewById(R.id.iv_dmblue);
        greenImage = (ImageView) findViewById(R.id.iv_dmgreen);
        purpleImage = (ImageView) findViewById(R.id.iv_dmpurple);
        redImage = (ImageView) findViewById(R.id.iv_dmred);
        yellowImage = (ImageView) findViewById(R.id.iv_dmyellow);
        rollText = (TextView) findViewById(R.id.tv_dmroll);
        topText = (TextView) findViewById(R.id.tv_dmtop);
        bottomText = (TextView) findViewById(R.id.tv_dmbottom);
        smallFontText = (TextView) findViewById(R.id.tv_dmfonts);
        mediumFontText = (TextView) findViewById(R.id.tv_dmfontm);
        largeFontText = (TextView) findViewById(R.id.tv_dmfontl);
        sendText = (TextView) findViewById(R.id.tv_dmsend);

        danmuSetImage.setOnClickListener(this);
        finishDanmuImage.setOnClickListener(this);
        whiteImage.setOnClickListener(this);
        // Danmu start switched on, so the first tap on the switch turns them off.
        danmuSwitchImage.setSelected(true);
        whiteImage.setSelected(true);
        rollText.setSelected(true);
        mediumFontText.setSelected(true);
        danmuColor = -1;
        danmuPosition = "roll";
        danmuFontSize = "18";
        yellowImage.setOnClickListener(this);
        redImage.setOnClickListener(this);
        purpleImage.setOnClickListener(this);
        greenImage.setOnClickListener(this);
        blueImage.setOnClickListener(this);
        rollText.setOnClickListener(this);
        topText.setOnClickListener(this);
        bottomText.setOnClickListener(this);
        smallFontText.setOnClickListener(this);
        mediumFontText.setOnClickListener(this);
        largeFontText.setOnClickListener(this);
        danmuEdit.setOnClickListener(this);
        danmuEdit.setOnEditorActionListener(editorActionListener);
        sendText.setOnClickListener(this);

        likedContainer = (LinearLayout) findViewById(R.id.ll_liked_container);
        likedContainer.setOnClickListener(this);
        likedImage = (ImageView) findViewById(R.id.iv_liked);
        likedNumText = (TextView) findViewById(R.id.tv_liked_num);
    }

    /**
     * A single dispatcher for the danmu style, send and like views, keyed by view id; ids not
     * listed here do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_dmset://弹幕中心层下边那个小的弹幕按钮
                toggleDanmuPanel();
                break;
            case R.id.iv_dmwhite:
                setDanmuColor(0xFFFFFFFF);
                break;
            case R.id.iv_dmyellow:
                setDanmuColor(0xFFFFFF00);
                break;
            case R.id.iv_dmred:
                setDanmuColor(0xFFFF0000);
                break;
            case R.id.iv_dmpurple:
                setDanmuColor(0xFFFF00FF);
                break;
            case R.id.iv_dmgreen:
                setDanmuColor(0xFF00FF00);
                break;
            case R.id.iv_dmblue:
                setDanmuColor(0xFF0000FF);
                break;
            case R.id.tv_dmroll:
                setDanmuPosition("roll");
                break;
            case R.id.tv_dmtop:
                setDanmuPosition("top");
                break;
            case R.id.tv_dmbottom:
                setDanmuPosition("bottom");
                break;
            case R.id.tv_dmfonts:
                setDanmuFontSize("16");
                break;
            case R.id.tv_dmfontm:
                setDanmuFontSize("18");
                break;
            case R.id.tv_dmfontl:
                setDanmuFontSize("24");
                break;
            case R.id.tv_dmsend://发送弹幕
                sendDanmu();
                break;
            // Tapping the text field collapses the style panel so it does not sit under the
            // keyboard.
            case R.id.et_dmedit:
                bottomDanmuLayout.setVisibility(View.GONE);
                danmuSetImage.setSelected(false);
                break;
            // Hiding the controller also closes the input layer and keyboard through
            // applyVisibility.
            case R.id.iv_finish_danmu://弹幕下边栏收回弹幕
                hide();
                break;
            case R.id.ll_liked_container:
                onLikeClicked();
                break;
        }
    }

    /**
     * When liking is not allowed, the like container is hidden. When it is allowed, only the icon
     * and count are set, and showLandscapeLayout makes the container visible, since portrait
     * always hides it.
     */
    public void setLikeState(boolean canLike, boolean isLiked, String likeNum) {
        likeEnabled = canLike;
        if (canLike) {
            if (isLiked) {
                likedImage.setImageResource(R.drawable.video_like_after_icon);
            } else {
                likedImage.setImageResource(R.drawable.video_like_before_icon);
            }
            likedNumText.setText(likeNum);
        } else {
            likedContainer.setVisibility(View.GONE);
        }
    }

    /**
     * Has no effect unless setLikeState enabled liking, and always switches to the liked icon.
     */
    public void setVideoLikedNum(String likeNum) {
        if (likeEnabled) {
            likedImage.setImageResource(R.drawable.video_like_after_icon);
            likedNumText.setText(likeNum);
        }
    }

    /**
     * 切换为竖屏布局
     */
    public void showPortraitLayout(String title) {
        this.title = title;
        if (titleText != null) {
            titleText.setText(title);
        }
        if (zoomImage != null) {
            zoomImage.setVisibility(VISIBLE);
        }
        if (playImage != null) {
            playImage.setVisibility(VISIBLE);
        }
        if (speedDialog != null && speedDialog.isShowing()) {
            speedDialog.dismiss();
        }
        if (bitrateDialog != null && bitrateDialog.isShowing()) {
            bitrateDialog.dismiss();
        }
        if (topLayout != null) {
            topLayout.setVisibility(VISIBLE);
        }

        if (bottomLayout != null) {
            bottomLayout.setVisibility(VISIBLE);
        }
        if (topLandLayout != null) {
            topLandLayout.setVisibility(GONE);
        }
        if (bottomLandLayout != null) {
            bottomLandLayout.setVisibility(GONE);
        }
        if (danmuImage != null) {
            danmuImage.setVisibility(GONE);
        }
        if (likedContainer != null) {
            likedContainer.setVisibility(GONE);
        }
    }

    /**
     * 屏幕方向改变后，按当前方向切换为横屏或竖屏布局，标题不变
     */
    public void updateLayout() {
        if (isPortraitMode()) {
            showPortraitLayout(title);
        } else {
            showLandscapeLayout(title);
        }
    }

    /**
     * Caches the video info, duration, formatted total time and bitrate that seeking, the time
     * texts and the bitrate panel read later; e.g. 125,678 ms is formatted as 125 seconds. It does
     * nothing until setMediaPlayer has provided a player.
     */
    public void loadVideoInfo() {
        if (videoView != null) {
            videoInfo = videoView.getVideo();
            duration = videoView.getDuration();
            totalTime = DateTimeUtils.formatSeconds((int) (duration / 1000)); //单位是毫秒
            if (totalTimeText != null) {
                totalTimeText.setText(totalTime);
            }
            if (landTimeText != null) {
                landTimeText.setText("00:00" + "/" + totalTime);
            }
            bitrate = videoView.getBitRate();
            bitrateText.setText(PolyvBitRate.getBitRateName(bitrate));//设置码率的文字
        }
    }

    /**
     * The mirror of showPortraitLayout: the landscape bars replace the portrait ones, and the
     * danmu and like buttons appear only when their flags allow them.
     */
    public void showLandscapeLayout(String title) {
        this.title = title;
        if (titleText != null) {
            titleText.setText(title);
        }
        if (zoomImage != null) {
            zoomImage.setVisibility(GONE);
        }
        if (playImage != null) {
            playImage.setVisibility(GONE);
        }
        if (topLayout != null) {
            topLayout.setVisibility(GONE);
        }
        if (bottomLayout != null) {
            bottomLayout.setVisibility(GONE);
        }
        if (topLandLayout != null) {
            topLandLayout.setVisibility(VISIBLE);
        }
        if (bottomLandLayout != null) {
            bottomLandLayout.setVisibility(VISIBLE);
        }

        if (danmuImage != null && danmuEnabled) {
            danmuImage.setVisibility(VISIBLE);
        }
        if (likedContainer != null && likeEnabled) {
            likedContainer.setVisibility(VISIBLE);
        }
    }

    public void setZoomVisible(boolean visible) {
        if (visible) {
            zoomImage.setVisibility(GONE);
        } else {
            zoomImage.setVisibility(VISIBLE);
        }
    }


    /**
     * Stores forceHide for the small-window icon rule in show, then flips visibility; show here
     * uses the default 3-second auto-hide.
     */
    public void toggleVisibility(boolean forceHide) {
        controlsLocked = forceHide;
        if (isShowing()) {
            hide();
        } else {
            show();
        }
    }

}
