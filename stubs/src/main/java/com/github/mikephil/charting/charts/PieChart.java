// Plain replacement for MPAndroidChart 3.0.x (not the library): a pie chart. Slices are drawn
// clockwise from the rotation angle, each its share of the total; a highlighted slice is moved
// out by the selection shift; the hole is a white circle. A tap on a slice highlights it and
// tells the listener (a tap outside the pie, or on the highlighted slice, clears it).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;

public class PieChart extends Chart<PieData> {
    private boolean usePercentValues;
    private float rotationAngle = 270f;
    private float holeRadiusPercent = 50f;
    private float transparentCircleRadiusPercent = 55f;
    private boolean drawEntryLabels = true;
    private boolean drawSlicesUnderHole;
    private final RectF box = new RectF();
    private float centerX;
    private float centerY;
    private float radius;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUsePercentValues(boolean enabled) {
        this.usePercentValues = enabled;
    }

    public void setRotationAngle(float angle) {
        this.rotationAngle = angle;
    }

    public void setHoleRadius(float percent) {
        this.holeRadiusPercent = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        this.transparentCircleRadiusPercent = percent;
    }

    public void setDrawEntryLabels(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setDrawSliceText(boolean enabled) {
        this.drawEntryLabels = enabled;
    }

    public void setDrawSlicesUnderHole(boolean enabled) {
        this.drawSlicesUnderHole = enabled;
    }

    private float total(IPieDataSet set) {
        float total = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getY());
        }
        return total;
    }

    private float selectionShift(IPieDataSet set) {
        return set instanceof PieDataSet ? dp(((PieDataSet) set).getSelectionShift()) : 0;
    }

    @Override
    protected void drawData(Canvas canvas) {
        IPieDataSet set = data.getDataSet();
        float total = total(set);
        float left = dp(extraLeftOffset);
        float top = dp(extraTopOffset) + legendHeight(true);
        float right = getWidth() - dp(extraRightOffset);
        float bottom = getHeight() - dp(extraBottomOffset) - legendHeight(false);
        centerX = (left + right) / 2f;
        centerY = (top + bottom) / 2f;
        radius = Math.min(right - left, bottom - top) / 2f - selectionShift(set);
        if (radius <= 0 || total <= 0) {
            return;
        }
        float space = set instanceof PieDataSet && set.getEntryCount() > 1
                ? (float) Math.toDegrees(dp(((PieDataSet) set).getSliceSpace()) / radius) : 0;
        float angle = rotationAngle;
        paint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            float shift = isHighlighted(0, i) ? selectionShift(set) : 0;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            box.set(centerX - radius + dx, centerY - radius + dy, centerX + radius + dx, centerY + radius + dy);
            paint.setColor(set.getColor(i));
            canvas.drawArc(box, angle + space / 2f, Math.max(0, sweep - space), true, paint);
            angle += sweep;
        }
        if (holeRadiusPercent > 0) {
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX, centerY, radius * holeRadiusPercent / 100f, paint);
        }
        drawTexts(canvas, set, total);
    }

    private void drawTexts(Canvas canvas, IPieDataSet set, float total) {
        boolean outside = set instanceof PieDataSet
                && ((PieDataSet) set).getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float hole = holeRadiusPercent / 100f;
        float textRadius = outside ? radius * 1.1f : radius * (hole + (1 - hole) / 2f);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float angle = rotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            PieEntry e = set.getEntryForIndex(i);
            float sweep = Math.abs(e.getY()) / total * 360f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float x = centerX + (float) Math.cos(mid) * textRadius;
            float y = centerY + (float) Math.sin(mid) * textRadius;
            if (set.isDrawValuesEnabled()) {
                float value = usePercentValues ? Math.abs(e.getY()) / total * 100f : e.getY();
                textPaint.setTextSize(dp(set.getValueTextSize()));
                textPaint.setColor(set.getValueTextColor(i));
                canvas.drawText(set.getValueFormatter().getFormattedValue(value, e, 0, viewPortHandler), x, y, textPaint);
            }
            if (drawEntryLabels && e.getLabel() != null) {
                textPaint.setTextSize(dp(10));
                textPaint.setColor(Color.WHITE);
                canvas.drawText(e.getLabel(), x, y + dp(12), textPaint);
            }
            angle += sweep;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchEnabled || data == null || data.getEntryCount() == 0) {
            return false;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            return true;
        }
        if (event.getActionMasked() != MotionEvent.ACTION_UP) {
            return true;
        }
        float dx = event.getX() - centerX;
        float dy = event.getY() - centerY;
        if (Math.sqrt(dx * dx + dy * dy) > radius) {
            highlightValue(null, true);
            return true;
        }
        IPieDataSet set = data.getDataSet();
        float total = total(set);
        float touchAngle = (float) Math.toDegrees(Math.atan2(dy, dx));
        float relative = ((touchAngle - rotationAngle) % 360f + 360f) % 360f;
        float start = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = Math.abs(set.getEntryForIndex(i).getY()) / total * 360f;
            if (relative < start + sweep) {
                highlightValue(isHighlighted(0, i) ? null : new Highlight(i, set.getEntryForIndex(i).getY(), 0), true);
                return true;
            }
            start += sweep;
        }
        return true;
    }
}
