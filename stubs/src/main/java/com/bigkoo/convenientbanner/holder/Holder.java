// Plain replacement for ConvenientBanner's page holder (not the library): one per page; it
// makes the page's view, then fills it with the page's item.
package com.bigkoo.convenientbanner.holder;

import android.content.Context;
import android.view.View;

public interface Holder<T> {
    View createView(Context context);

    void UpdateUI(Context context, int position, T data);
}
