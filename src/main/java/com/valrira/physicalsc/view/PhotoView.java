package com.valrira.physicalsc.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

import photo.PhotoViewInfo;

/**
 * 查看大图的 ImageView。setup() 后可双指缩放、双击放大/还原、放大后拖动；单击仍触发 OnClickListener。
 * animateFrom(info) 从缩略图的位置放大到本控件的位置，animateToOrigin(info, r) 缩回 info 的位置后执行 r。
 */
public class PhotoView extends AppCompatImageView {

    public static final long ANIMATION_DURATION = 300;
    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2.5f;

    private boolean zoomEnabled;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 打开缩放与拖动
     */
    public void setup() {
        if (zoomEnabled) {
            return;
        }
        zoomEnabled = true;
        scaleDetector = new ScaleGestureDetector(getContext(), new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomTo(getScaleX() * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (getScaleX() > 1f) {
                    animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0)
                            .setDuration(ANIMATION_DURATION).setListener(null).start();
                } else {
                    zoomTo(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (getScaleX() <= 1f) {
                    return false;
                }
                setTranslationX(clampTranslation(getTranslationX() - distanceX, getWidth()));
                setTranslationY(clampTranslation(getTranslationY() - distanceY, getHeight()));
                return true;
            }
        });
    }

    /**
     * 以 (focusX, focusY)(未缩放、未平移时的控件坐标)为中心缩放到 scale(1~4 倍)
     */
    private void zoomTo(float scale, float focusX, float focusY) {
        float newScale = Math.max(1f, Math.min(MAX_SCALE, scale));
        float oldScale = getScaleX();
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        // 保持焦点下的内容不动
        float dx = (focusX - getWidth() / 2f - getTranslationX()) * (newScale - oldScale) / oldScale;
        float dy = (focusY - getHeight() / 2f - getTranslationY()) * (newScale - oldScale) / oldScale;
        setScaleX(newScale);
        setScaleY(newScale);
        if (newScale == 1f) {
            setTranslationX(0);
            setTranslationY(0);
        } else {
            setTranslationX(clampTranslation(getTranslationX() - dx, getWidth()));
            setTranslationY(clampTranslation(getTranslationY() - dy, getHeight()));
        }
    }

    private float clampTranslation(float t, int size) {
        float max = size * (getScaleX() - 1f) / 2f;
        return Math.max(-max, Math.min(max, t));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomEnabled) {
            return super.onTouchEvent(event);
        }
        if (event.getPointerCount() > 1 || getScaleX() > 1f) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        MotionEvent transformed = MotionEvent.obtain(event);
        transformed.transform(getMatrix());
        scaleDetector.onTouchEvent(transformed);
        gestureDetector.onTouchEvent(transformed);
        transformed.recycle();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * imageView 当前在屏幕上的位置与大小
     */
    public static PhotoViewInfo getViewInfo(ImageView imageView) {
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        RectF rect = new RectF(location[0], location[1],
                location[0] + imageView.getWidth() * imageView.getScaleX(),
                location[1] + imageView.getHeight() * imageView.getScaleY());
        return new PhotoViewInfo(rect, imageView.getScaleType());
    }

    /**
     * 本控件不缩放时在屏幕上的位置
     */
    private RectF getRestingScreenRect() {
        int[] location = new int[2];
        // 先回到原始状态再取位置
        setPivotX(0);
        setPivotY(0);
        setScaleX(1f);
        setScaleY(1f);
        setTranslationX(0);
        setTranslationY(0);
        getLocationOnScreen(location);
        return new RectF(location[0], location[1], location[0] + getWidth(), location[1] + getHeight());
    }

    /**
     * 从 info 的位置与大小放大到本控件的位置(控件尚未布局时等布局后开始)
     */
    public void animateFrom(final PhotoViewInfo info) {
        if (getWidth() == 0 || getHeight() == 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (getWidth() > 0 && getHeight() > 0) {
                        animateFrom(info);
                    }
                }
            });
            return;
        }
        animate().cancel();
        RectF to = getRestingScreenRect();
        setScaleX(info.screenRect.width() / to.width());
        setScaleY(info.screenRect.height() / to.height());
        setTranslationX(info.screenRect.left - to.left);
        setTranslationY(info.screenRect.top - to.top);
        animate().scaleX(1f).scaleY(1f).translationX(0).translationY(0)
                .setDuration(ANIMATION_DURATION).setListener(null).start();
    }

    /**
     * 从当前状态缩回 info 的位置与大小，结束后恢复原状并执行 completeCallback
     */
    public void animateToOrigin(PhotoViewInfo info, final Runnable completeCallback) {
        animate().cancel();
        float currentScaleX = getScaleX();
        float currentScaleY = getScaleY();
        float currentTx = getTranslationX();
        float currentTy = getTranslationY();
        float pivotX = getPivotX();
        float pivotY = getPivotY();
        RectF rest = getRestingScreenRect();
        // 把当前(可能已放大)的显示换算成以左上角为轴心的缩放与平移，避免动画开始时跳动
        setScaleX(currentScaleX);
        setScaleY(currentScaleY);
        setTranslationX(currentTx + pivotX * (1 - currentScaleX));
        setTranslationY(currentTy + pivotY * (1 - currentScaleY));
        float targetScaleX = rest.width() == 0 ? 1f : info.screenRect.width() / rest.width();
        float targetScaleY = rest.height() == 0 ? 1f : info.screenRect.height() / rest.height();
        animate().scaleX(targetScaleX).scaleY(targetScaleY)
                .translationX(info.screenRect.left - rest.left)
                .translationY(info.screenRect.top - rest.top)
                .setDuration(ANIMATION_DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        animate().setListener(null);
                        setScaleX(1f);
                        setScaleY(1f);
                        setTranslationX(0);
                        setTranslationY(0);
                        if (completeCallback != null) {
                            completeCallback.run();
                        }
                    }
                }).start();
    }
}
