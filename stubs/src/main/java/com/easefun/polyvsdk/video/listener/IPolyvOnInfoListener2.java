// Plain stand-in for the Polyv SDK's info listener (not the real SDK).
package com.easefun.polyvsdk.video.listener;

public interface IPolyvOnInfoListener2 {
    boolean onInfo(int what, int extra);
}
