package app.util;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 带淡入效果的显示/隐藏
 */
public class AnimationUtils2 {

    public static final long DURATION = 300;

    /**
     * 立即把 view 设为 visibility；变为可见时再做一次淡入
     */
    public static void animateVisibility(View view, int visibility) {
        boolean wasVisible = view.getVisibility() == View.VISIBLE;
        view.clearAnimation();
        view.setVisibility(visibility);
        if (visibility == View.VISIBLE && !wasVisible) {
            AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(DURATION);
            view.startAnimation(fadeIn);
        }
    }
}
