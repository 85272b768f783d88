// Plain replacement for MPAndroidChart 3.0.x (not the library): the base of every chart. It holds
// the data, the components and the highlight, tells the listener about highlights, and draws
// plainly on a Canvas (its subclass draws the data; this draws the no-data text and the
// legend). Animations are not played: the final state is drawn at once.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<? extends IDataSet<? extends Entry>>> extends View {
    protected T data;
    protected final Description description = new Description();
    protected final Legend legend = new Legend();
    protected final XAxis xAxis = new XAxis();
    protected final ViewPortHandler viewPortHandler = new ViewPortHandler();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected boolean touchEnabled = true;
    protected boolean drawMarkers = true;
    protected String noDataText = "No chart data available.";
    protected float extraLeftOffset;
    protected float extraTopOffset;
    protected float extraRightOffset;
    protected float extraBottomOffset;
    protected OnChartValueSelectedListener selectionListener;
    protected Highlight[] highlighted;

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        this.data = data;
        this.highlighted = null;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public void setTouchEnabled(boolean enabled) {
        this.touchEnabled = enabled;
    }

    public void setNoDataText(String text) {
        this.noDataText = text;
    }

    public void setDrawMarkers(boolean enabled) {
        this.drawMarkers = enabled;
    }

    /** Offsets in dp. */
    public void setExtraOffsets(float left, float top, float right, float bottom) {
        this.extraLeftOffset = left;
        this.extraTopOffset = top;
        this.extraRightOffset = right;
        this.extraBottomOffset = bottom;
    }

    public void setExtraTopOffset(float offset) {
        this.extraTopOffset = offset;
    }

    public void setExtraBottomOffset(float offset) {
        this.extraBottomOffset = offset;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.selectionListener = listener;
    }

    public Highlight[] getHighlighted() {
        return highlighted;
    }

    public void highlightValue(Highlight highlight) {
        highlightValue(highlight, false);
    }

    /** Highlights the entry h points at (none if h is null or points at nothing). */
    public void highlightValue(Highlight highlight, boolean callListener) {
        Entry entry = highlight == null || data == null ? null : data.getEntryForHighlight(highlight);
        highlighted = entry == null ? null : new Highlight[]{highlight};
        if (callListener && selectionListener != null) {
            if (entry == null) {
                selectionListener.onNothingSelected();
            } else {
                selectionListener.onValueSelected(entry, highlight);
            }
        }
        invalidate();
    }

    public void highlightValues(Highlight[] highlights) {
        highlighted = highlights == null || highlights.length == 0 ? null : highlights;
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (data != null) {
            data.notifyDataChanged();
        }
        invalidate();
    }

    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingOption easing) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY, Easing.EasingOption easingX, Easing.EasingOption easingY) {
        invalidate();
    }

    protected float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    protected boolean isHighlighted(int dataSetIndex, float x) {
        if (highlighted == null) {
            return false;
        }
        for (Highlight h : highlighted) {
            if (h != null && h.getDataSetIndex() == dataSetIndex && h.getX() == x) {
                return true;
            }
        }
        return false;
    }

    /** Height the legend row takes at the top (or bottom) of the chart. */
    protected float legendHeight(boolean top) {
        if (!legend.isEnabled() || legendLabels().isEmpty()) {
            return 0;
        }
        boolean atTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        return atTop == top ? dp(legend.getTextSize()) + dp(10) : 0;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getEntryCount() == 0) {
            textPaint.setColor(Color.rgb(247, 189, 51));
            textPaint.setTextSize(dp(12));
            textPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(noDataText, getWidth() / 2f, getHeight() / 2f, textPaint);
            return;
        }
        viewPortHandler.getContentRect().set(0, 0, getWidth(), getHeight());
        drawData(canvas);
        drawLegend(canvas);
    }

    protected abstract void drawData(Canvas canvas);

    private List<String> legendLabels() {
        List<String> labels = new ArrayList<>();
        if (data == null) {
            return labels;
        }
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set instanceof IPieDataSet) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    labels.add(((IPieDataSet) set).getEntryForIndex(i).getLabel());
                }
            } else {
                labels.add(set.getLabel());
            }
        }
        return labels;
    }

    private List<Integer> legendColors() {
        List<Integer> colors = new ArrayList<>();
        for (IDataSet<? extends Entry> set : data.getDataSets()) {
            if (set instanceof IPieDataSet) {
                for (int i = 0; i < set.getEntryCount(); i++) {
                    colors.add(set.getColor(i));
                }
            } else {
                colors.add(set.getColor(0));
            }
        }
        return colors;
    }

    private void drawLegend(Canvas canvas) {
        float height = Math.max(legendHeight(true), legendHeight(false));
        if (height == 0) {
            return;
        }
        List<String> labels = legendLabels();
        List<Integer> colors = legendColors();
        textPaint.setTextSize(dp(legend.getTextSize()));
        textPaint.setColor(legend.getTextColor());
        textPaint.setTextAlign(Paint.Align.LEFT);
        float form = legend.getForm() == Legend.LegendForm.NONE ? 0 : dp(legend.getFormSize());
        float width = 0;
        for (String label : labels) {
            width += form + dp(4) + (label == null ? 0 : textPaint.measureText(label)) + dp(legend.getXEntrySpace());
        }
        float x;
        if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.CENTER) {
            x = (getWidth() - width) / 2f;
        } else if (legend.getHorizontalAlignment() == Legend.LegendHorizontalAlignment.RIGHT) {
            x = getWidth() - width - dp(legend.getXOffset());
        } else {
            x = dp(legend.getXOffset());
        }
        boolean atTop = legend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP;
        float baseline = atTop ? dp(5) + dp(legend.getTextSize()) : getHeight() - dp(5);
        for (int i = 0; i < labels.size(); i++) {
            if (form > 0) {
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(colors.get(i));
                canvas.drawRect(x, baseline - form, x + form, baseline, paint);
            }
            x += form + dp(4);
            if (labels.get(i) != null) {
                canvas.drawText(labels.get(i), x, baseline, textPaint);
                x += textPaint.measureText(labels.get(i));
            }
            x += dp(legend.getXEntrySpace());
        }
    }
}
