/*
 * Downloads an app package over HTTP into the public Downloads folder, shows progress in a
 * notification, and opens the installer once the file is complete. A static downloadState, shared
 * by every instance, decides what a new start request does. onStart only queues the intent for the
 * worker when no download is running or finished, and onHandleIntent runs the download on the
 * IntentService worker thread. A failed download deletes the partial file and resets the state,
 * and onDestroy removes the notification.
 */
package com.valrira.physicalsc.service;

import android.app.IntentService;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.app.NotificationCompat;
import android.widget.Toast;

import com.valrira.physicalsc.R;

import android.support.annotation.Nullable;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

import app.util.ApkInstaller;

import helpers.CacheUtils;

public class UpDataService extends IntentService {
    public final static int NOTIFICATION_ID = 31415926;
    /**
     * Static, so it lasts as long as the process; onCreate resets it to STATE_IDLE each time a new
     * instance is created.
     */
    public static int downloadState;
    public static final int STATE_IDLE = 0;//空闲状态
    public static final int STATE_DOWNLOADING = 1;//下载中
    public static final int STATE_COMPLETE = 2;//下载完成
    public String apkPath;

    public UpDataService() {
        super("UpDataService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        downloadState = STATE_IDLE;
    }

    @Override
    public void onDestroy() {
        ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).cancel(NOTIFICATION_ID);//将下载时的状态通知移除
        super.onDestroy();
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        // IntentService's default onStartCommand calls onStart, so every start request goes
        // through the state check below.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onStart(@Nullable Intent intent, int startId) {
        // Only the final branch calls super.onStart, which queues the intent for onHandleIntent;
        // the other two branches never hand it to the worker.
        if (downloadState == STATE_DOWNLOADING) {
            Toast.makeText(this, "更新已在进行，请稍后", Toast.LENGTH_SHORT).show();
        } else if (downloadState == STATE_COMPLETE) {
            //下载完成没安装，再次提示安装
            ApkInstaller.installApk(this, new File(apkPath));
        } else {
            //首次启动下载
            super.onStart(intent, startId);
        }
    }

    /**
     * 用于下载安装包，下载结束后提示安装
     */
    @Override
    public void onHandleIntent(Intent intent) {
        // Set on the worker thread so that start requests arriving during the download take the
        // "in progress" branch in onStart.
        downloadState = STATE_DOWNLOADING;
        //下载到SDcard/Download文件夹
        String versionName = intent.getStringExtra("versionName");
        String apkUrl = intent.getStringExtra("apkUrl");
        String arkurl = "arkurl" + apkUrl;
        String versionStr = null;
        try {
            // If versionName is null, the exception is caught and versionStr stays null, so the
            // file name becomes "physicalsc_null.apk".
            versionStr = versionName.replace(".", "_");
        } catch (Exception e) {
            e.printStackTrace();
        }
        String apkName = "physicalsc_" + versionStr + ".apk";
        // Stored in a field so that onStart can hand the same file to the installer when a request
        // arrives after a download has finished.
        apkPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getAbsolutePath() + File.separator + apkName;
        //构建notification
        final NotificationManager mNotificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        final NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.mipmap.icon_logo)
                .setContentTitle("physicalsc正在下载...")
                .setContentText("已下载" + 0 + "%")
                .setOngoing(true);
        // Posts the ongoing notification before any network work, so it appears even if the
        // connection fails.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        //创建BufferedOutputStream
        BufferedOutputStream os = null;
        try {
            //若不存在，创建文件
            os = new BufferedOutputStream(new FileOutputStream(new File(apkPath)));
        } catch (Exception e) {
            e.printStackTrace();
        }
        BufferedInputStream is = null;
        boolean downloaded = false;
        //文件无法创建时跳过下载
        if (os != null) {
            // Any exception here leaves downloaded false; the finally block closes both streams
            // whether or not the download succeeded.
            try {
                URL url = new URL(apkUrl);
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("GET");
                conn.setDoInput(true);
                conn.setDoOutput(false);
                conn.connect();
                int total = 0;
                int bufferSize = 8192;
                byte[] buffer = new byte[bufferSize];//缓冲区使用8kb
                // Any other response code skips the copy and leaves downloaded false, which leads
                // to the cleanup path.
                if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                    int length = conn.getContentLength();
                    is = new BufferedInputStream(conn.getInputStream());
                    // Last percentage shown, so the notification is updated at most once per whole
                    // percent.
                    int perNum = 0;//定义进度，避免重复发布
                    while (true) {
                        final int read = is.read(buffer);
                        if (read == -1) {
                            break;
                        }
                        total += read;
                        os.write(buffer, 0, read);
                        os.flush();
                        // Integer percentage of the declared content length; for example 2,500,000
                        // bytes read out of 10,000,000 gives 25.
                        int progress = (int) ((float) total / length * 100);
                        if (progress != perNum) {
                            perNum = progress;
                            mBuilder.setProgress(100, progress, false);
                            mBuilder.setContentText("已下载 " + progress + " %");
                            mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
                        }
                    }
                    // Only reached after read returns -1, meaning the whole body was copied.
                    downloaded = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (is != null) {
                    try {
                        is.close();//关闭流
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (os != null) {
                    try {
                        os.close();//关闭流
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        // Failure covers a file that could not be opened, a non-OK response and any exception
        // during the copy.
        if (!downloaded) {
            //下载失败：删除不完整的文件，不安装
            new File(apkPath).delete();
            // Resetting to idle lets the next start request try the download again.
            downloadState = STATE_IDLE;
            CacheUtils.clearCache(this);
            stopSelf();
            return;
        }
        downloadState = STATE_COMPLETE;
        Toast.makeText(this, "下载完成", Toast.LENGTH_SHORT).show();
        mBuilder.setContentTitle("下载完成");
        mBuilder.setContentText("已经下载" + 100 + "%");
        mBuilder.setAutoCancel(true);
        // setAutoCancel lets a tap dismiss the notification; onDestroy also cancels it after
        // stopSelf.
        mNotificationManager.notify(NOTIFICATION_ID, mBuilder.build());
        CacheUtils.clearCache(this);
        // Called after the state is set to STATE_COMPLETE, so a later start request on this
        // instance offers the same file again.
        ApkInstaller.installApk(this, new File(apkPath));
        stopSelf();
    }
}
