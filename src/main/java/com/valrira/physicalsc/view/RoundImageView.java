/*
 * An image view that clips its drawing to a rounded rectangle whose radii come from an eight-value
 * array, an x and y radius per corner in the order top-left, top-right, bottom-right, bottom-left.
 * The attribute constructors read one corner radius, defaulting to 5dp, and build an array that
 * rounds only the left corners. The array constructor uses the caller's array instead. onDraw
 * rebuilds the clip path from the current size on every draw, before the image is drawn.
 */
package com.valrira.physicalsc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.valrira.physicalsc.R;

import app.util.DensityUtils;

public class RoundImageView extends AppCompatImageView {
    public float[] radiusArray;   //计算后的圆角数组
    public int cornerRadius;   //圆角大小
    public Path clipPath;  //剪切路径
    public RectF bounds;
    /**
     * The array must hold eight values, since addRoundRect reads all eight at draw time.
     */
    public RoundImageView(Context context, float[] radiusArray) {
        super(context);
        this.radiusArray = radiusArray;
        clipPath = new Path();
        bounds = new RectF(0,0,getWidth(),getHeight());
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,R.styleable.RoundImageView,0,0);
        // The offset form converts to whole pixels; e.g. 5dp at density 2 gives 10.
        cornerRadius = a.getDimensionPixelOffset(0,DensityUtils.dpToPx(context,5.0F));
        a.recycle();
        initShape();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,R.styleable.RoundImageView,0,0);
        cornerRadius = a.getDimensionPixelOffset(0,DensityUtils.dpToPx(context,5.0F));
        initShape();
    }

    /**
     * 初始化参数
     */
    private void initShape(){
        clipPath = new Path();
        // Width and height are still 0 during construction; onDraw resets these bounds before use.
        bounds = new RectF(0,0,getWidth(),getHeight());
        // Defaults are filled in only when no array was supplied, which is the case for both
        // attribute constructors.
        if(radiusArray==null){
            //默认只有左侧两个角是圆角,即Rect 要变成圆角矩形
            float[] defaultArray = new float[8];
            // Indices 0-1 (top-left) and 6-7 (bottom-left) get the radius, so e.g. a radius of 10
            // rounds only the left side.
            defaultArray[0] = cornerRadius;
            defaultArray[1] = cornerRadius;

            defaultArray[2] = 0;
            defaultArray[3] = 0;

            defaultArray[4] = 0;
            defaultArray[5] = 0;

            defaultArray[6] = cornerRadius;
            defaultArray[7] = cornerRadius;
            radiusArray = defaultArray;
        }
    }

    public float[] getRadiusArry() {
        return radiusArray;
    }

    /**
     * The new array takes effect on the next draw; no redraw is requested here.
     */
    public void setRadiusArry(float[] radiusArray) {
        this.radiusArray = radiusArray;
    }

    @Override
    public void onDraw(Canvas canvas) {
        //初始化边界
        bounds.left=0;
        bounds.top=0;
        bounds.right=getWidth();
        bounds.bottom=getHeight();
        //沿bounds 画一个圆角矩形
        clipPath.reset();
        clipPath.addRoundRect(bounds,radiusArray, Path.Direction.CW);
        //裁剪图形
        canvas.clipPath(clipPath);
        super.onDraw(canvas);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
