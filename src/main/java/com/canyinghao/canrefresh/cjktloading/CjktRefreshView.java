/*
 * Shows a frame-by-frame animation as a refresh header or footer under the CanRefresh contract.
 * The constructor inflates a layout holding an ImageView, gives it an animated background and
 * keeps that AnimationDrawable; onRefresh starts it and onComplete stops it. The pull, release,
 * reset, prepare and header/footer callbacks do nothing, so the pull distance never changes what
 * is shown.
 */
package com.canyinghao.canrefresh.cjktloading;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.canyinghao.canrefresh.R;

import com.canyinghao.canrefresh.CanRefresh;

public class CjktRefreshView extends FrameLayout implements CanRefresh {


    /**
     * Assigned in the constructor, so onRefresh and onComplete work whether this view was created
     * in code or inflated from XML.
     */
    public AnimationDrawable frameAnimation;
    public ImageView        frameImage;


    public CjktRefreshView(Context context) {
        this(context, null);
    }


    public CjktRefreshView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public CjktRefreshView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Inflating with a null root drops the layout's own layout_ attributes, so addView gives
        // the header FrameLayout's default match_parent size in both directions.
        addView(LayoutInflater.from(getContext()).inflate(R.layout.cjkt_refrsh_header, null));
        frameImage = (ImageView) findViewById(R.id.iv_frame_ani);
        frameImage.setBackgroundResource(R.drawable.refresh_header);
        // The cast holds only while refresh_header is an animation-list drawable; any other
        // drawable type throws ClassCastException here.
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

}
