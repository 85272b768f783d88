// Plain stand-in for the Polyv SDK's video downloader (not the real SDK). It fetches no file:
// start() reports onStart and takes the file's size at its bitrate from the video's metadata
// (PolyvVideoVO.load), then, on the main thread, reports progress in two halves of that size
// and success (a failure when the video service gives no metadata); stop() halts it where it
// is; deleteVideo() sets it back to nothing downloaded.
package com.easefun.polyvsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.download.listener.IPolyvDownloaderProgressListener;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderStartListener;
import com.easefun.polyvsdk.vo.PolyvVideoVO;

public class PolyvDownloader {
    private final String vid;
    private final int bitRate;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IPolyvDownloaderProgressListener progressListener;
    private IPolyvDownloaderStartListener startListener;
    private boolean downloading;
    private long downloaded;
    private long size;

    private final Runnable step = new Runnable() {
        @Override
        public void run() {
            downloaded = Math.min(size, downloaded + size / 2);
            if (downloaded >= size) {
                downloading = false;
            }
            if (progressListener != null) {
                progressListener.onDownload(downloaded, size);
            }
            if (downloaded < size) {
                handler.post(this);
            } else if (progressListener != null) {
                progressListener.onDownloadSuccess();
            }
        }
    };

    PolyvDownloader(String vid, int bitRate) {
        this.vid = vid;
        this.bitRate = bitRate;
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
        Video video = PolyvVideoVO.load(vid);
        if (video == null) {
            downloading = false;
            if (progressListener != null) {
                progressListener.onDownloadFail(new PolyvDownloaderErrorReason());
            }
            return;
        }
        size = video.getFileSize(bitRate);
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
