package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.valrira.physicalsc.activity.PackageDetailActivity;

/**
 * 套餐JavascriptInterface类，做js逻辑
 */
public class PackageJsBridge extends BaseJsBridge {
    public PackageJsBridge(Context context, WebView webView) {
        super(context, webView);
    }

    //跳转至套餐详情
    @JavascriptInterface
    public void goBuy(String id) {
        Intent intent = new Intent(context, PackageDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("sid", id);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    //购买成功
    @JavascriptInterface
    public void buySuccess() {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.loadUrl("javascript:buySuccess()");
            }
        });
    }
}
