package com.valrira.physicalsc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 上下拖动选值的滚轮：显示当前值及上下各两项。值的范围为 minValue~maxValue；
 * setDisplayedValues 后显示这些文字(范围变为 0~length-1)，否则显示数值本身。
 * 布局中可用 android:entries 指定显示的文字。拖动改变值时回调 OnValueChangedListener，
 * setValue 不回调。
 */
public class NumberPickerView extends View {

    public interface OnValueChangedListener {
        void onValueChange(NumberPickerView picker, int oldVal, int newVal);
    }

    private static final int SHOWN_EACH_SIDE = 2;

    private String[] displayedValues;
    private int minValue = 0;
    private int maxValue = 0;
    private int value = 0;
    private OnValueChangedListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float itemHeight;
    private final float selectedTextSize;
    private final float normalTextSize;
    private float downY;
    private float dragOffset;
    private int valueAtDown;

    public NumberPickerView(Context context) {
        this(context, null);
    }

    public NumberPickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberPickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        selectedTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics());
        normalTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.entries});
            CharSequence[] entries = a.getTextArray(0);
            a.recycle();
            if (entries != null) {
                String[] values = new String[entries.length];
                for (int i = 0; i < entries.length; i++) {
                    values[i] = entries[i].toString();
                }
                setDisplayedValues(values);
            }
        }
    }

    /**
     * 设置显示的文字；范围变为 0~length-1，当前值超出时取最近的一端
     */
    public void setDisplayedValues(String[] values) {
        displayedValues = values;
        minValue = 0;
        maxValue = values == null || values.length == 0 ? 0 : values.length - 1;
        value = clamp(value);
        invalidate();
    }

    public String[] getDisplayedValues() {
        return displayedValues;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
        if (maxValue < minValue) {
            maxValue = minValue;
        }
        value = clamp(value);
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        if (minValue > maxValue) {
            minValue = maxValue;
        }
        value = clamp(value);
        invalidate();
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    /**
     * 设置当前值(超出范围时取最近的一端)，不回调监听
     */
    public void setValue(int value) {
        this.value = clamp(value);
        invalidate();
    }

    public int getValue() {
        return value;
    }

    /**
     * 当前值相对 minValue 的下标
     */
    public int getPickedIndexRelativeToRaw() {
        return value - minValue;
    }

    public void setOnValueChangedListener(OnValueChangedListener listener) {
        this.listener = listener;
    }

    private int clamp(int v) {
        return Math.max(minValue, Math.min(maxValue, v));
    }

    private String textOf(int v) {
        if (displayedValues != null && v - minValue >= 0 && v - minValue < displayedValues.length) {
            return displayedValues[v - minValue];
        }
        return String.valueOf(v);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int w = resolveSize((int) (itemHeight * 2), widthMeasureSpec);
        int h = resolveSize((int) (itemHeight * (SHOWN_EACH_SIDE * 2 + 1)), heightMeasureSpec);
        setMeasuredDimension(w, h);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        for (int i = -SHOWN_EACH_SIDE - 1; i <= SHOWN_EACH_SIDE + 1; i++) {
            int v = value + i;
            if (v < minValue || v > maxValue) {
                continue;
            }
            float y = centerY + i * itemHeight + dragOffset;
            float distance = Math.abs(y - centerY) / itemHeight;
            boolean selected = distance < 0.5f;
            paint.setTextSize(selected ? selectedTextSize : normalTextSize);
            paint.setColor(selected ? Color.BLACK : Color.GRAY);
            Paint.FontMetrics fm = paint.getFontMetrics();
            canvas.drawText(textOf(v), centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, paint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                valueAtDown = value;
                dragOffset = 0;
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                // 向上拖(dy<0)值变大
                int steps = Math.round(-dy / itemHeight);
                int newValue = clamp(valueAtDown + steps);
                dragOffset = dy + (newValue - valueAtDown) * itemHeight;
                if (newValue != value) {
                    changeValue(newValue);
                }
                invalidate();
                return true;
            }
            case MotionEvent.ACTION_UP:
                if (Math.abs(event.getY() - downY) < itemHeight / 4) {
                    // 点击上下的项直接选中
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
                    if (steps != 0) {
                        changeValue(clamp(value + steps));
                    }
                }
                dragOffset = 0;
                invalidate();
                return true;
            case MotionEvent.ACTION_CANCEL:
                dragOffset = 0;
                invalidate();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void changeValue(int newValue) {
        int old = value;
        value = newValue;
        if (listener != null && old != newValue) {
            listener.onValueChange(this, old, newValue);
        }
    }
}
