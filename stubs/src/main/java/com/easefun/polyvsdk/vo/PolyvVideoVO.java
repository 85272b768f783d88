// Plain stand-in for the Polyv SDK's video value object (not the real SDK): loadVideo answers,
// on the main thread, with the stand-in metadata of Video for the given vid.
package com.easefun.polyvsdk.vo;

import android.os.Handler;
import android.os.Looper;

import com.easefun.polyvsdk.Video;

public class PolyvVideoVO extends Video {

    public PolyvVideoVO(String vid) {
        super(vid);
    }

    public static void loadVideo(final String vid, final Video.OnVideoLoaded listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onloaded(new PolyvVideoVO(vid));
            }
        });
    }
}
