// Plain replacement for MPAndroidChart 3.0.x (not the library): easing names the chart animations take. The replacement draws the final state at once, so an easing changes nothing.
package com.github.mikephil.charting.animation;

public class Easing {
    public enum EasingOption {
        EaseInOutQuad,
        EaseInOutCubic
    }
}
