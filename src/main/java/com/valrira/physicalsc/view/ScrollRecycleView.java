/*
 * A RecyclerView that reports scroll direction to a listener. Each scroll callback whose vertical
 * delta exceeds the touch slop becomes onScrollDown for positive dy and onScrollUp for negative
 * dy. The listener is optional and can be replaced at any time.
 */
package com.valrira.physicalsc.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.ViewConfiguration;

/**
 * RecycleView 滚动监听,可检测手指移动
 */
public class ScrollRecycleView extends RecyclerView {
    public int scrollDistance;
    public OnScrollDirectionListener scrollDirectionListener; //滑动事件监听
    public int touchSlop;  //有效滑动距离
    /**
     * This constructor leaves touchSlop at 0, so any nonzero vertical movement is reported.
     */
    public ScrollRecycleView(Context context) {
        super(context);
    }

    public ScrollRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public ScrollRecycleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //获取配置
        ViewConfiguration configuration = ViewConfiguration.get(context);
        touchSlop = configuration.getScaledTouchSlop();
    }

    @Override
    public void onScrolled(int dx, int dy) {
        //判断滑动距离是否大于有效距离
        if(Math.abs(dy)>touchSlop){
            if(scrollDirectionListener!=null){
                if(dy>0){
                    //手指往上,列表往手指浮动的方向滑动,dy为正,列表顶部信息在屏幕中越来越少
                    scrollDirectionListener.onScrollDown();
                }else{
                    //手指往下,列表往手指按住的方向滑动,dy为负,列表顶部信息在屏幕中越来越多
                    scrollDirectionListener.onScrollUp();
                }
            }
        }
    }

    public void setOnScrollDirectionListener(OnScrollDirectionListener scrollDirectionListener) {
        this.scrollDirectionListener = scrollDirectionListener;
    }

    public interface OnScrollDirectionListener{
        void onScrollUp();
        void onScrollDown();
    }
}
