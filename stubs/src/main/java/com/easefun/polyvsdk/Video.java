// Plain stand-in for the Polyv SDK's video metadata (not the real SDK). The stand-in has no
// Polyv server, so it knows a video only by its vid: three download bitrates, the stand-in
// length of PolyvVideoView and the stand-in size of PolyvDownloader.
package com.easefun.polyvsdk;

import com.easefun.polyvsdk.video.PolyvVideoView;

public class Video {
    public interface OnVideoLoaded {
        void onloaded(Video video);
    }

    /** Download bitrates a stand-in video offers (流畅, 高清, 超清). */
    public static final int STAND_IN_DF_NUM = 3;

    private final String vid;

    public Video(String vid) {
        this.vid = vid;
    }

    public String getVid() {
        return vid;
    }

    public int getDfNum() {
        return STAND_IN_DF_NUM;
    }

    /** Length in seconds, as a numeric string. */
    public String getDuration() {
        return String.valueOf(PolyvVideoView.STAND_IN_DURATION / 1000);
    }

    /** File size in bytes of download bitrate 1..getDfNum(), else 0. */
    public long getFileSize(int bitRate) {
        return bitRate >= 1 && bitRate <= STAND_IN_DF_NUM ? PolyvDownloader.STAND_IN_SIZE : 0;
    }
}
