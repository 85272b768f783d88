// Plain replacement for MPAndroidChart 3.0.x (not the library): a value shortened with k, m, b or t (1500 gives 1.5k).
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.text.DecimalFormat;

public class LargeValueFormatter implements IValueFormatter, IAxisValueFormatter {
    private static final String[] SUFFIX = {"", "k", "m", "b", "t"};
    private final DecimalFormat format = new DecimalFormat("###.#");

    @Override
    public String getFormattedValue(float value, Entry entry, int dataSetIndex, ViewPortHandler viewPortHandler) {
        return format(value);
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        return format(value);
    }

    private String format(double value) {
        int index = 0;
        while (Math.abs(value) >= 1000 && index < SUFFIX.length - 1) {
            value /= 1000;
            index++;
        }
        return format.format(value) + SUFFIX[index];
    }
}
