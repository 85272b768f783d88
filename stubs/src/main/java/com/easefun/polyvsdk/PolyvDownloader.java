// Plain stand-in for the Polyv SDK's video downloader (not the real SDK). It fetches nothing:
// start() reports onStart, then, on the main thread, progress in two halves of STAND_IN_SIZE
// and success; stop() halts it where it is; deleteVideo() sets it back to nothing downloaded.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;

public class PolyvDownloader {
    /** Bytes every stand-in download has. */
    public static final long STAND_IN_SIZE = 2 * 1024 * 1024;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPolyvDownloaderProgressListener progressListener;
    private IPolyvDownloaderStartListener startListener;
    private boolean downloading;
    private long downloaded;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            downloaded = Math.min(STAND_IN_SIZE, downloaded + STAND_IN_SIZE / 2);
            if (downloaded >= STAND_IN_SIZE) {
                downloading = false;
            }
            if (progressListener != null) {
                progressListener.onDownload(downloaded, STAND_IN_SIZE);
            }
            if (downloaded < STAND_IN_SIZE) {
                handler.post(this);
            } else if (progressListener != null) {
                progressListener.onDownloadSuccess();
            }
        }
    };

    PolyvDownloader() {
    }

    public void setPolyvDownloadProressListener(IPolyvDownloaderProgressListener listener) {
        this.progressListener = listener;
    }

    public void setPolyvDownloadStartListener(IPolyvDownloaderStartListener listener) {
        this.startListener = listener;
    }

    public void start() {
        if (downloading) {
            return;
        }
        downloading = true;
        if (startListener != null) {
            startListener.onStart();
        }
        handler.post(step);
    }

    public void start(Context context) {
        start();
    }

    public void stop() {
        downloading = false;
        handler.removeCallbacks(step);
    }

    public boolean isDownloading() {
        return downloading;
    }

    public boolean deleteVideo() {
        stop();
        downloaded = 0;
        return true;
    }
}
