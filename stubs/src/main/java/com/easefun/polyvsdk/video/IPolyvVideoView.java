// Plain stand-in for the Polyv SDK's player interface (not the real SDK): what a media
// controller is handed by PolyvVideoView.setMediaController.
package com.easefun.polyvsdk.video;

public interface IPolyvVideoView {
    void start();

    void pause();

    boolean isPlaying();

    int getDuration();

    int getCurrentPosition();

    void seekTo(int position);
}
