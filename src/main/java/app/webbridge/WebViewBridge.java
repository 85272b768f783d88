package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import app.util.JsStringEscaper;

/**
 * 类说明： 创建Js接口类对象
 */
public class WebViewBridge extends BaseJsBridge {
    public interface BridgeCallback {
        /**
         * 页面预约沟通按钮点击事件
         */
        public void onConfirm(String url);

        /**
         * 反馈结果提交后，点击查看更多视频 按钮的点击事件
         */
        public void onRecommendVideo();

        /**
         * 查看评估结果页面的点击事件
         */
        public void onFeedbackRequested();
    }

    public BridgeCallback callback;

    public WebViewBridge(Context context, WebView webView) {
        super(context, webView);
    }

    public void setCallback(BridgeCallback callback) {
        this.callback = callback;
    }

    /**
     * 调用页面的setContent，所有参数转义后传入
     */
    @JavascriptInterface
    public void setContent(String type, String time, String unit, String title, String content, String code) {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.loadUrl("javascript: setContent('" + JsStringEscaper.escape(type, true) + "'" + "," + "'" + JsStringEscaper.escape(time, true) + "'" + "," + "'" + JsStringEscaper.escape(unit, true) + "'" + "," + "'" + JsStringEscaper.escape(title, true) + "'" + "," + "'" + JsStringEscaper.escape(content, true) + "'" + "," + "'" + JsStringEscaper.escape(code, true) + "')");
            }
        });
    }

    /**
     * 调用页面的showResult
     */
    @JavascriptInterface
    public void showResult(String id, String result, String totalResult) {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.loadUrl("javascript: showResult('" + JsStringEscaper.escape(id, true) + "'" + "," + "'" + JsStringEscaper.escape(result, true) + "'" + "," + "'" + JsStringEscaper.escape(totalResult, true) + "')");
            }
        });
    }

    /**
     * 调用页面的showVideo
     */
    @JavascriptInterface
    public void showVideo(String playUrl, boolean playRequest) {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.loadUrl("javascript: showVideo('" + JsStringEscaper.escape(playUrl, true) + "','" + playRequest + "')");
            }
        });
    }

    /**
     * 显示选中的分项
     */
    @JavascriptInterface
    public void showChoice(String checkNumber) {
        String id = "choice" + checkNumber;
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.loadUrl("javascript: showChoice('" + JsStringEscaper.escape(checkNumber, true) + "')");
            }
        });
    }

    /**
     * 显示评估结果
     */
    @JavascriptInterface
    public void showResult(String rid) {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.loadUrl("javascript: showResult('" + JsStringEscaper.escape(rid, true) + "')");
            }
        });
    }


    //	 调用页面的setContent，所有参数转义后传入
    @JavascriptInterface
    public void setContent(String id, String lid, String route, String title, String cnt, String ro, String ds) {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.loadUrl("javascript: setContent('" + JsStringEscaper.escape(id, true) + "'" + "," + "'" + JsStringEscaper.escape(lid, true) + "'" + "," + "'" + JsStringEscaper.escape(route, true) + "'" + "," + "'" + JsStringEscaper.escape(title, true) + "'" + "," + "'" + JsStringEscaper.escape(cnt, true) + "'" + "," + "'" + JsStringEscaper.escape(ro, true) + "'" + "," + "'" + JsStringEscaper.escape(ds, true) + "')");
            }
        });
    }

    /**
     * 预约沟通
     */
    @JavascriptInterface
    public void confirmClick(String url) {
        if (callback != null)
            callback.onConfirm(url);
    }

    /**
     * 全部完成后，推荐看视频
     */
    @JavascriptInterface
    public void recommendVideo() {
        if (callback != null)
            callback.onRecommendVideo();

    }

    /**
     * 查看评估结果页面的点击事件
     */
    @JavascriptInterface
    public void showFeedbackWindow() {
        if (callback != null)
            callback.onFeedbackRequested();
    }
    @JavascriptInterface
    /**
     * js在web渲染后，通知用来更新页面
     */
    public void paintComplete() {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.scrollTo(0,0);
            }
        });
    }
}
