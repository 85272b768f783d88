package app.webbridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.Toast;

import com.valrira.physicalsc.activity.ConfirmOrderActivity;
import com.valrira.physicalsc.activity.VideoDetailActivity;
import com.valrira.physicalsc.activity.WebDisActivity;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.TokenStore;

/**
 * 微分销JavascriptInterface类，做js逻辑
 */
public class JsBridge extends BaseJsBridge {
    public JsBridge(Context context, WebView webView) {
        super(context, webView);
    }

    //去购买
    @JavascriptInterface //需要加这个注解，JS才能调用
    public void goBuy(String id){
        ((WebDisActivity) context).submitOrder(id);
    }

    //跳转至确认订单
    @JavascriptInterface
    public void intentOrderWindow(String id){
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type","web");
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent,35);
    }

    //去单品支付页面时调用
    @JavascriptInterface
    public void toPayOrder(String orderId,int paySourceId){
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                ((WebDisActivity) context).startPayByType(orderId,paySourceId);
            }
        });
    }

    //toPayOrder(orderId)
        @JavascriptInterface
    public void toPayOrder(String orderId){
        ((WebDisActivity) context).openConfirmOrder(orderId);
    }

    //拼团，跳转至确认订单
    @JavascriptInterface
    public void groupBuy(String id){
        Intent intent = new Intent(context, ConfirmOrderActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("type","web");
        intent.putExtras(bundle);
        ((Activity) context).startActivityForResult(intent,36);
    }

    //购买成功提示
    @JavascriptInterface
    public void showToast() {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                Toast.makeText(context, "\u8d2d\u4e70\u6210\u529f", Toast.LENGTH_SHORT).show();
            }
        });
    }

    //拼团成功
    @JavascriptInterface
    public void groupBuySuccess() {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.loadUrl("javascript:successCb()");
            }
        });
    }

    //跳转至邀请好友
    @JavascriptInterface
    public void goInvite(String url) {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                ((WebDisActivity) context).showInviteShareDialog(context);
            }
        });
    }

    //拼团失败
    @JavascriptInterface
    public void groupBuyFail() {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                webView.loadUrl("javascript:failCb()");
            }
        });
    }

    //显示或隐藏分享栏
    @JavascriptInterface
    public void ifShare(boolean shareFlag) {
        if (shareFlag) {
            ((WebDisActivity) context).showShareButton();
        } else {
            ((WebDisActivity) context).hideRightButton();
        }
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

    //跳转到课程详情页面
    @JavascriptInterface
    public void goToCourseDetail(String cid) {
        Intent intent = new Intent(context, VideoDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("cid", cid);
        intent.putExtras(bundle);
        ((Activity) context).startActivity(intent);
    }

    //保存token
    @JavascriptInterface
    public void saveToken2Client(String token) {
        RefreshTokenData refreshTokenData = new RefreshTokenData(token, null);
        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
    }

    //分享
    @JavascriptInterface
    public void share(String title, String picUrl, String shareUrl, String content) {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                ((WebDisActivity) context).showShareDialog(title, content, shareUrl, picUrl);
            }
        });
    }

    //显示服务弹窗
    @JavascriptInterface
    public void toShowServiceDialog(int type) {
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                ((WebDisActivity) context).showServiceDialog(type);
            }
        });
    }

    //跳转至微信公众号
    @JavascriptInterface
    public void toWechatService(String serviceId){
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                ((WebDisActivity) context).copyAndOpenWechat(serviceId);
            }
        });
    }

    //跳转至邀请好友
    @JavascriptInterface
    public void toInviteGetCash(int couponId){
        ((Activity) context).runOnUiThread(new Runnable() { // JS calls arrive on the bridge thread
            @Override
            public void run() {
                ((WebDisActivity) context).showInviteShareDialog(context);
            }
        });
    }

    //跳转至小程序
    @JavascriptInterface
    public void toWechatMiniprogram(int id){
        ((WebDisActivity) context).openTrainingCamp(id);
    }
}
