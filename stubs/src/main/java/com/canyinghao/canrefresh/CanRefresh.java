// Plain replacement for the CanRefresh library's header/footer interface (not the library): the
// calls CanRefreshLayout makes on a header or footer child that implements it, named as the
// app's own header (cjktloading.CjktRefreshView) implements them.
package com.canyinghao.canrefresh;

public interface CanRefresh {
    /** A pull has begun. */
    void onPrepare();

    /** The pull distance changed; ratio is distance / the view's height. */
    void onPull(float ratio);

    /** The finger was lifted at this ratio. */
    void onRelease(float ratio);

    /** Refreshing (or loading more) has begun. */
    void onRefresh();

    /** refreshComplete() / loadMoreComplete() was called. */
    void onComplete();

    /** Back at rest. */
    void reset();

    void setIsHeaderOrFooter(boolean isHeader);
}
