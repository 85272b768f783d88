/*
 * Shows a web page whose address comes from the "jump_url" extra, and lets that page's JavaScript
 * call into the app through an object registered under the name "android". initViews configures
 * the WebView (user agent suffix, JavaScript, DOM storage, app cache, cache mode based on network
 * state) before loading the URL. PackageWebViewClient filters every resource request and cancels
 * any load that has a TLS error. From script, the bridge can open a customer service dialog,
 * submit an order for an id and open ConfirmOrderActivity, or open VideoDetailActivity for a
 * course id.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.SubmitOrderBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.view.IconTextView;

import app.webbridge.BaseJsBridge;

import app.util.ApkInstaller;
import app.util.NetworkUtils;
import app.util.UrlFilter;

import retrofit2.Call;

public class PackageWebActivity extends BaseActivity {
    @BindView(R.id.wv)
    public WebView webView;
    /**
     * Stays null when the activity was started without extras, and is an empty string when the
     * extras lack "jump_url"; either way it is passed to loadUrl as is.
     */
    public String jumpUrl;
    public PackageJsBridge jsBridge;
    /**
     * Created on the first showServiceDialog() call and reused on every later call.
     */
    public AlertDialog serviceDialog;

    @Override
    public void initViews() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                jumpUrl = bundle.getString("jump_url", "");
            }
        }
        // The bridge must exist before addJavascriptInterface below, and it keeps this WebView for
        // its base class.
        jsBridge = new PackageJsBridge(context, webView);
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends the suffix returned by UrlFilter to the platform's default user agent instead of
        // replacing it, so pages still see the normal browser string.
        webView.getSettings().setUserAgentString(userAgent + UrlFilter.getUserAgentSuffix(500));
        webView.setWebViewClient(new PackageWebViewClient());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // Page script reaches the @JavascriptInterface methods as window.android.goBuy(id) and so
        // on. The object is registered before loadUrl, so the first page already has it.
        webView.addJavascriptInterface(jsBridge, "android");
        webView.setWebChromeClient(new WebChromeClient());

        //开启DOM storage API 功能
        webView.getSettings().setDomStorageEnabled(true);
        //开启Application Cache功能
        webView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);

        String appCachePath = context.getApplicationContext().getCacheDir().getAbsolutePath();
        // The cache path is set before caching is enabled, so the cache lives in the app's own
        // cache directory.
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAppCacheEnabled(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On Android 5.0 and later, this lets a secure page load some insecure subresources,
            // as the platform's compatibility mode allows.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // -1 means no network connection
        if (NetworkUtils.getNetworkType(context) != -1) {
            webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        } else {
            // Offline, only cached content is served, so a page never cached before does not load.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ONLY);
        }
        // Loaded last so that every setting above applies to the first request.
        webView.loadUrl(jumpUrl);
    }

    @Override
    public void initListeners() {

    }

    /**
     * Called from goBuy on the JavaScript bridge thread. It only enqueues the request, with the id
     * as the middle argument and empty strings for the other two. On error the server message is
     * shown as a toast; on success ConfirmOrderActivity opens with the returned order id.
     */
    private void submitOrder(String id) {
        apiService.postSubmitOrder("", id, "").enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
            @Override
            public void onError(int error_code, String message) {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> response) {
                // The order id from the response data is turned into a string because it travels
                // in the bundle under "id".
                String id = String.valueOf(response.getData().getId());
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_package_web_dis;
    }

    @Override
    public void initData() {

    }

    public class PackageWebViewClient extends WebViewClient {
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            // The whole URL is lowercased before the block check, so matching ignores case. The
            // lowercased URL is also what reaches super.
            url = url.toLowerCase();
            if (UrlFilter.isBlockedUrl(context, url)) {
                // A response with no MIME type, encoding or data answers the request with empty
                // content, so a blocked resource is never fetched.
                return new WebResourceResponse(null, null, null);
            }

            // The base WebViewClient returns null here, which lets the WebView load the request
            // normally.
            return super.shouldInterceptRequest(view, url);
        }

        // https error
        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load without asking the user, so such a page never
            // shows.
            handler.cancel();
        }
    }

    private void showServiceDialog() {
        // The layout and its listeners are built only on the first call; later calls show the same
        // dialog again.
        if (serviceDialog == null) {
            View serviceLayout = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            ImageView closeImg = (ImageView) serviceLayout.findViewById(R.id.iv_close);
            TextView tvWxId = (TextView) serviceLayout.findViewById(R.id.tv_wechat_id);
            IconTextView qqBtn = (IconTextView) serviceLayout.findViewById(R.id.itv_qq_jump);
            IconTextView wxBtn = (IconTextView) serviceLayout.findViewById(R.id.itv_wechat_jump);
            // The displayed WeChat id matches the digits that the copy button below puts on the
            // clipboard, so both must change together.
            tvWxId.setText("微信号：12345678900");
            closeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The listeners read the serviceDialog field when clicked, and it is assigned
                    // by the builder chain below before any click can happen.
                    serviceDialog.dismiss();
                }
            });

            wxBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClipboardManager cmb = (ClipboardManager) context.getSystemService(CLIPBOARD_SERVICE);
                    ClipData clipData = ClipData.newPlainText("Label", "12345678900");
                    cmb.setPrimaryClip(clipData);
                    Toast.makeText(context,"复制成功", Toast.LENGTH_SHORT).show();
                    serviceDialog.dismiss();
                }
            });
            qqBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The mqqwpa chat URI is opened only when QQ or TIM is installed; otherwise a
                    // toast asks the user to install QQ. Both branches close the dialog.
                    if (ApkInstaller.isAppInstalled(context,"com.tencent.mobileqq") ||
                            ApkInstaller.isAppInstalled(context,"com.tencent.tim")){
                        Intent qqIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=123456789"));
                        context.startActivity(qqIntent);
                    } else {
                        Toast.makeText(context,"未检测到QQ，请先安装QQ~",Toast.LENGTH_SHORT).show();
                    }
                    serviceDialog.dismiss();
                }
            });
            serviceDialog = new MyDailogBuilder(context)
                    .setContent(serviceLayout, true)
                    .setWidthRatio(0.86f)
                    .setCancelable(false).create().show();
        } else {
            serviceDialog.show();
        }
    }

    public class PackageJsBridge extends BaseJsBridge {

        public PackageJsBridge(Context context, WebView webView) {
            super(context, webView);
        }

        @JavascriptInterface
        public void showCustomServiceDialog(String msg) {
            // The dialog is built and shown on the UI thread; the msg argument is ignored.
            runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
                @Override
                public void run() {
                    showServiceDialog();
                }
            });
        }

        @JavascriptInterface
        public void goBuy(String id) {
            submitOrder(id);
        }

        @JavascriptInterface
        public void goToCourseDetail(String cid){
            // Opens the course screen with the page-supplied course id passed unchanged under the
            // "cid" key.
            Intent intent=new Intent(context, VideoDetailActivity.class);
            Bundle bundle=new Bundle();
            bundle.putString("cid",cid);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
