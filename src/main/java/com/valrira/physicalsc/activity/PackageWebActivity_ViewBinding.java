/*
 * Binds the single WebView of PackageWebActivity from the window's decor view and clears it on
 * unbind(). The lookup throws if the R.id.wv view is missing or is not a WebView. unbind() throws
 * when called a second time.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrira.physicalsc.R;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;

public class PackageWebActivity_ViewBinding implements Unbinder {
    public PackageWebActivity target;

    @UiThread
    public PackageWebActivity_ViewBinding(PackageWebActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PackageWebActivity_ViewBinding(PackageWebActivity target, View source) {
        this.target = target;

        target.webView = Utils.findRequiredViewAsType(source, R.id.wv, "field 'webView'", WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PackageWebActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind() fail at the null check above.
        this.target = null;

        target.webView = null;
    }
}
