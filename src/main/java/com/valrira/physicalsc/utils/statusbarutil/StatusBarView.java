/*
 * A plain view whose measured height is the status bar height, so it can hold that space inside a
 * layout; its width is whatever size the parent offers.
 */
package com.valrira.physicalsc.utils.statusbarutil;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import android.support.annotation.NonNull;

import statusbar.StatusBarUtils;

/**
 * Android Status Bar As View
 * 高度与状态栏一样高
 */
public class StatusBarView extends View {
    public int statusBarHeight; //状态栏高度

    public StatusBarView(Context context) {
        this(context, null);
    }

    public StatusBarView(Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        // Below KitKat the height stays 0, so the view measures to zero height and takes no room.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //获取view的宽度
        int width = MeasureSpec.getSize(widthMeasureSpec);
        //设置大小
        setMeasuredDimension(width, statusBarHeight);
    }
}
