// Plain replacement for MPAndroidChart 3.0.x (not the library): a bar's point (x, y).
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
