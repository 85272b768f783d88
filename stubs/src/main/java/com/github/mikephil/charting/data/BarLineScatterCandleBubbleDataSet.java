// Plain replacement for MPAndroidChart 3.0.x (not the library): the shared base of bar and line data sets.
package com.github.mikephil.charting.data;

import java.util.List;

public abstract class BarLineScatterCandleBubbleDataSet<T extends Entry> extends DataSet<T> {
    public BarLineScatterCandleBubbleDataSet(List<T> values, String label) {
        super(values, label);
    }
}
