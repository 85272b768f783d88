// Plain stand-in for the Polyv SDK's completion listener (not the real SDK).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnCompletionListener2 {
    void onCompletion();
}
