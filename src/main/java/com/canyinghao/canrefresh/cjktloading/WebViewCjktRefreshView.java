/*
 * Shows the same frame-animation refresh header as the plain variant. The constructor inflates the
 * header, sets the animated background on its ImageView and keeps the AnimationDrawable, which
 * onRefresh starts and onComplete stops; the other callbacks do nothing. It differs only in
 * overriding touch interception, so after the first press of a gesture each touch event is taken
 * by this view rather than passed to the header's children.
 */
package com.canyinghao.canrefresh.cjktloading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.canyinghao.canrefresh.R;

import com.canyinghao.canrefresh.CanRefresh;

public class WebViewCjktRefreshView extends FrameLayout implements CanRefresh {


    /**
     * Set in the constructor once the header is added, whether this view was created in code or
     * inflated from XML.
     */
    public AnimationDrawable frameAnimation;
    public ImageView        frameImage;


    public WebViewCjktRefreshView(Context context) {
        this(context, null);
    }


    public WebViewCjktRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public WebViewCjktRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        addView(LayoutInflater.from(getContext()).inflate(R.layout.cjkt_refrsh_header, null));
        frameImage = (ImageView) findViewById(R.id.iv_frame_ani);
        frameImage.setBackgroundResource(R.drawable.refresh_header);
        // The cast needs refresh_header to be an animation-list; any other drawable type throws
        // ClassCastException.
        frameAnimation = (AnimationDrawable) frameImage.getBackground();
    }

    @Override
    public void onRefresh() {
        frameAnimation.start();
    }

    @Override
    public void onPull(float ratio) {

    }

    @Override
    public void onRelease(float ratio) {

    }

    @Override
    public void reset() {

    }

    @Override
    public void onComplete() {
        frameAnimation.stop();


    }

    @Override
    public void onPrepare() {

    }

    @Override
    public void setIsHeaderOrFooter(boolean IsHeaderOrFooter) {

    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        // ACTION_DOWN still reaches the children. Returning true for every later action, such as
        // move or up, sends the rest of the gesture to this view's own onTouchEvent, and the
        // children are sent ACTION_CANCEL.
        if(ev.getAction() != MotionEvent.ACTION_DOWN){
            return true;
        }
        return false;
    }
}
