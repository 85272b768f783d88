/*
 * Shows a video in a small overlay window that stays above other apps, can be dragged, and hands
 * playback over to VideoFullActivity. onCreate inflates the layout, wires the player listeners,
 * adds the window and installs the drag and tap handler. onStartCommand then supplies the id,
 * start position and share flag that those listeners read later. A tap, the end of the video or
 * the close button stops the service, and onDestroy releases the player and removes the window.
 */
package com.valrira.physicalsc.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.VideoFullActivity;
import com.valrira.physicalsc.application.MyApplication;
import com.easefun.polyvsdk.ijk.IjkVideoView;
import com.easefun.polyvsdk.video.listener.IPolyvOnCompletionListener2;
import com.easefun.polyvsdk.video.listener.IPolyvOnPreparedListener2;

import android.support.annotation.Nullable;

import app.util.DensityUtils;
import app.util.ScreenUtil;

/**
 * 悬浮播放视频功能的Service
 */

public class SmallVideoService extends Service {
    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;
    public View floatView;
    public IjkVideoView videoView;
    public LinearLayout progressLayout;//视频缓冲布局
    public ImageView closeButton;
    /**
     * Where the finger first touched inside the window, used while dragging so the window keeps
     * that grab point under the finger.
     */
    public float offsetX;
    public float offsetY;
    /**
     * Screen position at ACTION_DOWN, with the status bar height taken off the y value; ACTION_UP
     * compares it with touchX/touchY to tell a tap from a drag.
     */
    public float downRawX;
    public float downRawY;
    public float touchX;
    public float touchY;
    /**
     * Playback position read from the start intent; the prepared listener seeks to it.
     */
    public int videoPosition;
    public boolean canShare;
    /**
     * Filled from the "pl_id" extra and passed to setVid, then sent back to VideoFullActivity
     * under the same key.
     */
    public String playlistId ="";

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Only started with startService, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Inflated with no parent because the view becomes the root of its own window through
        // WindowManager.addView below.
        floatView = LayoutInflater.from(MyApplication.getInstance()).inflate(R.layout.small_video_layout, null);
        videoView = (IjkVideoView) floatView.findViewById(R.id.videoview);
        progressLayout = (LinearLayout) floatView.findViewById(R.id.layout_progress);
        closeButton = (ImageView) floatView.findViewById(R.id.iv_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                stopSelf();
            }
        });
        // The player shows and hides the buffering layout itself while it loads data.
        videoView.setMediaBufferingIndicator(progressLayout);
        videoView.setVideoLayout(0);

        videoView.setOnPreparedListener(new IPolyvOnPreparedListener2() {
            @Override
            public void onPrepared() {
                // Reads videoPosition when preparation finishes, so onStartCommand must set it
                // before setVid starts loading.
                videoView.seekTo(videoPosition);
            }
        });

        videoView.setOnCompletionListener(new IPolyvOnCompletionListener2() {
            @Override
            public void onCompletion() {
                // At the end of the video, playback moves to the full-screen activity with
                // isComplete true and the current position.
                Intent intent = new Intent(SmallVideoService.this, VideoFullActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("pl_id", playlistId);
                bundle.putInt("video_position", videoView.getCurrentPosition());
                bundle.putBoolean("canShare", canShare);
                bundle.putBoolean("isComplete", true);
                intent.putExtras(bundle);
                // Needed because a Service has no activity task to start the activity in.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Stopping the service runs onDestroy, which releases the player and takes the
                // overlay off the screen.
                stopSelf();
            }
        });

        windowManager = (WindowManager) MyApplication.getInstance().getSystemService(Context.WINDOW_SERVICE);
        layoutParams = new WindowManager.LayoutParams();
        //设置类型，即出现在所有应用程序之上
        layoutParams.type = android.os.Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        //设置标签，并且为不能获取焦点
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        //设置窗口位于左上角
        layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        //计算窗口的宽和高
        int screenWidth = ScreenUtil.getScreenWidth(this);
        // Half the screen width at a 16:9 ratio; for a 1080 px wide screen the width is 540 and
        // the height is ceil(540 / 1.7778) = ceil(303.75) = 304.
        layoutParams.width = screenWidth / 2;
        layoutParams.height =(int) Math.ceil(layoutParams.width / (16f / 9f));
        // Offsets the window by its own width less 15 dp, so on a 1080 px screen the left edge
        // sits at 540 px minus 15 dp.
        layoutParams.x = layoutParams.width - DensityUtils.dpToPx(this, 15);
        // Places the bottom edge 55 dp above the bottom of the screen, with the status bar height
        // also taken off.
        layoutParams.y = ScreenUtil.getScreenHeight(this) - layoutParams.height - DensityUtils.dpToPx(this, 55) - ScreenUtil.getStatusBarHeight(this);
        // Shows the window at once; the touch listener set after this moves it by updating the
        // same layoutParams.
        windowManager.addView(floatView, layoutParams);

        floatView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        //手指按下
                        //getX()是相对于当前布局左上角坐标，getRawX()是相对于整个屏幕左上角坐标
                        //在手指按下时记录当前位置相对于窗口位置的横纵坐标
                        offsetX = event.getX();
                        offsetY = event.getY();
                        downRawX = event.getRawX();
                        downRawY = event.getRawY() - ScreenUtil.getStatusBarHeight(SmallVideoService.this);
                        touchX = event.getRawX();
                        touchY = event.getRawY() - ScreenUtil.getStatusBarHeight(SmallVideoService.this);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        touchX = event.getRawX();
                        touchY = event.getRawY() - ScreenUtil.getStatusBarHeight(SmallVideoService.this);
                        //手指移动时更新当前位置的横纵坐标
                        layoutParams.x = (int) (touchX - offsetX);
                        // Puts the window's top-left corner at finger position minus the grab
                        // offset, so the touched point stays under the finger.
                        layoutParams.y = (int) (touchY - offsetY);
                        windowManager.updateViewLayout(floatView, layoutParams);
                        break;
                    case MotionEvent.ACTION_UP:
                        // Counts as a tap only when the last recorded position equals the down
                        // position exactly; any move to a new pixel makes the gesture a drag.
                        if (downRawX == touchX && downRawY == touchY) {
                            Intent intent = new Intent(SmallVideoService.this, VideoFullActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("pl_id", playlistId);
                            bundle.putInt("video_position", videoView.getCurrentPosition());
                            bundle.putBoolean("canShare", canShare);
                            bundle.putBoolean("isComplete", false);
                            intent.putExtras(bundle);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            stopSelf();
                        }
                        break;
                }
                // Consuming every event keeps the MOVE and UP events coming to this listener after
                // DOWN.
                return true;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the player before its view leaves the window.
        if (windowManager != null && floatView != null) {
            if (videoView != null) {
                videoView.release(true);
            }
            windowManager.removeView(floatView);
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent carries no video to play, so the service stops at once.
        if (intent == null) {
            stopSelf();
            return super.onStartCommand(intent, flags, startId);
        }
        // If the intent has no "pl_id", this sets playlistId to null, replacing its empty default.
        playlistId = intent.getStringExtra("pl_id");
        videoPosition = intent.getIntExtra("video_position", 0);
        canShare = intent.getBooleanExtra("canShare",false);
        // Starts loading; the prepared listener then seeks to videoPosition.
        videoView.setVid(playlistId);
        return super.onStartCommand(intent, flags, startId);
    }
}
