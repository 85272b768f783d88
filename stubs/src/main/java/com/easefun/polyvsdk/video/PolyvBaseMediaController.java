// Plain stand-in for the Polyv SDK's media controller base (not the real SDK): a FrameLayout
// that PolyvVideoView.setMediaController hands the player and the anchor view.
package com.easefun.polyvsdk.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class PolyvBaseMediaController extends FrameLayout {

    public PolyvBaseMediaController(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setMediaPlayer(IPolyvVideoView player) {
    }

    public abstract void hide();

    public abstract boolean isShowing();

    public abstract void setAnchorView(View view);

    public abstract void show();

    public abstract void show(int timeout);
}
