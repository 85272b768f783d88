// Plain replacement for MPAndroidChart 3.0.x (not the library): the base of charts with x and y
// axes. It maps data to the view, draws y labels and grid lines (left and right axes), x labels
// and the zero line, and has the bar and line drawing its subclasses use. Zoom and drag
// settings are kept but the chart does not zoom or drag.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean pinchZoom;
    protected boolean dragEnabled = true;
    protected boolean scaleXEnabled = true;
    protected boolean scaleYEnabled = true;
    protected boolean doubleTapToZoomEnabled = true;
    protected boolean autoScaleMinMaxEnabled;
    protected boolean drawGridBackground;

    protected final RectF content = new RectF();
    private float xMin;
    private float xMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    public void setPinchZoom(boolean enabled) {
        this.pinchZoom = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        this.scaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        this.scaleYEnabled = enabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        this.doubleTapToZoomEnabled = enabled;
    }

    public void setAutoScaleMinMaxEnabled(boolean enabled) {
        this.autoScaleMinMaxEnabled = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        this.drawGridBackground = enabled;
    }

    /** Extra x room on each side of the data (half a bar for bar data). */
    protected float xPadding() {
        return 0;
    }

    protected float px(float x) {
        return content.left + (x - xMin) / (xMax - xMin) * content.width();
    }

    protected float py(float y, float yMin, float yMax) {
        return content.bottom - (y - yMin) / (yMax - yMin) * content.height();
    }

    /** {min, max} of the y axis on the given side. */
    protected float[] yRange(YAxis.AxisDependency side) {
        YAxis axis = side == YAxis.AxisDependency.LEFT ? axisLeft : axisRight;
        float dataMin = Float.MAX_VALUE;
        float dataMax = -Float.MAX_VALUE;
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set.getAxisDependency() == side && set.getEntryCount() > 0) {
                dataMin = Math.min(dataMin, set.getYMin());
                dataMax = Math.max(dataMax, set.getYMax());
            }
        }
        if (dataMin == Float.MAX_VALUE) {
            dataMin = data.getYMin();
            dataMax = data.getYMax();
        }
        float range = Math.abs(dataMax - dataMin);
        if (range == 0) {
            dataMax += 1;
            dataMin -= 1;
            range = 2;
        }
        float min = axis.isAxisMinCustom() ? axis.getAxisMinimum() : dataMin - range * axis.getSpaceBottom() / 100f;
        float max = axis.isAxisMaxCustom() ? axis.getAxisMaximum() : dataMax + range * axis.getSpaceTop() / 100f;
        if (max <= min) {
            max = min + 1;
        }
        return new float[]{min, max};
    }

    private static float niceStep(float raw) {
        if (raw <= 0 || Float.isInfinite(raw) || Float.isNaN(raw)) {
            return 1;
        }
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double fraction = raw / magnitude;
        double nice = fraction <= 1 ? 1 : fraction <= 2 ? 2 : fraction <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private float step(AxisBase axis, float min, float max) {
        float step = niceStep((max - min) / axis.getLabelCount());
        if (axis.isGranularityEnabled() && axis.getGranularity() > 0) {
            step = (float) Math.ceil(step / axis.getGranularity()) * axis.getGranularity();
        }
        return step;
    }

    @Override
    protected void drawData(Canvas canvas) {
        xMin = xAxis.isAxisMinCustom() ? xAxis.getAxisMinimum() : data.getXMin() - xPadding();
        xMax = xAxis.isAxisMaxCustom() ? xAxis.getAxisMaximum() : data.getXMax() + xPadding();
        if (xMax <= xMin) {
            xMax = xMin + 1;
        }
        textPaint.setTextSize(dp(axisLeft.getTextSize()));
        float labelWidth = textPaint.measureText("00000");
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        float xLabelHeight = xLabels ? dp(xAxis.getTextSize()) + dp(xAxis.getYOffset()) : 0;
        boolean xTop = xAxis.getPosition() == XAxis.XAxisPosition.TOP;
        content.set(dp(extraLeftOffset) + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? labelWidth : dp(5)),
                dp(extraTopOffset) + legendHeight(true) + (xTop ? xLabelHeight : 0) + dp(5),
                getWidth() - dp(extraRightOffset) - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? labelWidth : dp(5)),
                getHeight() - dp(extraBottomOffset) - legendHeight(false) - (xTop ? 0 : xLabelHeight) - dp(5));
        viewPortHandler.getContentRect().set(content);
        if (content.width() <= 0 || content.height() <= 0) {
            return;
        }
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(content, paint);
        }
        drawYAxis(canvas, axisLeft);
        drawYAxis(canvas, axisRight);
        drawXAxis(canvas, xTop);
        drawSeries(canvas);
    }

    /** Draws the bars and lines of the data. */
    protected abstract void drawSeries(Canvas canvas);

    private void drawYAxis(Canvas canvas, YAxis axis) {
        if (!axis.isEnabled()) {
            return;
        }
        float[] range = yRange(axis.getAxisDependency());
        boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        textPaint.setTextSize(dp(axis.getTextSize()));
        textPaint.setColor(axis.getTextColor());
        textPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? content.left - dp(axis.getXOffset()) : content.right + dp(axis.getXOffset());
        float[] values;
        if (axis.isDrawLabelsEnabled() || axis.isDrawGridLinesEnabled()) {
            values = labelValues(axis, range[0], range[1]);
            for (float v : values) {
                float y = py(v, range[0], range[1]);
                if (axis.isDrawGridLinesEnabled()) {
                    paint.setColor(Color.GRAY);
                    canvas.drawLine(content.left, y, content.right, y, paint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    canvas.drawText(axis.getValueFormatter().getFormattedValue(v, axis), labelX, y + textPaint.getTextSize() / 3, textPaint);
                }
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            float x = left ? content.left : content.right;
            canvas.drawLine(x, content.top, x, content.bottom, paint);
        }
        if (axis.isDrawZeroLineEnabled() && range[0] < 0 && range[1] > 0) {
            paint.setColor(axis.getZeroLineColor());
            paint.setStrokeWidth(dp(axis.getZeroLineWidth()));
            float y = py(0, range[0], range[1]);
            canvas.drawLine(content.left, y, content.right, y, paint);
            paint.setStrokeWidth(1);
        }
    }

    private float[] labelValues(AxisBase axis, float min, float max) {
        int count = axis.getLabelCount();
        if (axis.isForceLabelsEnabled()) {
            float[] values = new float[count];
            for (int i = 0; i < count; i++) {
                values[i] = min + (max - min) * i / (count - 1);
            }
            return values;
        }
        float step = step(axis, min, max);
        int first = (int) Math.ceil(min / step);
        int last = (int) Math.floor(max / step);
        float[] values = new float[Math.max(0, last - first + 1)];
        for (int i = 0; i < values.length; i++) {
            values[i] = (first + i) * step;
        }
        return values;
    }

    private void drawXAxis(Canvas canvas, boolean top) {
        if (!xAxis.isEnabled()) {
            return;
        }
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        paint.setColor(Color.GRAY);
        float axisY = top ? content.top : content.bottom;
        if (xAxis.isDrawAxisLineEnabled()) {
            canvas.drawLine(content.left, axisY, content.right, axisY, paint);
        }
        textPaint.setTextSize(dp(xAxis.getTextSize()));
        textPaint.setColor(xAxis.getTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        float step = step(xAxis, xMin, xMax);
        float offset = xAxis.isCenterAxisLabelsEnabled() ? step / 2f : 0;
        for (float v = (float) Math.ceil(xMin / step) * step + offset; v <= xMax; v += step) {
            float x = px(v);
            if (xAxis.isDrawGridLinesEnabled()) {
                canvas.drawLine(x, content.top, x, content.bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                float y = top ? content.top - dp(xAxis.getYOffset()) : content.bottom + dp(xAxis.getYOffset()) + textPaint.getTextSize();
                canvas.save();
                canvas.rotate(xAxis.getLabelRotationAngle(), x, y);
                canvas.drawText(xAxis.getValueFormatter().getFormattedValue(v, xAxis), x, y, textPaint);
                canvas.restore();
            }
        }
    }

    protected void drawBars(Canvas canvas, BarData barData, int firstSetIndex) {
        float half = barData.getBarWidth() / 2f;
        for (int s = 0; s < barData.getDataSetCount(); s++) {
            IBarDataSet set = barData.getDataSetByIndex(s);
            float[] range = yRange(set.getAxisDependency());
            float base = Math.max(range[0], Math.min(range[1], 0));
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry e = set.getEntryForIndex(i);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(set.getColor(i));
                if (isHighlighted(firstSetIndex + s, e.getX())) {
                    paint.setAlpha(120);
                }
                float top = py(Math.max(e.getY(), base), range[0], range[1]);
                float bottom = py(Math.min(e.getY(), base), range[0], range[1]);
                canvas.drawRect(px(e.getX() - half), top, px(e.getX() + half), bottom, paint);
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e, i, firstSetIndex + s, px(e.getX()), e.getY() >= 0 ? top - dp(3) : bottom + dp(set.getValueTextSize()));
                }
            }
        }
    }

    protected void drawLines(Canvas canvas, LineData lineData, int firstSetIndex) {
        for (int s = 0; s < lineData.getDataSetCount(); s++) {
            ILineDataSet set = lineData.getDataSetByIndex(s);
            LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
            float[] range = yRange(set.getAxisDependency());
            int count = set.getEntryCount();
            if (line != null && line.isDrawFilledEnabled() && count > 1) {
                Path fill = new Path();
                fill.moveTo(px(set.getEntryForIndex(0).getX()), content.bottom);
                for (int i = 0; i < count; i++) {
                    Entry e = set.getEntryForIndex(i);
                    fill.lineTo(px(e.getX()), py(e.getY(), range[0], range[1]));
                }
                fill.lineTo(px(set.getEntryForIndex(count - 1).getX()), content.bottom);
                fill.close();
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(line.getFillColor());
                paint.setAlpha(85);
                canvas.drawPath(fill, paint);
            }
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(dp(line != null ? line.getLineWidth() : 1f));
            for (int i = 0; i + 1 < count; i++) {
                Entry a = set.getEntryForIndex(i);
                Entry b = set.getEntryForIndex(i + 1);
                paint.setColor(set.getColor(i));
                canvas.drawLine(px(a.getX()), py(a.getY(), range[0], range[1]), px(b.getX()), py(b.getY(), range[0], range[1]), paint);
            }
            paint.setStrokeWidth(1);
            for (int i = 0; i < count; i++) {
                Entry e = set.getEntryForIndex(i);
                float x = px(e.getX());
                float y = py(e.getY(), range[0], range[1]);
                if (line != null && line.isDrawCirclesEnabled()) {
                    paint.setStyle(Paint.Style.FILL);
                    paint.setColor(line.getCircleColor());
                    canvas.drawCircle(x, y, dp(4), paint);
                    if (line.isDrawCircleHoleEnabled()) {
                        paint.setColor(line.getCircleColorHole());
                        canvas.drawCircle(x, y, dp(2), paint);
                    }
                }
                if (set.isDrawValuesEnabled()) {
                    drawValue(canvas, set, e, i, firstSetIndex + s, x, y - dp(6));
                }
            }
        }
    }

    private void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, int index, int setIndex, float x, float y) {
        textPaint.setTextSize(dp(set.getValueTextSize()));
        textPaint.setColor(set.getValueTextColor(index));
        textPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(set.getValueFormatter().getFormattedValue(e.getY(), e, setIndex, viewPortHandler), x, y, textPaint);
    }
}
