/*
 * Shows a web page in a WebView under a TopBar and connects it to native payment, sharing,
 * customer-service and video screens. initData reads the launch extras, configures the WebView
 * with a JavaScript bridge, appends the stored token to app-domain URLs and loads the page;
 * WebPageClient then limits navigation, injects the cached user profile and diverts video links
 * through checkNetworkAndOpen to a full-screen player. Payments go from startPayByType to
 * requestWxPayInfo or requestAliPayInfo; the Alipay result comes back from a worker thread through
 * payHandler, which finishes with a result code or calls paymentComplete in the page depending on
 * payFrom. State shared across steps includes targetIntent, reused when the settings screen
 * returns, and the loading dialog shown in initData and closed by page or payment callbacks. Back
 * presses walk the WebView history before navigateBack leaves the screen.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.SslErrorHandler;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.AliPayInfoBean;
import com.valrira.physicalsc.bean.PersonalBean;
import com.valrira.physicalsc.bean.SubmitOrderBean;
import com.valrira.physicalsc.bean.WxPayInfoBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.valrira.physicalsc.view.TopBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;

import app.webbridge.JsBridge;

import com.google.gson.Gson;

import app.util.AppUtils;
import app.util.ApkInstaller;
import app.util.NetworkUtils;
import app.util.PayResult;
import app.util.ShareUtils;
import app.util.ToastHelper;

import prefs.SpUtils;

import retrofit2.Call;

import event.Event;
import event.EventBus;
import event.EventSubscriber;

public class WebDisActivity extends ShareActivity implements EventSubscriber<Boolean> {

    @BindView(R.id.wv)
    public WebView webView;
    @BindView(R.id.tb)
    public TopBar topbar;
    /**
     * When true, onPageFinished keeps the existing top bar title instead of replacing it with the
     * page title; onReceivedTitle in the chrome client still sets any non-null title either way.
     */
    public boolean jumpToView = false;
    /**
     * Filled from intent extras in initData, with empty-string defaults except jumpType, which
     * stays null when absent; jumpUrl later gets token parameters appended when its host is an app
     * host.
     */
    public String jumpUrl, title, description, imageUrl, jumpType;
    /**
     * Built by onPageStarted when a video link is seen and started by checkNetworkAndOpen; it
     * stays set so the same intent can be retried when the settings screen returns with
     * REQUEST_CODE_SETTINGS.
     */
    public Intent targetIntent;
    /**
     * Created in initData; requestWxPayInfo and startPayByType dereference it, so payment calls
     * must come after initData has run.
     */
    public IWXAPI wxApi;
    /**
     * Read by navigateBack: fromType "guideAds" makes leaving the page open nextActivity, which
     * defaults to "LoginActivity" when the extra is missing.
     */
    public String fromType,nextActivity;
    /**
     * Extras bundle handed on unchanged to MainActivity when navigateBack targets it.
     */
    public Bundle mainBundle;
    /**
     * Request code for the settings screen opened from the mobile-data dialog; onActivityResult
     * re-runs the network check when it comes back, whatever the result code.
     */
    public static final int REQUEST_CODE_SETTINGS = 38;
    /**
     * Message.what used by the Alipay worker thread; payHandler ignores every other value.
     */
    public static final int SDK_PAY_FLAG = 1;
    /**
     * serviceDialog is built once by showServiceDialog and afterwards only re-shown.
     */
    public AlertDialog serviceDialog,tempDialog;
    public String extraInfo;

    @Override
    public int getLayoutId() {
        // The activity_web_dis layout supplies the wv WebView and tb TopBar that the two BindView
        // fields name.
        return R.layout.activity_web_dis;
    }

    @Override
    public void initListeners() {
        // The back arrow mirrors onBackPressed: step back through WebView history first, and only
        // leave the activity through navigateBack when there is none.
        topbar.setLeftOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    navigateBack();
                }
            }
        });

        // Acts only for jumpType "shareRebates", the case in which initData shows the commission
        // label; showShareButton later swaps in a different listener.
        topbar.setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (jumpType != null && jumpType.equals("shareRebates")) {
                    Intent intent = new Intent(context, CashBackActivity.class);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Starts as a single space, so the null check in payHandler passes and an unmatched value
     * falls through to the branch that notifies the page with paymentComplete('1').
     */
    public String payFrom = " ";

    /**
     * Created while the activity is constructed, so it is bound to that thread's looper and lets
     * the Alipay worker thread hand its result back for toasts, finish and WebView calls.
     */
    public Handler payHandler = new Handler() {
        @SuppressWarnings("unused")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    // msg.obj carries the raw string returned by PayTask.pay; PayResult splits it
                    // into the status code and result text checked below.
                    PayResult payResult = new PayResult((String) msg.obj);
                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // Analytics events are logged before branching on payFrom; the pay_success
                        // value is the integer stored under finalPayNum.
                        MobclickAgent.onEvent(WebDisActivity.this, "buy_success");
                        if (payFrom != null) {
                            HashMap<String,String> payPath = new HashMap<>();
                            payPath.put("chooseWay","alipay");
                            MobclickAgent.onEvent(context,"order_pay",payPath);
                            HashMap<String,String> payValue = new HashMap<>();
                            payValue.put("chooseStatus","alipay");
                            MobclickAgent.onEventValue(context,"pay_success",payValue,SpUtils.getInt(context,"finalPayNum"));
                            // Each payFrom value chooses how success is reported: "web" returns
                            // result code 30 to the caller, "onDemand" returns 5015,
                            // "goOndemandList" also opens the on-demand list before returning
                            // 5015, and anything else keeps the activity open and calls
                            // paymentComplete('1') in the page.
                            if (payFrom.equals("web")) {
                                Toast.makeText(WebDisActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(WebDisActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                WebDisActivity.this.setResult(30, new Intent());
                                finish();
                            } else if (payFrom.equals("onDemand")) {
                                WebDisActivity.this.setResult(5015);
                                finish();
                            }else if (payFrom.equals("goOndemandList")){
                                Toast.makeText(WebDisActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(WebDisActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(WebDisActivity.this,MyOndemandListActivity.class);
                                startActivity(intent);
                                WebDisActivity.this.setResult(5015);
                                finish();
                        } else {
                                Toast.makeText(WebDisActivity.this, "报名成功", Toast.LENGTH_SHORT).show();
                                // evaluateJavascript exists from API 19; older versions run the
                                // same call through a javascript: URL.
                                if (Build.VERSION.SDK_INT >= 19) {
                                    webView.evaluateJavascript("javascript:paymentComplete('1')", new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            String json = "value: " + value;

                                        }
                                    });
                                } else {
                                    webView.loadUrl("javascript:paymentComplete('1')");
                                }
                            }

                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        // Status 8000 only shows a pending notice; the activity stays open and
                        // nothing is reported back to the page or the caller.
                        Toast.makeText(WebDisActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();
                    } else {
                        // Any other status, including an empty one, shows a failure toast with the
                        // result text appended.
                        Toast.makeText(WebDisActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarded first so the share SDK can complete callbacks from share screens launched by
        // this activity.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Code 30 is what payHandler sets after a "web" Alipay payment, so a child WebDisActivity
        // ending that way triggers the bridge's buySuccess on this page.
        if (resultCode == 30) {
            jsBridge.buySuccess();
        }
        // Coming back from the settings screen re-checks the network with the saved targetIntent,
        // so a newly enabled mobile-data switch lets the video start.
        if (requestCode==REQUEST_CODE_SETTINGS){
            checkNetworkAndOpen();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Only a "guideAds" launch opens another screen on the way out; every other launch just
     * finishes.
     */
    private void navigateBack(){
        if (fromType != null && fromType.equals("guideAds")) {
            // nextActivity is non-null here because initData defaults it to LoginActivity whenever
            // a bundle was present.
            if (nextActivity.equals("MainActivity")) {
                Intent intent = new Intent(context, MainActivity.class);
                intent.putExtras(mainBundle);
                startActivity(intent);
                finish();
            } else {
                // Any other name is looked up by reflection inside this package, e.g.
                // "CashBackActivity" becomes com.valrira.physicalsc.activity.CashBackActivity; if
                // no such class exists the stack trace is printed and the activity stays open.
                try {
                    Class aimActivity = Class.forName("com.valrira.physicalsc.activity." + nextActivity);
                    Intent intent = new Intent(context, aimActivity);
                    startActivity(intent);
                    finish();
                } catch (ClassNotFoundException E) {
                    E.printStackTrace();
                }
            }
        } else {
            WebDisActivity.this.finish();
        }
    }
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            navigateBack();
        }
    }

    public JsBridge jsBridge;

    /**
     * Keeps navigation inside the WebView for app hosts, injects the user profile after each
     * app-host page, and turns video links into a native player launch.
     */
    public class WebPageClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true cancels the load in the WebView; returning false lets it proceed.
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            String host = uri.getHost();

            // A URL without a scheme, or with the app's own studyapp scheme, is swallowed without
            // loading.
            if (TextUtils.isEmpty(scheme)) return true;

            if (scheme.equals("studyapp")) return true;
            if (scheme.equals("http") || scheme.equals("https")){

            }
            // App-host pages always load in place; other hosts are blocked on a mobile network and
            // allowed otherwise.
            if (isAppHost(host)) return false;

            if (AppUtils.isMobileNetwork(context)){
               return true;
            }
            return false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            // The request-based overload converts the URL to a string and reuses the string
            // overload, so both paths apply the same rules.
            String url = request.getUrl().toString();
            return this.shouldOverrideUrlLoading(view, url);
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            // The profile is injected only for app hosts: the cached PersonalBean under USER_DATA
            // is serialised by Gson and passed as a single-quoted string to the page's userInfo
            // function.
            if (isAppHost(Uri.parse(url).getHost())) {
                PersonalBean personalBean = (PersonalBean) SpUtils.getObject(context, "USER_DATA");
                String json1 = new Gson().toJson(personalBean);
                if (android.os.Build.VERSION.SDK_INT >= 19) {
                    webView.evaluateJavascript("javascript:userInfo('" + json1 + "')", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            String json = "value: " + value;
                        }
                    });
                } else {
                    webView.loadUrl("javascript:userInfo('" + json1 + "')");
                }
            }

            if (!jumpToView) {
                topbar.setTitle(view.getTitle());
            }

            // Failures from dismissing the loading dialog or calling tooltip_bar_close are caught
            // here so they do not propagate out of the page callback.
            try {
                dismissLoadingDialog();
                view.loadUrl("javascript:tooltip_bar_close()");
            } catch (Exception e) {
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // A URL on the app domain carrying pl_id is treated as a video: the WebView is hidden
            // and the id is cut out, e.g. "...?pl_id=42&t=1" splits to "42&t=1" and then to "42".
            if (url.contains("studyapp.example")&&url.contains("pl_id")){
                webView.setVisibility(View.GONE);
                String pl_id = url.split("pl_id=")[1].split("&")[0];
                targetIntent = new Intent(context,VideoFullActivity.class);
                // The title comes from the WebView's current page, since the new page has not
                // loaded yet, and sharing is turned off for the player.
                String title = view.getTitle();
                Bundle targetBundle = new Bundle();
                targetBundle.putString("pl_id",pl_id);
                targetBundle.putString("title",title);
                targetBundle.putBoolean("canShare",false);
                targetIntent.putExtras(targetBundle);
                checkNetworkAndOpen();
            }
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load instead of proceeding.
            handler.cancel();
        }
    }

    /**
     * Decides whether targetIntent may start from NetworkUtils' type and the CARD_NET_SWITCH
     * preference; every path except the settings button finishes this activity.
     */
    private void checkNetworkAndOpen() {
        int networkType = NetworkUtils.getNetworkType(context);
        boolean isCardNetSwitchOpen = SpUtils.getBoolean(context,"CARD_NET_SWITCH");
        // -1 无网络，1 WiFi，其余按移动网络处理
        if (networkType == -1) {
            Toast.makeText(context, "无网络连接", Toast.LENGTH_SHORT).show();
            finish();
        } else if (networkType == 1) {
            startActivity(targetIntent);
            finish();
        } else {
            // On mobile data a saved switch allows playback at once with a data-usage toast;
            // otherwise a dialog lets the user cancel, which closes the page, or open settings for
            // a result handled in onActivityResult.
            if (isCardNetSwitchOpen){
                startActivity(targetIntent);
                Toast.makeText(context, "您正在使用流量观看", Toast.LENGTH_SHORT).show();
                finish();
            }else {
                new MyDailogBuilder(context)
                        .setTitle("提示")
                        .setContentText("当前无wifi，是否允许用流量播放")
                        .setCancelButton("取消", new MyDailogBuilder.CancelListener() {
                            @Override
                            public void onCancel(AlertDialog dialog) {
                                dialog.dismiss();
                                finish();
                            }
                        })
                        .setConfirmButton("前往设置", new MyDailogBuilder.ConfirmListener() {
                            @Override
                            public void onConfirm(AlertDialog dialog) {
                                Intent intent = new Intent(context, SettingActivity.class);
                                startActivityForResult(intent, REQUEST_CODE_SETTINGS);
                                dialog.dismiss();
                            }
                        }).create().show();
            }
        }
    }
    @Override
    public void initData() {
        // Order matters: the loading dialog shown here is closed in onPageFinished, jsBridge must
        // exist before addJavascriptInterface exposes it as "android", and the token is appended
        // before loadUrl.
        showLoadingDialog("正在加载...");
        EventBus.getInstance().register(this, Boolean.class);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                jumpUrl = bundle.getString("jump_url", "");
                title = bundle.getString("title", "");
                description = bundle.getString("description", "");
                imageUrl = bundle.getString("image_url", "");
                jumpType = bundle.getString("jump_type", null);
                jumpToView = bundle.getBoolean("jump_to_view", false);
                fromType = bundle.getString("fromType");
                nextActivity = bundle.getString("nextActivity","LoginActivity");
                mainBundle = bundle.getBundle("bundleForMain");

                // shareRebates shows a 14sp commission label on the right of the top bar; any
                // other type hides it.
                if (jumpType != null && jumpType.equals("shareRebates")) {
                    topbar.getTv_right().setText("我的佣金");
                    topbar.getTv_right().setTextSize(14);
                    topbar.getTv_right().setVisibility(View.VISIBLE);
                } else {
                    topbar.getTv_right().setVisibility(View.GONE);
                }
            }
        }
        jsBridge = new JsBridge(context, webView);
        wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID"); // was never assigned: WeChat pay hit a null
        String orginAgent = webView.getSettings().getUserAgentString();
        // Pages see the default user agent with studyapp appended; orginAgent keeps the unmodified
        // value.
        webView.getSettings().setUserAgentString(webView.getSettings().getUserAgentString().concat("studyapp"));
        WebPageClient webPageClient = new WebPageClient();
        webView.setWebViewClient(webPageClient);

        // JavaScript and script-opened windows are enabled because this activity runs page
        // functions such as paymentComplete, userInfo and share, and exposes jsBridge to the page.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.addJavascriptInterface(jsBridge, "android");
        // The chrome client updates the title whenever the page reports a non-null one,
        // independent of jumpToView.
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                if (title!=null){
                    topbar.getTv_title().setText(title);
                }

            }
        });
        webView.getSettings().setDomStorageEnabled(true);

        // App cache is limited to 8 MB (1024*1024*8 = 8,388,608 bytes) and stored in the
        // application cache directory.
        webView.getSettings().setAppCacheMaxSize(1024*1024*8);
        String appCachePath = getApplicationContext().getCacheDir().getAbsolutePath();
        webView.getSettings().setAppCachePath(appCachePath);
        webView.getSettings().setAllowFileAccess(true);
        webView.getSettings().setAppCacheEnabled(true);
        if (Build.VERSION.SDK_INT>=21){
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        if (Build.VERSION.SDK_INT >= 19) {
            // From API 19 cached content is used even when expired, and the network is used only
            // when nothing is cached.
            webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        }


        if (isAppHost(Uri.parse(jumpUrl).getHost())){
            if (jumpUrl.contains("?")){
                jumpUrl += "&&token=" + TokenStore.getTokenStore().getToken() + "&&apptoken="+TokenStore.getTokenStore().getToken();
            }else {
                jumpUrl += "?token=" + TokenStore.getTokenStore().getToken() + "&&apptoken="+TokenStore.getTokenStore().getToken();
            }
        }
        String strings = "url" + jumpUrl;

        webView.loadUrl(jumpUrl);
    }

    @Override
    public void initViews() {

    }

    /**
     * Matches the app domain or any subdomain case-insensitively, e.g. "M.StudyApp.Example"
     * matches, while "xstudyapp.example" does not because the suffix check needs the leading dot;
     * a null host returns false.
     */
    private static boolean isAppHost(String host) {
        if (host == null) {
            return false;
        }
        String lowerHost = host.toLowerCase(java.util.Locale.ROOT);
        return lowerHost.equals("studyapp.example") || lowerHost.endsWith(".studyapp.example");
    }

    /**
     * Both top-bar methods post their change to the UI thread, so they can be invoked from any
     * thread.
     */
    public void hideRightButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topbar.getTv_right().setVisibility(View.GONE);
            }
        });
    }

    public void showShareButton() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                topbar.getTv_right().setText(R.string.icon_share);
                topbar.getTv_right().setVisibility(View.VISIBLE);
                // Replaces the listener set in initListeners, so the right button now calls the
                // page's share() instead of opening the commission screen.
                topbar.setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        webView.loadUrl("javascript:share()");
                    }
                });
            }
        });
    }

    /**
     * Fetches server-signed Alipay parameters for the order and hands them to startAliPay; a
     * non-numeric orderId makes Integer.parseInt throw before any request is sent, and both
     * callbacks close the loading dialog.
     */
    private void requestAliPayInfo(String orderId) {
        apiService.getVipAliPayInfo(Integer.parseInt(orderId),"uvip", "alipay", "app")
                .enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
                    @Override
                    public void onError(int status, String message) {
                        dismissLoadingDialog();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AliPayInfoBean>> call, BaseResponse<AliPayInfoBean> data) {
                        dismissLoadingDialog();
                        AliPayInfoBean aliPayInfoBean = data.getData();
                        startAliPay(aliPayInfoBean);
                    }
                });
    }

    /**
     * Fetches WeChat pay parameters and sends them as a PayReq through wxApi; a response with null
     * data is dropped silently after the loading dialog closes.
     */
    private void requestWxPayInfo(String orderId) {
        apiService.getVipWxPayInfo(Integer.parseInt(orderId), "uvip", "wxpay", "app","APP",479)
                .enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
                    @Override
                    public void onError(int status, String message) {
                        dismissLoadingDialog();
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call, BaseResponse<WxPayInfoBean> data) {
                        dismissLoadingDialog();
                        WxPayInfoBean wxPayInfoBean = data.getData();
                        if (wxPayInfoBean != null) {
                            PayReq request = new PayReq();
                            request.appId = wxPayInfoBean.getAppid();
                            request.partnerId = wxPayInfoBean.getPartnerid();
                            request.prepayId = wxPayInfoBean.getPrepayid();
                            request.packageValue = wxPayInfoBean.getPackagevalue();
                            request.nonceStr = wxPayInfoBean.getNoncestr();
                            // PayReq holds the timestamp as text, so the numeric value is
                            // concatenated onto an empty string.
                            request.timeStamp = "" + wxPayInfoBean.getTimestamp();
                            request.sign = wxPayInfoBean.getSign();
                            wxApi.sendReq(request);
                        }
                    }
                });
    }
        /**
         * Posts the order JSON and, on success, opens ConfirmOrderActivity with the new order id
         * as a string extra; failures only toast the server message.
         */
        public void submitOrder(String jsonArray) {
            apiService.postSubmitOrder("", jsonArray, "")
                    .enqueue(new HttpCallback<BaseResponse<SubmitOrderBean>>() {
                        @Override
                        public void onError(int status, String message) {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onSuccess(Call<BaseResponse<SubmitOrderBean>> call, BaseResponse<SubmitOrderBean> data) {
                            SubmitOrderBean submitOrderBean = data.getData();
                            String orderId = String.valueOf(submitOrderBean.getId());
                            Intent intent = new Intent(context, ConfirmOrderActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("id", orderId);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        }
                    });
        }

        public void openConfirmOrder(String orderId) {
            // The literal string "undefined" is treated as no order and ignored.
            if (!orderId.equals("undefined")) {
                Intent intent = new Intent(context, ConfirmOrderActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", orderId);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }

        /**
         * Copies the id to the clipboard first, so it is copied even when WeChat is missing;
         * WeChat is then opened at its launcher screen through an explicit component with
         * FLAG_ACTIVITY_NEW_TASK set.
         */
        public void copyAndOpenWechat(String wechatId) {
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData clipData = ClipData.newPlainText("Label", wechatId);
            clipboardManager.setPrimaryClip(clipData);
            Toast.makeText(context, "微信号已复制！", Toast.LENGTH_SHORT).show();

            //打开微信
            if (ApkInstaller.isWeChatInstalled(context)) {
                Intent i = new Intent();
                ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                i.setAction(Intent.ACTION_MAIN);
                i.addCategory(Intent.CATEGORY_LAUNCHER);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setComponent(componentName);
                startActivity(i);
            } else {
                Toast.makeText(context, "未检测到微信，请先安装微信~", Toast.LENGTH_SHORT).show();
            }
        }

        public void startPayByType(String orderId, int payType) {
            // payType 0 selects WeChat and every other value Alipay; the missing-WeChat path
            // closes the loading dialog itself because no request callback will run.
            if (payType == 0) {//微信支付
                boolean isWxInstalled = wxApi.isWXAppInstalled();
                if (!isWxInstalled) {
                    ToastHelper.showToastOnce(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    dismissLoadingDialog();
                    return;
                }
                requestWxPayInfo(orderId);
            } else {//支付宝支付
                requestAliPayInfo(orderId);
            }
        }

        /**
         * 显示客服联系方式弹窗
         */
        public void showServiceDialog(int jumpType) {
            // The view is inflated and wired once; later calls reuse the cached dialog, so the
            // service WeChat id is copied to the clipboard only during this first build.
            if (serviceDialog==null){
                View dialogView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
                ImageView iv_close = dialogView.findViewById(R.id.iv_close);
                final TextView tv_wechat_id = dialogView.findViewById(R.id.tv_wechat_id);
                final LinearLayout ll_jump_qq = dialogView.findViewById(R.id.ll_jump_qq);
                final LinearLayout ll_jump_wechat = dialogView.findViewById(R.id.ll_jump_wechat);

                tv_wechat_id.setText("微信号：13000000000");

                ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Label", "13000000000");
                clipboardManager.setPrimaryClip(clipData);

                iv_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        serviceDialog.dismiss();
                    }
                });

                ll_jump_wechat.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //检查是否安装微信
                        if (ApkInstaller.isWeChatInstalled(context)){
                            Intent i = new Intent();
                            ComponentName componentName = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                            i.setAction(Intent.ACTION_MAIN);
                            i.addCategory(Intent.CATEGORY_LAUNCHER);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setComponent(componentName);
                            startActivity(i);
                        }else {
                            Toast.makeText(context, "未检测到微信，请先安装微信~", Toast.LENGTH_SHORT).show();
                        }
                        serviceDialog.dismiss();
                    }
                });
                ll_jump_qq.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // QQ or TIM must be installed for the mqqwpa chat link to resolve; the
                        // dialog closes after either outcome.
                        if (ApkInstaller.isAppInstalled(context, "com.tencent.mobileqq") || ApkInstaller.isAppInstalled(context, "com.tencent.tim")) {
                            String url = "mqqwpa://im/chat?chat_type=wpa&uin=100000000";//uin是要聊天的qq号码
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                        } else {
                            Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                        }
                        serviceDialog.dismiss();
                    }
                });

                // Built non-cancelable, so it closes only through the close icon or one of the two
                // jump rows.
                serviceDialog = new MyDailogBuilder(context).setContent(dialogView, true).setWidthRatio(0.86f)
                        .setCancelable(false).create()
                        .show();
            }else {
                serviceDialog.show();
            }
        }

        /**
         * Builds the order string as key="value" pairs joined by &, e.g.
         * partner="P"&seller_id="S"&..., then passes the server-supplied signature unchanged to
         * startAliPayTask, which encodes it.
         */
        private void startAliPay(AliPayInfoBean aliPayInfoBean) {
            // 订单
            String orderInfo = "partner=" + "\"" + aliPayInfoBean.getPartner() + "\"";
            //商户PID
            orderInfo += "&seller_id=" + "\"" + aliPayInfoBean.getSeller_id() + "\"";
            //商户收款账号
            orderInfo += "&out_trade_no=" + "\"" + aliPayInfoBean.getOut_trade_no() + "\"";
            //商户网站唯一订单号
            orderInfo += "&subject=" + "\"" + aliPayInfoBean.getSubject() + "\"";
            //商品名称
            orderInfo += "&body=" + "\"" + aliPayInfoBean.getBody() + "\"";
            //商品详情
            orderInfo += "&total_fee=" + "\"" + aliPayInfoBean.getTotal_fee() + "\"";
            //商品金额
            orderInfo += "&notify_url=" + "\"" + aliPayInfoBean.getNotify_url() + "\"";
            //服务器异步通知页面路径
            orderInfo += "&service=\"mobile.securitypay.pay\"";
            //服务接口名称， 固定值
            orderInfo += "&payment_type=\"1\"";
            //支付类型， 固定值
            orderInfo += "&_input_charset=\"utf-8\"";
            //参数编码， 固定值
            String sign = aliPayInfoBean.getSign();

            startAliPayTask(orderInfo, sign);
        }

        /**
         * Opens the release build of a WeChat mini program at the training-camp page; campId 7
         * gives the path page/trainingcamp/trainingcamp?camp_id=7. A fresh IWXAPI is created on
         * each call instead of using wxApi.
         */
        public void openTrainingCamp(int campId){
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINIPROGRAM_ID";
            req.path = "page/trainingcamp/trainingcamp?camp_id="+campId+"";

            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版

            api.sendReq(req);
        }

        public void startAliPayTask(final String orderInfo, String sign) {
            // Only the signature is URL-encoded, e.g. "a+b=" becomes "a%2Bb%3D"; if encoding fails
            // the raw sign is used.
            try {
                // 仅需对sign 做URL编码
                sign = URLEncoder.encode(sign, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }

            // Final form: orderInfo&sign="<encoded sign>"&sign_type="RSA".
            final String payInfo = orderInfo + "&sign=\"" + sign + "\"&" + getSignType();
            // PayTask.pay blocks while the Alipay screen is shown, so it runs on a new thread and
            // its result string is posted to payHandler with SDK_PAY_FLAG for handling on the
            // handler's thread.
            Runnable payRunnable = new Runnable() {

                @Override
                public void run() {
                    // 构造PayTask 对象
                    PayTask alipay = new PayTask(WebDisActivity.this);
                    // 调用支付接口，获取支付结果
                    String result = alipay.pay(payInfo, true);

                    Message msg = new Message();
                    msg.what = SDK_PAY_FLAG;
                    msg.obj = result;
                    payHandler.sendMessage(msg);
                }
            };
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }

        /**
         * Shows a bottom dialog of five share targets; each tile calls ShareUtils with the same
         * title, text, link and icon, and the dialog stays open after a tap.
         */
        public void showShareDialog(final String SHARE_TITLE, final String SHARE_CONTENT, final String SHARE_URL, final String
                SHARE_ICON_URL) {
            final Dialog dialog = new Dialog(this, R.style.dialog_common);
            View contentView = LayoutInflater.from(this).inflate(R.layout.alertdialog_share,null);
            final LinearLayout layout_shareQq = (LinearLayout)contentView.findViewById(R.id.layout_qq);
            final LinearLayout layout_shareQzone = (LinearLayout)contentView.findViewById(R.id.layout_qonze);
            final LinearLayout layout_shareMoments = (LinearLayout)contentView.findViewById(R.id.layout_moment);
            final LinearLayout layout_shareWechat = (LinearLayout)contentView.findViewById(R.id.layout_wechat);
            final LinearLayout layout_shareWeibo = (LinearLayout)contentView.findViewById(R.id.layout_weibo);
            dialog.setContentView(contentView);
            Window window = dialog.getWindow();
            // Pinned to the bottom at full screen width; measure(0, 0) passes UNSPECIFIED specs so
            // the content reports its natural height, which becomes the window height, and y = -20
            // shifts the window by 20 pixels.
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.x =0;
            wl.y = -20;
            wl.width = getResources().getDisplayMetrics().widthPixels;
            contentView.measure(0, 0);
            wl.height = contentView.getMeasuredHeight();
            window.setAttributes(wl);
            dialog.show();
            layout_shareWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The chat and moments tiles differ only in the sixth argument, 1 versus 0;
                    // the QQ and Qzone tiles follow the same pattern.
                    ShareUtils.shareToWechat(WebDisActivity.this, SHARE_TITLE, SHARE_CONTENT, SHARE_URL, SHARE_ICON_URL, 1, 5);
                }
            });
            layout_shareMoments.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.shareToWechat(WebDisActivity.this,SHARE_TITLE,SHARE_CONTENT,SHARE_URL,SHARE_ICON_URL,0, 5);
                }
            });
            layout_shareQq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.shareToQQ(WebDisActivity.this,SHARE_TITLE,SHARE_CONTENT,SHARE_URL,SHARE_ICON_URL,1, 5);
                }
            });
            layout_shareQzone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.shareToQQ(WebDisActivity.this,SHARE_TITLE,SHARE_CONTENT,SHARE_URL,SHARE_ICON_URL,0, 5);
                }
            });
            layout_shareWeibo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareUtils.shareToWeibo(WebDisActivity.this,SHARE_TITLE,SHARE_CONTENT,SHARE_URL,SHARE_ICON_URL, 5);
                }
            });
        }
        /**
         * Appended last in startAliPayTask to name RSA as the signature type.
         */
        private String getSignType() {
            return "sign_type=\"RSA\"";
        }

    @Override
    public void onEvent(Event<Boolean> event) {

    }
}
