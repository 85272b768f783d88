// Plain replacement for MPAndroidChart 3.0.x (not the library): the chart's description text (kept, not drawn).
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
