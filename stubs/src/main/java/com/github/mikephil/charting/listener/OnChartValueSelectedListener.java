// Plain replacement for MPAndroidChart 3.0.x (not the library): the listener a chart tells about highlights made by a tap or by highlightValue(h, true).
package com.github.mikephil.charting.listener;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;

public interface OnChartValueSelectedListener {
    void onValueSelected(Entry e, Highlight h);

    void onNothingSelected();
}
