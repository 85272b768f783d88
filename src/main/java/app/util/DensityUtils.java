package app.util;

import android.content.Context;

/**
 * dp 与 px 之间的换算
 */
public class DensityUtils {

    /**
     * dp 转 px，四舍五入到整数像素
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    /**
     * px 转 dp，四舍五入到整数
     */
    public static int pxToDp(Context context, float px) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
