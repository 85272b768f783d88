package app.util;

import android.view.View;

/**
 * View 尺寸
 */
public class ViewUtils {

    /**
     * view 内容所需的宽度(px)；尚未布局的 view 也按内容测量
     */
    public static int getViewWidth(View view) {
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(spec, spec);
        return view.getMeasuredWidth();
    }
}
