/*
 * A text view that always reports itself focused, so marquee scrolling keeps running without real
 * focus; only the three-argument constructor also loads the icon font from assets.
 */
package com.valrira.physicalsc.view;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class AlwaysMarqueeTextView extends AppCompatTextView {
    public AlwaysMarqueeTextView(Context context) {
        super(context);
    }
    public AlwaysMarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Layout inflation uses the two-argument constructor, which keeps the default typeface.
        Typeface iconfont = Typeface.createFromAsset(context.getAssets(),"iconfont/iconfont.ttf");
        setTypeface(iconfont);
    }

    public AlwaysMarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returning true regardless of actual focus is what keeps the marquee moving.
     */
    @Override
    public boolean isFocused() {
        return true;
    }

}
