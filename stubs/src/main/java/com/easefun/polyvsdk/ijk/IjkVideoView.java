// Plain stand-in for the Polyv SDK's ijkplayer view (not the real SDK): the same stand-in
// player as PolyvVideoView (renders nothing; setVid prepares, seekTo to the end completes).
package com.easefun.polyvsdk.ijk;

import android.content.Context;
import android.util.AttributeSet;

import com.easefun.polyvsdk.video.PolyvVideoView;

public class IjkVideoView extends PolyvVideoView {

    public IjkVideoView(Context context) {
        super(context);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoLayout(int layout) {
    }
}
