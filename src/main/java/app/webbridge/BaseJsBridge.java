package app.webbridge;

import android.content.Context;
import android.webkit.WebView;

/**
 * JavascriptInterface基类
 */
public abstract class BaseJsBridge {
    public Context context;
    public WebView webView;

    public BaseJsBridge(Context context,WebView webView) {
        this.context = context;
        this.webView = webView;
    }
}
