// Plain replacement for the CanRefresh library's classic footer (not the library): a small
// centred text that tells the stage of a pull-up load.
package com.canyinghao.canrefresh.classic;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.canyinghao.canrefresh.CanRefresh;

public class RotateRefreshView extends TextView implements CanRefresh {

    public RotateRefreshView(Context context) {
        this(context, null);
    }

    public RotateRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        reset();
    }

    @Override
    public void onPrepare() {
    }

    @Override
    public void onPull(float ratio) {
        setText(ratio >= 1 ? "松开加载" : "上拉加载更多");
    }

    @Override
    public void onRelease(float ratio) {
    }

    @Override
    public void onRefresh() {
        setText("正在加载...");
    }

    @Override
    public void onComplete() {
        setText("加载完成");
    }

    @Override
    public void reset() {
        setText("上拉加载更多");
    }

    @Override
    public void setIsHeaderOrFooter(boolean isHeader) {
    }
}
