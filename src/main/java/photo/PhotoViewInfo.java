package photo;

import android.graphics.RectF;
import android.widget.ImageView;

/**
 * 一个 ImageView 在屏幕上的位置与大小，PhotoView 用它做放大/缩回动画的起点和终点
 */
public class PhotoViewInfo {
    /**
     * 视图在屏幕上的矩形
     */
    public final RectF screenRect;
    public final ImageView.ScaleType scaleType;

    public PhotoViewInfo(RectF screenRect, ImageView.ScaleType scaleType) {
        this.screenRect = screenRect;
        this.scaleType = scaleType;
    }
}
