// Plain replacement for the CanRefresh library's pull-to-refresh layout (not the library). It
// holds up to three children found by id: R.id.can_refresh_header (above), R.id.can_content_view
// and R.id.can_refresh_footer (below). Pulling the content down past the header's height (when
// the content is at its top) calls OnRefreshListener.onRefresh; pulling it up past the footer's
// height (when the content is at its bottom) calls OnLoadMoreListener.onLoadMore. The header
// and footer are told the stages through CanRefresh when they implement it.
package com.canyinghao.canrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

public class CanRefreshLayout extends ViewGroup {

    public interface OnRefreshListener {
        void onRefresh();
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    private View headerView;
    private View contentView;
    private View footerView;
    private OnRefreshListener onRefreshListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private float downY;
    private boolean dragging;
    private float offset;

    public CanRefreshLayout(Context context) {
        this(context, null);
    }

    public CanRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = findViewById(R.id.can_refresh_header);
        contentView = findViewById(R.id.can_content_view);
        footerView = findViewById(R.id.can_refresh_footer);
        if (headerView instanceof CanRefresh) {
            ((CanRefresh) headerView).setIsHeaderOrFooter(true);
        }
        if (footerView instanceof CanRefresh) {
            ((CanRefresh) footerView).setIsHeaderOrFooter(false);
        }
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.onRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    /** Shows the header and calls onRefresh, as a full pull would. */
    public void autoRefresh() {
        if (refreshing || loadingMore || headerView == null || onRefreshListener == null) {
            return;
        }
        if (headerView instanceof CanRefresh) {
            ((CanRefresh) headerView).onPrepare();
        }
        startRefresh();
    }

    public void refreshComplete() {
        if (!refreshing) {
            return;
        }
        refreshing = false;
        if (headerView instanceof CanRefresh) {
            ((CanRefresh) headerView).onComplete();
        }
        backToRest();
    }

    public void loadMoreComplete() {
        if (!loadingMore) {
            return;
        }
        loadingMore = false;
        if (footerView instanceof CanRefresh) {
            ((CanRefresh) footerView).onComplete();
        }
        backToRest();
    }

    private void startRefresh() {
        refreshing = true;
        setOffset(headerView.getMeasuredHeight());
        if (headerView instanceof CanRefresh) {
            ((CanRefresh) headerView).onRefresh();
        }
        onRefreshListener.onRefresh();
    }

    private void startLoadMore() {
        loadingMore = true;
        setOffset(-footerView.getMeasuredHeight());
        if (footerView instanceof CanRefresh) {
            ((CanRefresh) footerView).onRefresh();
        }
        onLoadMoreListener.onLoadMore();
    }

    private void backToRest() {
        setOffset(0);
        if (headerView instanceof CanRefresh) {
            ((CanRefresh) headerView).reset();
        }
        if (footerView instanceof CanRefresh) {
            ((CanRefresh) footerView).reset();
        }
    }

    private void setOffset(float offset) {
        this.offset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private boolean canPullDown() {
        return headerView != null && onRefreshListener != null && contentView != null
                && !contentView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return footerView != null && onLoadMoreListener != null && contentView != null
                && !contentView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - downY;
                if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                    startDrag(dy > 0);
                }
                break;
            default:
                break;
        }
        return dragging;
    }

    private void startDrag(boolean down) {
        dragging = true;
        View target = down ? headerView : footerView;
        if (target instanceof CanRefresh) {
            ((CanRefresh) target).onPrepare();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (refreshing || loadingMore) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = event.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = event.getY() - downY;
                if (!dragging) {
                    if ((dy > touchSlop && canPullDown()) || (dy < -touchSlop && canPullUp())) {
                        startDrag(dy > 0);
                    } else {
                        return true;
                    }
                }
                // Half the finger's travel, kept on the side the pull started on.
                float next = dy / 2;
                if ((offset > 0 && next < 0) || (offset < 0 && next > 0)) {
                    next = 0;
                }
                setOffset(next);
                View target = next >= 0 ? headerView : footerView;
                if (target instanceof CanRefresh && target.getMeasuredHeight() > 0) {
                    ((CanRefresh) target).onPull(Math.abs(next) / target.getMeasuredHeight());
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!dragging) {
                    return true;
                }
                dragging = false;
                View target = offset >= 0 ? headerView : footerView;
                if (target == null) {
                    backToRest();
                    return true;
                }
                float ratio = target.getMeasuredHeight() > 0 ? Math.abs(offset) / target.getMeasuredHeight() : 0;
                if (target instanceof CanRefresh) {
                    ((CanRefresh) target).onRelease(ratio);
                }
                boolean far = event.getActionMasked() == MotionEvent.ACTION_UP && ratio >= 1;
                if (far && offset > 0) {
                    startRefresh();
                } else if (far && offset < 0) {
                    startLoadMore();
                } else {
                    backToRest();
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        int exactWidth = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == contentView) {
                child.measure(exactWidth, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            } else {
                child.measure(exactWidth, getChildMeasureSpec(MeasureSpec.makeMeasureSpec(height, MeasureSpec.AT_MOST),
                        0, child.getLayoutParams().height));
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int childHeight = child.getMeasuredHeight();
            if (child == headerView) {
                child.layout(0, -childHeight, width, 0);
            } else if (child == footerView) {
                child.layout(0, height, width, height + childHeight);
            } else {
                child.layout(0, 0, width, childHeight);
            }
        }
    }
}
