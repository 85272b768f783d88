/*
 * A horizontal tab container that draws a movable indicator rectangle over its children. A caller
 * gives it a Paint and a RectF; onDraw then paints the rect through drawIndicator, which a
 * subclass may override to change the shape. moveIndicator slides the same rect sideways and asks
 * for a redraw on the next animation frame.
 */
package com.valrira.physicalsc.view.TabLayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 该类设置TabLayout的标签样式
 */

public class TabStripLayout extends LinearLayout {

    /**
     * 绘制指示器的目标Paint
     */
    public Paint paint = null;

    /**
     * 指示器本身的矩形
     */
    public RectF rect = null;

    public TabStripLayout(Context context) {
        this(context, null);
    }

    public TabStripLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TabStripLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 标签水平排列
        setOrientation(LinearLayout.HORIZONTAL);
        // 启用绘制功能
        setWillNotDraw(false);
    }

    /**
     * 绘制需要的指示器样式,默认绘制一个矩形
     */
    public void drawIndicator(Canvas canvas, Paint paint, RectF rect) {
        canvas.drawRect(rect, paint);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Nothing is drawn until both setPaint and setRectF have been called.
        if (null != paint && null != rect) {
            drawIndicator(canvas, paint, rect);
        }
    }

    /**
     * 设置绘制指示器的Paint
     */
    public void setPaint(Paint paint) {
        this.paint = paint;
    }

    /**
     * 设置指示器具体的动画位置
     */
    public void setRectF(RectF rect) {
        // Keeps the caller's RectF object itself, so later moveIndicator changes also appear in
        // the caller's reference.
        this.rect = rect;
        // 请求重绘
        postInvalidate();
    }

    /**
     * 动画逻辑, 用于移动指示器(横向移动)
     */
    public void moveIndicator(float xCoor) {
        // Before setRectF this does nothing. The width is kept: left 0 and right 100 moved to 50
        // become left 50 and right 150.
        if (null != rect) {
            // 保持宽度不变
            float width = rect.width();
            // 移动本身
            this.rect.left = xCoor;
            // 同步位置
            this.rect.right = this.rect.left + width;
            // 在下一动画帧重绘
            postInvalidateOnAnimation();
        }
    }
}
