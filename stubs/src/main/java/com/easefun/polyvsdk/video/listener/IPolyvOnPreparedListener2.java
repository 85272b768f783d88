// Plain stand-in for the Polyv SDK's prepared listener (not the real SDK).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnPreparedListener2 {
    void onPrepared();
}
