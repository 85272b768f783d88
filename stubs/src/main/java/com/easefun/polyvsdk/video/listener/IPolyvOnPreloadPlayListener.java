// Plain stand-in for the Polyv SDK's preload-play listener (not the real SDK).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreloadPlayListener {
    void onPlay();
}
