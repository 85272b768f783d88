// Plain stand-in for the Polyv SDK's video metadata (not the real SDK): a video's vid, its length
// and its file size per download bitrate (流畅, 高清, 超清), as the video service answered them
// for that vid (see PolyvVideoVO.loadVideo).
package com.easefun.polyvsdk;

public class Video {
    public interface OnVideoLoaded {
        void onloaded(Video video);
    }

    private final String vid;
    private final int duration;
    private final long[] fileSizes;

    /** duration in seconds; fileSizes in bytes, one per download bitrate from 1 up. */
    public Video(String vid, int duration, long[] fileSizes) {
        this.vid = vid;
        this.duration = duration;
        this.fileSizes = fileSizes;
    }

    public String getVid() {
        return vid;
    }

    public int getDfNum() {
        return fileSizes.length;
    }

    /** Length in seconds, as a numeric string. */
    public String getDuration() {
        return String.valueOf(duration);
    }

    /** File size in bytes of download bitrate 1..getDfNum(), else 0. */
    public long getFileSize(int bitRate) {
        return bitRate >= 1 && bitRate <= fileSizes.length ? fileSizes[bitRate - 1] : 0;
    }
}
