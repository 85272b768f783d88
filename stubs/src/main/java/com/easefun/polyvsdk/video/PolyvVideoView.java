// Plain stand-in for the Polyv SDK's video view (not the real SDK). It renders nothing and
// plays no media: it takes the vid, and its state and listeners move only as the app's calls
// drive it. setVid takes the vid's metadata (PolyvVideoVO.load: its length comes from the video
// service), then prepares on the main thread (buffering indicator hidden, onPrepared, then
// onPlay when preload is on) and starts playing; a vid the service does not know stays
// unprepared. The position moves only by seekTo, once prepared; a seek to the end completes:
// onCompletion fires on the main thread once the seek has returned, as a player reaching the end.
// changeBitRate prepares the video again at the new bitrate, from the same position. With the
// gesture detector on, touches fire the gesture listeners (a tap is a click, a horizontal drag
// a swipe, a vertical drag on the left / right half is left / right up or down).
package com.easefun.polyvsdk.video;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.easefun.polyvsdk.PolyvBitRate;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureClickListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureLeftUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightDownListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureRightUpListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeLeftListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnGestureSwipeRightListener;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreloadPlayListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvVideoView extends PolyvVideoViewListenerEvent implements IPolyvVideoView {
    private static final int GESTURE_NONE = 0;
    private static final int GESTURE_SWIPE_LEFT = 1;
    private static final int GESTURE_SWIPE_RIGHT = 2;
    private static final int GESTURE_LEFT_UP = 3;
    private static final int GESTURE_LEFT_DOWN = 4;
    private static final int GESTURE_RIGHT_UP = 5;
    private static final int GESTURE_RIGHT_DOWN = 6;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private String vid;
    private PolyvVideoVO video;
    private int bitRate;
    private boolean localPlay;
    private boolean prepared;
    private boolean playing;
    private boolean completed;
    private int position;
    private float speed = 1f;
    private boolean openPreload;
    private boolean autoContinue;
    private boolean needGestureDetector;
    private View bufferingIndicator;
    private PolyvBaseMediaController mediaController;

    private IPolyvOnPreloadPlayListener onPreloadPlayListener;
    private IPolyvOnGestureClickListener onGestureClickListener;
    private IPolyvOnGestureLeftUpListener onGestureLeftUpListener;
    private IPolyvOnGestureLeftDownListener onGestureLeftDownListener;
    private IPolyvOnGestureRightUpListener onGestureRightUpListener;
    private IPolyvOnGestureRightDownListener onGestureRightDownListener;
    private IPolyvOnGestureSwipeLeftListener onGestureSwipeLeftListener;
    private IPolyvOnGestureSwipeRightListener onGestureSwipeRightListener;

    private float downX;
    private float downY;
    private int gesture = GESTURE_NONE;

    private final Runnable prepare = new Runnable() {
        @Override
        public void run() {
            prepared = true;
            playing = true;
            if (bufferingIndicator != null) {
                bufferingIndicator.setVisibility(GONE);
            }
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared();
            }
            if (openPreload && onPreloadPlayListener != null) {
                onPreloadPlayListener.onPlay();
            }
        }
    };

    private final Runnable complete = new Runnable() {
        @Override
        public void run() {
            if (prepared && position >= duration() && !completed) {
                playing = false;
                completed = true;
                if (onCompletionListener != null) {
                    onCompletionListener.onCompletion();
                }
            }
        }
    };

    public PolyvVideoView(Context context) {
        this(context, null);
    }

    public PolyvVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVid(String vid) {
        open(vid, PolyvBitRate.ziDong.getNum(), false);
    }

    public void setVid(String vid, int bitRate) {
        open(vid, bitRate, false);
    }

    /** mustFromLocal true plays the downloaded copy: isLocalPlay() then answers true. */
    public void setVid(String vid, boolean mustFromLocal) {
        open(vid, bitRate, mustFromLocal);
    }

    private void open(String vid, int bitRate, boolean local) {
        handler.removeCallbacks(prepare);
        handler.removeCallbacks(complete);
        this.vid = vid;
        this.video = PolyvVideoVO.load(vid);
        this.bitRate = bitRate;
        this.localPlay = local;
        prepared = false;
        playing = false;
        completed = false;
        position = 0;
        if (bufferingIndicator != null) {
            bufferingIndicator.setVisibility(VISIBLE);
        }
        if (video != null) {
            handler.post(prepare);
        }
    }

    /** Prepares the video again at the new bitrate; it goes on from the same position. */
    public void changeBitRate(int bitRate) {
        int at = position;
        open(vid, bitRate, localPlay);
        position = at;
    }

    /** The video's own length, in milliseconds. */
    private int duration() {
        return Integer.parseInt(video.getDuration()) * 1000;
    }

    public int getBitRate() {
        return bitRate;
    }

    public PolyvVideoVO getVideo() {
        return video;
    }

    public boolean isLocalPlay() {
        return localPlay;
    }

    @Override
    public void start() {
        if (!prepared) {
            return;
        }
        if (completed && position >= duration()) {
            position = 0;
        }
        completed = false;
        playing = true;
    }

    @Override
    public void pause() {
        playing = false;
    }

    public void stopPlayback() {
        handler.removeCallbacks(prepare);
        handler.removeCallbacks(complete);
        prepared = false;
        playing = false;
        completed = false;
        position = 0;
    }

    public void release(boolean isRemoveView) {
        stopPlayback();
    }

    @Override
    public boolean isPlaying() {
        return playing;
    }

    public boolean isPauseState() {
        return prepared && !playing && !completed;
    }

    public boolean isCompletedState() {
        return completed;
    }

    @Override
    public void seekTo(int position) {
        seekTo((long) position);
    }

    /** A seek to the end (or past it) of a prepared video completes it, once the seek has returned. */
    public void seekTo(long position) {
        if (!prepared) {
            return;
        }
        this.position = (int) Math.max(0, Math.min(position, duration()));
        if (this.position >= duration() && !completed) {
            handler.post(complete);
        }
    }

    @Override
    public int getCurrentPosition() {
        return position;
    }

    @Override
    public int getDuration() {
        return prepared ? duration() : 0;
    }

    public int getBufferPercentage() {
        return prepared ? 100 : 0;
    }

    public void setSpeed(float speed) {
        this.speed = speed;
    }

    /** The window's brightness, 0-100; 50 while the window follows the system setting. */
    public int getBrightness(Activity activity) {
        float brightness = activity.getWindow().getAttributes().screenBrightness;
        return brightness < 0 ? 50 : (int) (brightness * 100);
    }

    public void setBrightness(Activity activity, int brightness) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.screenBrightness = brightness / 100f;
        activity.getWindow().setAttributes(params);
    }

    /** The music stream volume, 0-100. */
    public int getVolume() {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return max == 0 ? 0 : audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) * 100 / max;
    }

    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume * max / 100, 0);
    }

    public void setAutoContinue(boolean autoContinue) {
        this.autoContinue = autoContinue;
    }

    public void setOpenPreload(boolean openPreload, int preloadSeconds) {
        this.openPreload = openPreload;
    }

    public void setNeedGestureDetector(boolean needGestureDetector) {
        this.needGestureDetector = needGestureDetector;
    }

    public void setMediaController(PolyvBaseMediaController mediaController) {
        this.mediaController = mediaController;
        mediaController.setMediaPlayer(this);
        mediaController.setAnchorView(this);
    }

    public void setMediaBufferingIndicator(View bufferingIndicator) {
        this.bufferingIndicator = bufferingIndicator;
    }

    public void setOnPreloadPlayListener(IPolyvOnPreloadPlayListener listener) {
        this.onPreloadPlayListener = listener;
    }

    public void setOnGestureClickListener(IPolyvOnGestureClickListener listener) {
        this.onGestureClickListener = listener;
    }

    public void setOnGestureLeftUpListener(IPolyvOnGestureLeftUpListener listener) {
        this.onGestureLeftUpListener = listener;
    }

    public void setOnGestureLeftDownListener(IPolyvOnGestureLeftDownListener listener) {
        this.onGestureLeftDownListener = listener;
    }

    public void setOnGestureRightUpListener(IPolyvOnGestureRightUpListener listener) {
        this.onGestureRightUpListener = listener;
    }

    public void setOnGestureRightDownListener(IPolyvOnGestureRightDownListener listener) {
        this.onGestureRightDownListener = listener;
    }

    public void setOnGestureSwipeLeftListener(IPolyvOnGestureSwipeLeftListener listener) {
        this.onGestureSwipeLeftListener = listener;
    }

    public void setOnGestureSwipeRightListener(IPolyvOnGestureSwipeRightListener listener) {
        this.onGestureSwipeRightListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needGestureDetector) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downY = event.getY();
                gesture = GESTURE_NONE;
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getX() - downX;
                float dy = event.getY() - downY;
                boolean begin = gesture == GESTURE_NONE;
                if (begin) {
                    if (Math.max(Math.abs(dx), Math.abs(dy)) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        return true;
                    }
                    boolean left = downX < getWidth() / 2f;
                    if (Math.abs(dx) > Math.abs(dy)) {
                        gesture = dx < 0 ? GESTURE_SWIPE_LEFT : GESTURE_SWIPE_RIGHT;
                    } else if (left) {
                        gesture = dy < 0 ? GESTURE_LEFT_UP : GESTURE_LEFT_DOWN;
                    } else {
                        gesture = dy < 0 ? GESTURE_RIGHT_UP : GESTURE_RIGHT_DOWN;
                    }
                }
                fireGesture(gesture, begin, false);
                return true;
            case MotionEvent.ACTION_UP:
                if (gesture == GESTURE_NONE) {
                    if (onGestureClickListener != null) {
                        onGestureClickListener.callback(true, true);
                    }
                } else {
                    fireGesture(gesture, false, true);
                }
                gesture = GESTURE_NONE;
                return true;
            case MotionEvent.ACTION_CANCEL:
                gesture = GESTURE_NONE;
                return true;
            default:
                return true;
        }
    }

    private void fireGesture(int gesture, boolean begin, boolean end) {
        switch (gesture) {
            case GESTURE_SWIPE_LEFT:
                if (onGestureSwipeLeftListener != null) onGestureSwipeLeftListener.callback(begin, end);
                break;
            case GESTURE_SWIPE_RIGHT:
                if (onGestureSwipeRightListener != null) onGestureSwipeRightListener.callback(begin, end);
                break;
            case GESTURE_LEFT_UP:
                if (onGestureLeftUpListener != null) onGestureLeftUpListener.callback(begin, end);
                break;
            case GESTURE_LEFT_DOWN:
                if (onGestureLeftDownListener != null) onGestureLeftDownListener.callback(begin, end);
                break;
            case GESTURE_RIGHT_UP:
                if (onGestureRightUpListener != null) onGestureRightUpListener.callback(begin, end);
                break;
            case GESTURE_RIGHT_DOWN:
                if (onGestureRightDownListener != null) onGestureRightDownListener.callback(begin, end);
                break;
            default:
                break;
        }
    }
}
