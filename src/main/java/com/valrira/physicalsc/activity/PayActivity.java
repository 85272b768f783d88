/*
 * Runs the recharge screen: the user picks Alipay or WeChat Pay, and the confirm button creates a
 * recharge order on the server for the amount passed in the launch intent. Once an order id comes
 * back, a second request fetches payment parameters for the channel the order was created with.
 * For Alipay they are assembled into a quoted key=value string, signed, and handed to PayTask on a
 * worker thread, whose result comes back to the main thread through payHandler. For WeChat they
 * fill a PayReq sent through the IWXAPI registered in initData. The static payMethod carries the
 * row selection from the click listeners to createRechargeOrder, and every network error is shown
 * as a toast.
 */
package com.valrira.physicalsc.activity;

import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.alipay.sdk.app.PayTask;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.AliPayBean;
import com.valrira.physicalsc.bean.RechargeOrderData;
import com.valrira.physicalsc.bean.WXPayBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import app.util.PayResult;
import app.util.ToastHelper;

import retrofit2.Call;

public class PayActivity extends BaseActivity {

    @BindView(R.id.tv_paymoney)
    public TextView tvPaymoney;
    @BindView(R.id.icon_alipay)
    public IconTextView iconAlipay;
    @BindView(R.id.icon_alipay_check)
    public IconTextView iconAlipayCheck;
    @BindView(R.id.layout_alipay)
    public RelativeLayout layoutAlipay;
    @BindView(R.id.icon_wechatpay)
    public IconTextView iconWechatpay;
    @BindView(R.id.icon_wechatpay_check)
    public IconTextView iconWechatpayCheck;
    @BindView(R.id.layout_wechatpay)
    public RelativeLayout layoutWechatpay;
    @BindView(R.id.tv_surepay)
    public TextView tvSurepay;
    @BindView(R.id.activity_pay)
    public FrameLayout activityPay;
    @BindView(R.id.line)
    public View line;
    /**
     * Amount read from the "payMoney" extra; it is shown in tvPaymoney and sent as both the first
     * and last argument of postRechargeOrder. When it is 0 the label keeps its layout text.
     */
    public int payType =0;
    public IWXAPI wxApi;
    /**
     * Replaced by a new PayTask on each payment, on the worker thread started in signAndPay.
     */
    public PayTask payTask;
    /**
     * Message.what value that payHandler dispatches on.
     */
    public static final int MSG_PAY_RESULT = 1;
    /**
     * Static, but reset to 7 when a new screen starts so it matches the default check marks;
     * 7 selects Alipay and 6 WeChat Pay, and no other value is ever assigned
     * here.
     */
    public static int payMethod = 7;

    @Override
    public int getLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    public void initViews() {
        payMethod = 7;
    }


    @Override
    public void initListeners() {

        // Selection is shown only by text color: the tapped row's check mark gets the theme color
        // and the other gets light grey rgb(232,232,232).
        layoutAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iconAlipayCheck.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                iconWechatpayCheck.setTextColor(Color.rgb(232,232,232));
                payMethod = 7;//支付宝支付

            }
        });
        layoutWechatpay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                iconAlipayCheck.setTextColor(Color.rgb(232,232,232));

                iconWechatpayCheck.setTextColor(ContextCompat.getColor(context, R.color.theme_color));
                payMethod = 6;//微信支付

            }
        });
        tvSurepay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                createRechargeOrder();
            }
        });
    }

    @Override
    public void initData() {
        // Requires the launching intent to carry extras with "payMoney" as an Integer; the cast
        // unboxes it, so a missing bundle or another type throws here.
        payType= (int) getIntent().getExtras().get("payMoney");
        if (payType!=0){
            // For example, an extra of 50 shows "¥50".
            tvPaymoney.setText("¥"+payType);
        }
        // wxApi is created and registered here and later used by createRechargeOrder for the
        // install check and by pay() to send the request, so both depend on initData having run.
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID"); //微信公众平台的appid
    }

    /**
     * Returns the selected payment method (6 or 7); the callers below compare it against those
     * two values.
     */
    public static int getPayMethod() {
        return payMethod;
    }


    /**
     * Starts with channel "alipay"; only payMethod 6 switches to "wxpay", and then only if the
     * WeChat app is installed, otherwise a toast is shown and no order is created.
     */
    private void createRechargeOrder() {
        String payMethodChannel="alipay";
        if (getPayMethod() ==6) {
            if (!wxApi.isWXAppInstalled()) {
                ToastHelper.showToastOnce(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                return;
            }else {
                payMethodChannel="wxpay";
            }
        }
        // Copied into a final local so the anonymous callback can read the channel after this
        // method returns.
        final String channel = payMethodChannel;
        apiService.postRechargeOrder(payType,payMethodChannel,"",payType).enqueue(new HttpCallback<BaseResponse<RechargeOrderData>>() {
            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(PayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse<RechargeOrderData>> call, BaseResponse<RechargeOrderData> response) {
                String orderId=response.getData().getOrderid();
                // A null or empty order id ends the flow silently, with no toast and no payment
                // request.
                if (orderId==null || orderId.equals("")){
                    return;
                }
                // The channel the order was created with decides which SDK is used.
                if ("wxpay".equals(channel)) {   //微信支付
                    requestWeChatPayInfo(orderId);
                } else {
                    requestAliPayInfo(orderId);
                }
            }
        });

    }

    /**
     * Requests the Alipay parameters for the order with the fixed arguments "charge", "alipay",
     * "app" and 479.
     */
    private void requestAliPayInfo(String orderId) {
        // Failures here are shown to the user as a toast.
        apiService.getPayInfo(orderId, "charge", "alipay",  "app", 479).enqueue(new HttpCallback<BaseResponse<AliPayBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(PayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<AliPayBean>> call, BaseResponse<AliPayBean> response) {
                AliPayBean data = response.getData();
                // Each server value is wrapped in double quotes and joined with "&", for example
                // partner="P"&seller_id="S"&…; the three fixed fields follow notify_url, and the
                // server's sign is passed separately to signAndPay.
                String orderInfo = "partner=" + "\"" + data.getPartner() + "\"";
                orderInfo += "&seller_id=" + "\"" + data.getSeller_id() + "\"";
                orderInfo += "&out_trade_no=" + "\"" + data.getOut_trade_no() + "\"";
                orderInfo += "&subject=" + "\"" + data.getSubject() + "\"";
                orderInfo += "&body=" + "\"" + data.getBody() + "\"";
                orderInfo += "&total_fee=" + "\"" + data.getTotal_fee() + "\"";
                orderInfo += "&notify_url=" + "\"" + data.getNotify_url() + "\"";
                orderInfo += "&service=\"mobile.securitypay.pay\"";
                orderInfo += "&payment_type=\"1\"";
                orderInfo += "&_input_charset=\"utf-8\"";
                signAndPay(orderInfo,data.getSign());
            }
        });
    }

    /**
     * URL-encodes the sign as UTF-8, keeping the raw value if encoding throws, then appends it and
     * the sign type, giving …&sign="<encoded>"&sign_type="RSA".
     */
    public void signAndPay(String orderInfo, String sign) {
        try {
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        final String payInfo = orderInfo +"&sign=\""+ sign + "\"&" + getSignType();
        // PayTask.pay blocks until the user finishes in the Alipay flow, so it runs on a new
        // thread and posts its raw result string to payHandler instead of touching views.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                payTask=new PayTask(PayActivity.this);
                String result = payTask.pay(payInfo, true);
                Message msg = new Message();
                msg.what = MSG_PAY_RESULT;
                msg.obj=result;
                payHandler.sendMessage(msg);
            }
        };
        new Thread(payRunnable).start();
    }

    /**
     * Created with no Looper argument while the activity is constructed, so it handles messages on
     * the main thread and may show toasts.
     */
    public Handler payHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case MSG_PAY_RESULT:
                    // PayResult splits the raw string; status "9000" shows a success toast, "8000"
                    // a still-being-confirmed toast, and anything else a failure toast with
                    // resultInfo appended.
                    PayResult result=new PayResult((String) msg.obj);
                    String resultInfo=result.getResult();
                    String resultStatus=result.getResultStatus();

                    if(TextUtils.equals(resultStatus,"9000")){
                        Toast.makeText(PayActivity.this,"支付成功",Toast.LENGTH_SHORT).show();
                    }else if(TextUtils.equals(resultStatus,"8000")){
                        Toast.makeText(PayActivity.this,"支付结果确认中",Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(PayActivity.this,"支付失败"+resultInfo,Toast.LENGTH_SHORT).show();
                    }
                    break;

            }
        }
    };
    /**
     * Fixed suffix appended last to the Alipay pay string.
     */
    private String getSignType() {
        return "sign_type=" + "\"RSA\"";
    }

    /**
     * Same two-step flow as requestAliPayInfo but for WeChat, with "APP" in upper case.
     */
    private void requestWeChatPayInfo(final String orderId) {
        apiService.getWeChatPayInfo(orderId, "charge", "wxpay",  "APP", 479).enqueue(new HttpCallback<BaseResponse<WXPayBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(PayActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<WXPayBean>> call, BaseResponse<WXPayBean> response) {
                WXPayBean data = response.getData();
                pay(data);
            }
        });
    }

    /**
     * A null bean returns without any message; otherwise each server field is copied one-to-one
     * into the PayReq, with packageX going to packageValue.
     */
    private void pay(WXPayBean data) {
        if (data == null) {
            return;
        } else {
            PayReq payRequest = new PayReq();
            payRequest.appId = data.getAppid();
            payRequest.partnerId = data.getPartnerid();
            payRequest.prepayId = data.getPrepayid();
            payRequest.packageValue = data.getPackageX();
            payRequest.nonceStr = data.getNoncestr();
            payRequest.timeStamp = data.getTimestamp();
            payRequest.sign = data.getSign();
            // WXPayEntryActivity reads resp.transaction (ConfirmOrderActivity sets "buyCourse")
            payRequest.transaction = "recharge";
            // The payment outcome is not delivered back to this activity.
            wxApi.sendReq(payRequest);
        }
    }

    @Override
    public void onResume() {
        // Page start and end are reported under the same name in onResume and onPause so analytics
        // time each visit.
        MobclickAgent.onPageStart("在线充值页面");
        super.onResume();
    }
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("在线充值页面");
        super.onPause();
    }
}
