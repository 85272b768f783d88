/*
 * Drives the order-confirmation screen. It loads one order from the server, turns its chapters,
 * packages or videos into list rows, picks the best coupon, and works out how much is still owed
 * after super coins and the coupon. Submitting first posts the order with a coin flag and the
 * coupon id. If the server answers with error code 50001, the code fetches Alipay or WeChat
 * payment parameters and hands them to the matching SDK; a successful post is treated as a
 * completed balance purchase. Shared fields such as orderAmount, coinBalance, couponAmount,
 * payAmount, payType and useSuperCoin are written by the load callback, the coupon result and the
 * coin switch, and are read by every price label and by the submit path.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import adapter.CouponChoseAdapter;
import com.valrira.physicalsc.bean.CourseSelectionData;
import com.alipay.sdk.app.PayTask;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.adapter.ListViewConfirmOrderAdapter;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.AliPayInfoBean;
import com.valrira.physicalsc.bean.OrderInfoBean;
import com.valrira.physicalsc.bean.WxPayInfoBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.MyListView;
import com.valrira.physicalsc.view.SwitchButton;
import com.valrira.physicalsc.view.TopBar;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import event.Event;
import event.EventBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;

import app.util.PayResult;
import app.util.ToastHelper;

import prefs.SpUtils;

public class ConfirmOrderActivity extends BaseActivity {
    /**
     * Rows shown in the list, one per chapter, package or video. Every row carries the same
     * order-level coins, amount and order id, so index 0 is read as the order's totals.
     */
    public List<OrderInfoBean.OrderCommonBean> orderItems;

    @BindView(R.id.lv_confirmorder)
    public ListView lvConfirmorder;

    public ListViewConfirmOrderAdapter orderAdapter;

    @BindView(R.id.tv_submitOrder)
    public TextView tvSubmitOrder;
    @BindView(R.id.tv_priceTotal)
    public TextView tvPriceTotal;
    @BindView(R.id.tv_price)
    public TextView tvPrice; //需要支付的钱
    @BindView(R.id.topbar)
    public TopBar topbar;
    @BindView(R.id.rl_bottomBar)
    public RelativeLayout rlBottomBar;
    /**
     * These views live in the footer inflated in initData and are found there with findViewById,
     * so they stay null until initData runs; the listeners in initListeners depend on them.
     */
    public TextView alipayCheck, wechatCheck, coinCountText, payNumText;
    public RelativeLayout couponLayout, alipayLayout, wechatLayout;
    public TextView couponValueText, expireDayText, descText;
    public SwitchButton balanceSwitch;
    public String orderId;
    /**
     * Coupons returned with the order. The list is filled once in loadOrderInfo and shared with
     * the coupon dialog's adapter, whose positions index into it.
     */
    public List<OrderInfoBean.TicketsBean> tickets;
    /**
     * Payment channel: 7 posts "alipay", 6 posts "weixin", and any other value is logged as
     * "balance". The code sets 5 when coins cover the whole order.
     */
    public int payType = 7; //默认值
    /**
     * Whether super coins are spent. It is sent as 1 or 0 with the order and flipped by the
     * balance switch listener.
     */
    public boolean useSuperCoin = true;
    /**
     * The user's coin balance, parsed from the first row's coins string.
     */
    public int coinBalance;

    public AlertDialog couponDialog, payDialog;
    public CouponChoseAdapter couponAdapter;
    /**
     * Amount left for third-party payment after coins and coupon. Zero or below means coins alone
     * cover the order.
     */
    public int payAmount;
    public int orderAmount;
    /**
     * Id of the chosen coupon, sent with the order. It stays empty when no coupon is chosen.
     */
    public String couponId = "";
    public int couponAmount = 0;
    /**
     * Read from the "type" extra in initData. It decides the footer layout, the result code and
     * where the screen goes after a successful purchase.
     */
    public String sourceType = " ";//用来认定那个页面进来的
    /**
     * Both lists are built in loadOrderInfo with -1 entries as markers. After purchase, the last
     * element of each is sent to MainActivity.
     */
    public List<Integer> subjectIds = new ArrayList<>();
    public List<Integer> moduleIds = new ArrayList<>();
    /**
     * Set to true when any row is a package. The inverted value is passed as the "needSelect"
     * extra.
     */
    public boolean needSelect = false;
    /**
     * Created in initData. It is used to check that WeChat is installed and to send the payment
     * request.
     */
    public IWXAPI wxApi;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only result code 16 is handled and requestCode is not checked. The coupon screen is the
        // one started with 16 in loadOrderInfo.
        super.onActivityResult(requestCode, resultCode, data);
        //接收优惠券页面传回来的数据
        if (resultCode == 16) {
            Bundle b = data.getExtras();
            if (b != null) {
                couponId = b.getString("checkedId");
                // "value" must be an integer string, or parseInt throws; for example, "20" gives
                // 20 and the label 立减20元. Either choice, "no coupon" too, recomputes the price.
                couponAmount = Integer.parseInt(b.getString("value"));
                if (couponAmount == 0) {
                    couponValueText.setText("暂不使用优惠券");
                } else {
                    couponValueText.setText("立减" + couponAmount + "元");
                }
                updatePrice();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Returns 1210 with the launch intent and finishes without calling super, so the caller
        // receives this code on every back press.
        setResult(1210, getIntent());
        this.finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_confirmorder;
    }

    @Override
    public void initListeners() {
        // Wires the submit button, the coin switch and the two payment rows. All of them use
        // footer views assigned in initData.
        tvSubmitOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Totals are re-read from the first row, so submitting relies on loadOrderInfo
                // having already filled orderItems.
                if (orderItems.size() == 0) {
                    return;
                }
                if (orderItems.get(0).getCoins() != null) {
                    coinBalance = Integer.parseInt(orderItems.get(0).getCoins());
                }
                if (orderItems.get(0).getAmount() != null) {
                    orderAmount = Integer.parseInt(orderItems.get(0).getAmount());
                }
                // The comparison is strict. Coins of 120 against an order of 100 open the confirm
                // dialog, while coins of 100 against 100 go straight to payOrder with
                // no confirmation.
                if (orderAmount < coinBalance && useSuperCoin) {
                    showPayDialog();
                } else {
                    payOrder();
                }
            }
        });

        balanceSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                // The branch tests the old value of useSuperCoin, which is only flipped at the
                // end, so each branch shows the price for the new state. Turning coins off shows
                // orderAmount minus couponAmount (100 - 10 gives "90元") and moves a balance choice
                // (5) to Alipay (7).
                if (useSuperCoin) { //超级币已打开，修改为关闭
                    tvPrice.setText((orderAmount - couponAmount) + "元");
                    payNumText.setText((orderAmount - couponAmount) + "");
                    if (payType == 5) {
                        alipayCheck.setTextColor(Color.rgb(0, 183, 238));
                        wechatCheck.setTextColor(Color.rgb(232, 232, 232));
                        payType = 7;
                    }
                } else {//已关闭，点开超级币抵扣
                    // Turning coins back on reuses payAmount as last computed. When it is not
                    // positive, the whole price is shown in coins, both payment rows are greyed
                    // and payType becomes 5.
                    if (payAmount > 0) {
                        tvPrice.setText(payAmount + "元");
                        payNumText.setText(payAmount + "");
                    } else {
                        tvPrice.setText((orderAmount - couponAmount) + "超级币");
                        payNumText.setText(0 + "");
                        alipayCheck.setTextColor(Color.rgb(232, 232, 232));
                        wechatCheck.setTextColor(Color.rgb(232, 232, 232));
                        payType = 5;
                    }
                }
                useSuperCoin = !useSuperCoin;
            }
        });

        alipayLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While money is still owed, either row can be chosen. The color (0,183,238) marks
                // the chosen row and (232,232,232) the other one.
                if (payAmount > 0) {
                    alipayCheck.setTextColor(Color.rgb(0, 183, 238));
                    wechatCheck.setTextColor(Color.rgb(232, 232, 232));
                    payType = 7;
                } else {//使用余额支付的情况
                    // When coins cover everything and are switched on, a third-party choice is
                    // refused with a toast until the switch is turned off.
                    if (useSuperCoin) {
                        Toast.makeText(context, "您的账户余额足够支付，若需第三方支付，请先关闭超级币支付", Toast.LENGTH_SHORT).show();
                    } else {
                        alipayCheck.setTextColor(Color.rgb(0, 183, 238));
                        wechatCheck.setTextColor(Color.rgb(232, 232, 232));
                        payType = 7;
                    }
                }
            }
        });


        wechatLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirrors the Alipay row handler but selects payType 6.
                if (payAmount > 0) {
                    alipayCheck.setTextColor(Color.rgb(232, 232, 232));
                    wechatCheck.setTextColor(Color.rgb(0, 183, 238));
                    payType = 6;
                } else {//使用余额支付的情况
                    if (useSuperCoin) {
                        Toast.makeText(context, "您的账户余额足够支付，若需第三方支付，请先关闭超级币支付", Toast.LENGTH_SHORT).show();
                    } else {
                        alipayCheck.setTextColor(Color.rgb(232, 232, 232));
                        wechatCheck.setTextColor(Color.rgb(0, 183, 238));
                        payType = 6;
                    }
                }
            }
        });


    }

    @Override
    public void initData() {
        //向微信注册APPID
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");

        // With extras present, missing keys default to an empty string. Without extras, sourceType
        // keeps the single space from its initializer, so it matches none of the named sources.
        Bundle b = getIntent().getExtras();
        if (b != null) {
            orderId = b.getString("id", "");
            sourceType = b.getString("type", "");
        }
        // Created here, before loadOrderInfo starts, because the load callback calls addAll on
        // this list.
        tickets = new ArrayList<>();

        // The footer is inflated with a null parent and attached through addFooterView. It holds
        // the coin switch, the coupon row and the payment rows.
        View footerView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.item_footer_confirmorder, null);
        LinearLayout linearLayout_footer_content = (LinearLayout) footerView.findViewById(R.id.linearLayout_footer_content);
        balanceSwitch = (SwitchButton) footerView.findViewById(R.id.sb_net_set);
        expireDayText = (TextView) footerView.findViewById(R.id.tv_expire_day);
        descText = (TextView) footerView.findViewById(R.id.tv_desc);
        coinCountText = (TextView) footerView.findViewById(R.id.tv_havecoin);
        payNumText = (TextView) footerView.findViewById(R.id.tv_paynum);
        couponValueText = (TextView) footerView.findViewById(R.id.tv_coupon_value);
        alipayCheck = (TextView) footerView.findViewById(R.id.icon_alipay_check);
        wechatCheck = (TextView) footerView.findViewById(R.id.icon_wechatpay_check);
        couponLayout = (RelativeLayout) footerView.findViewById(R.id.layout_coupon);
        alipayLayout = (RelativeLayout) footerView.findViewById(R.id.layout_alipay);
        wechatLayout = (RelativeLayout) footerView.findViewById(R.id.layout_wechatpay);

        // For the two on-demand sources, the footer content is hidden and a one-day validity text
        // is set. The adapter also receives false instead of true as its last argument.
        if (sourceType.equals("onDemand") || sourceType.equals("goOndemandList")) {
            //什么都不显示
            linearLayout_footer_content.setVisibility(View.GONE);
            expireDayText.setText("一天有效期");
            descText.setText("在有效期内，可重复观看该视频，错过有效期则需要重新点播。");
            orderAdapter = new ListViewConfirmOrderAdapter(this, orderItems, false);

        } else {
            orderAdapter = new ListViewConfirmOrderAdapter(this, orderItems, true);
        }

        // The footer is added before setAdapter, which ListView requires on older platform
        // versions.
        lvConfirmorder.addFooterView(footerView); //添加底部
        lvConfirmorder.setAdapter(orderAdapter);

        // The load starts last because its callback writes to the adapter and to the footer views
        // created above.
        loadOrderInfo();
    }

    @Override
    public void initViews() {
        // Created here so the adapter built in initData receives a non-null list.
        orderItems = new ArrayList<>();
    }

    public void payOrder() {
        // Removes every non-digit from the price label, so "90元" and "90超级币" both yield 90. That
        // number is stored under "finalPayNum" and later sent as the value of the pay_success
        // event.
        String maxPrice = tvPrice.getText().toString();
        Pattern p = Pattern.compile("[^0-9]");
        Matcher m = p.matcher(maxPrice);
        String str = m.replaceAll("").trim();
        SpUtils.putInt(context, "finalPayNum", Integer.parseInt(str));
        showLoadingDialog("正在加载中...");

        final String orderNo = orderItems.get(0).getOrderid();

        //使用超级币的情况下使用超级币支付
        int useSuperCoinFlag;
        useSuperCoinFlag = useSuperCoin ? 1 : 0;
        HashMap<String, String> paywayMap = new HashMap<>();
        // Only the WeChat path is checked before the request. If WeChat is missing, the loading
        // dialog is closed and no order is posted.
        switch (payType) {
            case 7:
                paywayMap.put("chooseWay", "alipay");
                break;
            case 6:
                paywayMap.put("chooseWay", "weixin");
                if (!wxApi.isWXAppInstalled()) {
                    ToastHelper.showToastOnce(this, "请先安装微信应用", Toast.LENGTH_SHORT);
                    dismissLoadingDialog();
                    return;
                }
                break;
            default:
                paywayMap.put("chooseWay", "balance");
                break;
        }
        MobclickAgent.onEvent(context, "order_pay", paywayMap);

        // The order id comes from the first row, which loadOrderInfo fills from the order object.
        apiService.postPayOrder(orderNo, useSuperCoinFlag, couponId).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String msg) {
                // Error code 50001 is the branch that continues to third-party payment, and the
                // loading dialog stays up until the payment-info request answers. Any other error
                // closes the dialog and shows the server message.
                if (errorCode == 50001) {
                    switch (payType) {
                        case 6:
                            requestWxPayInfo(orderNo);
                            break;
                        case 7:
                            requestAliPayInfo(orderNo);
                            break;
                        default:
                            break;
                    }
                } else {
                    dismissLoadingDialog();
                    Toast.makeText(ConfirmOrderActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // Stores "firstBuy" as true after the first successful purchase. The empty branch
                // leaves it unchanged.
                if (SpUtils.getBoolean(context, "firstBuy")) {
                } else {
                    SpUtils.putBoolean(ConfirmOrderActivity.this, "firstBuy", true);
                }
                // The screen closes with a result that depends on sourceType. "web" returns 30,
                // the two on-demand sources return 5015, and every other value posts a
                // course-selection event and opens MainActivity on tab 1.
                if (sourceType != null) {
                    if (sourceType.equals("web")) {
                        Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                        setResult(30, new Intent());
                        ConfirmOrderActivity.this.finish();

                    } else if (sourceType.equals("onDemand")) {
                        setResult(5015);
                        ConfirmOrderActivity.this.finish();

                    } else if (sourceType.equals("goOndemandList")) {
                        Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(ConfirmOrderActivity.this, MyOndemandListActivity.class);
                        startActivity(intent);
                        setResult(5015);
                        ConfirmOrderActivity.this.finish();
                    } else {
                        Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                        Event<CourseSelectionData> event1 = new Event<>(new CourseSelectionData(subjectIds, moduleIds, needSelect));
                        EventBus.getInstance().post(event1);
                        Intent intent = new Intent(ConfirmOrderActivity.this, MainActivity.class);
                        intent.putExtra("TabFragment", 1);
                        // Takes the last element, which the reverse walk in loadOrderInfo makes
                        // the entry for the first row. For example, subjectIds [-1, 5, 3] sends 3.
                        intent.putExtra("subject", subjectIds.get(subjectIds.size() - 1));
                        intent.putExtra("module", moduleIds.get(moduleIds.size() - 1));
                        intent.putExtra("needSelect", !needSelect);
                        ConfirmOrderActivity.this.startActivity(intent);
                        ConfirmOrderActivity.this.finish();
                    }
                } else {
                    Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                    Event<CourseSelectionData> event1 = new Event<>(new CourseSelectionData(subjectIds, moduleIds, needSelect));
                    EventBus.getInstance().post(event1);
                    Intent intent = new Intent(ConfirmOrderActivity.this, MainActivity.class);
                    intent.putExtra("subject", subjectIds.get(subjectIds.size() - 1));
                    intent.putExtra("module", moduleIds.get(moduleIds.size() - 1));
                    intent.putExtra("needSelect", !needSelect);
                    intent.putExtra("TabFragment", 1);
                    ConfirmOrderActivity.this.startActivity(intent);
                    ConfirmOrderActivity.this.finish();
                }
                // Reaching this callback means no third-party step was needed, so the purchase is
                // logged as a balance payment whatever payType holds.
                HashMap<String, String> paywayMap = new HashMap<>();
                paywayMap.put("chooseWay", "balance");
                MobclickAgent.onEvent(context, "order_pay", paywayMap);

                HashMap<String, String> payStatusMap = new HashMap<>();
                payStatusMap.put("chooseStatus", "balance");
                MobclickAgent.onEventValue(context, "pay_success", payStatusMap, SpUtils.getInt(context, "finalPayNum"));
                dismissLoadingDialog();
            }
        });
    }

    private void requestAliPayInfo(String orderNo) {
        // Asks the server for Alipay parameters for this order and passes them, with the server's
        // signature, to buildAliPayOrder. Both callbacks close the loading dialog opened in
        // payOrder.
        apiService.getAliPayInfo(orderNo, "order", "alipay", "app", 479)
                .enqueue(new HttpCallback<BaseResponse<AliPayInfoBean>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        dismissLoadingDialog();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<AliPayInfoBean>> call, BaseResponse<AliPayInfoBean> response) {
                        dismissLoadingDialog();
                        AliPayInfoBean bean = response.getData();
                        buildAliPayOrder(bean);
                    }
                });
    }

    private void requestWxPayInfo(String orderNo) {
        // Asks the server for WeChat parameters, copies them into a PayReq and hands it to the
        // WeChat app. The activity finishes right after sendReq, so this class processes no WeChat
        // payment outcome.
        apiService.getWxPayInfo(orderNo, "order", "wxpay", "APP", 479)
                .enqueue(new HttpCallback<BaseResponse<WxPayInfoBean>>() {
                    @Override
                    public void onError(int errorCode, String msg) {
                        dismissLoadingDialog();
                        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse<WxPayInfoBean>> call, BaseResponse<WxPayInfoBean> response) {
                        dismissLoadingDialog();
                        WxPayInfoBean bean = response.getData();
                        PayReq req = new PayReq();
                        req.appId = bean.getAppid();
                        req.partnerId = bean.getPartnerid();
                        req.prepayId = bean.getPrepayid();
                        req.packageValue = bean.getPackagevalue();
                        req.nonceStr = bean.getNoncestr();
                        // PayReq holds the timestamp as a String, so it is converted by
                        // concatenation.
                        req.timeStamp = bean.getTimestamp() + "";
                        req.sign = bean.getSign();
                        req.transaction = "buyCourse";
                        wxApi.sendReq(req);
                        finish();
                    }
                });
    }

    /**
     * Recomputes payAmount after a coupon change. While coins are on, they are subtracted: order
     * 100, coins 30 and coupon 10 give 60, so the label shows "60元" and a balance choice (5)
     * moves to Alipay (7). With coins off they are ignored: 100 - 10 = 90.
     */
    private void updatePrice() {
        if (useSuperCoin) {
            payAmount = orderAmount - coinBalance - couponAmount;
        } else {
            payAmount = orderAmount - couponAmount;
        }

        if (payAmount > 0) {
            tvPrice.setText(payAmount + "元");
            payNumText.setText(payAmount + "");
            if (useSuperCoin && payType == 5) {
                alipayCheck.setTextColor(Color.rgb(0, 183, 238));
                wechatCheck.setTextColor(Color.rgb(232, 232, 232));
                payType = 7;
            }
        } else {
            // When nothing is owed, the label shows orderAmount minus the coupon, floored at 0; an
            // order of 10 with a coupon of 20 shows 0. The unit is coins or yuan depending on the
            // switch.
            int balance = orderAmount - couponAmount;
            if (balance < 0) {
                balance = 0;
            }
            if (useSuperCoin) {
                tvPrice.setText(balance + "超级币");
            } else {
                tvPrice.setText(balance + "元");
            }
            payNumText.setText("0");
        }
    }

    private void loadOrderInfo() {
        showLoadingDialog("正在加载中...");
        // Fetches the order and sets every shared price field. All later price calculations depend
        // on this callback having run.
        apiService.getOrderInfo(orderId, 1).enqueue(new HttpCallback<BaseResponse<OrderInfoBean>>() {
            @Override
            public void onError(int errorCode, String msg) {
                dismissLoadingDialog();
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<OrderInfoBean>> call,
                                  BaseResponse<OrderInfoBean> response) {
                // k is the coupon scan index. It is declared here but only used in the ticket loop
                // below.
                int k = 0;
                OrderInfoBean bean = response.getData();
                // Chapters, packages and videos each become rows, in that order.
                if (bean.getChapters().size() != 0) {
                    for (OrderInfoBean.ChaptersBean chaptersBean : bean.getChapters()) {
                        OrderInfoBean.OrderCommonBean oc = new OrderInfoBean.OrderCommonBean();
                        // The order-level coins, amount and id are copied into every row, which is
                        // why later code reads them from index 0.
                        if (bean.getOrder() != null) {
                            oc.setCoins(bean.getOrder().getCoins());
                            oc.setAmount(bean.getOrder().getAmount());
                            oc.setOrderid(bean.getOrder().getId());
                        }
                        oc.setSid(chaptersBean.getSid());
                        oc.setMid(chaptersBean.getMid());
                        oc.setImg(chaptersBean.getImg());
                        oc.setName(chaptersBean.getName());
                        oc.setIs_package(chaptersBean.getIs_package());
                        oc.setValidity(chaptersBean.getValidity());
                        oc.setPrice(chaptersBean.getPrice());
                        oc.setYprice(chaptersBean.getYprice());
                        oc.setVideos(chaptersBean.getVideos());
                        oc.setQ_num(chaptersBean.getQ_num());
                        orderItems.add(oc);
                    }
                }
                if (bean.getPackages().size() != 0) {
                    for (OrderInfoBean.PackagesBean packagesBean : bean.getPackages()) {
                        OrderInfoBean.OrderCommonBean oc = new OrderInfoBean.OrderCommonBean();
                        if (bean.getOrder() != null) {
                            oc.setCoins(bean.getOrder().getCoins());
                            oc.setAmount(bean.getOrder().getAmount());
                            oc.setOrderid(bean.getOrder().getId());
                        }
                        oc.setImg(packagesBean.getImg());
                        oc.setName(packagesBean.getName());
                        oc.setIs_package(packagesBean.getIs_package());
                        oc.setValidity(packagesBean.getValidity());
                        oc.setPrice(packagesBean.getPrice());
                        oc.setYprice(packagesBean.getYprice());
                        // These counts are converted with String.valueOf to fit the row's string
                        // setters.
                        oc.setVideos(String.valueOf(packagesBean.getVideos()));
                        oc.setQ_num(String.valueOf(packagesBean.getQ_num()));
                        oc.setCount(packagesBean.getCount());
                        oc.setChapters(packagesBean.getChapters());
                        orderItems.add(oc);
                    }
                }
                if (bean.getVideos().size() != 0) {
                    // Video rows get no sid, mid, validity or video count.
                    for (OrderInfoBean.VideosBean videosBean : bean.getVideos()) {
                        OrderInfoBean.OrderCommonBean oc = new OrderInfoBean.OrderCommonBean();
                        if (bean.getOrder() != null) {
                            oc.setCoins(bean.getOrder().getCoins());
                            oc.setAmount(bean.getOrder().getAmount());
                            oc.setOrderid(bean.getOrder().getId());
                        }
                        oc.setImg(videosBean.getImg());
                        oc.setName(videosBean.getName());
                        oc.setIs_package(videosBean.getIs_package());
                        oc.setPrice(String.valueOf(videosBean.getPrice()));
                        oc.setYprice(String.valueOf(videosBean.getYprice()));
                        oc.setQ_num(String.valueOf(videosBean.getQ_num()));
                        orderItems.add(oc);
                    }
                }
                orderAdapter.notifyDataSetChanged();
                // Walks the rows from last to first. A single course (is_package 0) adds a -1
                // marker to subjectIds once, then its sid. moduleIds gets a leading -1 when empty,
                // then the mid, or -1 when mid is null. A package sets needSelect and adds -1 to
                // both lists. Rows with sid 3 at index 0 and sid 5 at index 1 give [-1, 5, 3].
                for (int i = orderItems.size() - 1; i >= 0; i--) {
                    if (orderItems.get(i).getIs_package() == 0) { //当个课程
                        // The sid must be an integer string here.
                        int chapterSid = Integer.parseInt(orderItems.get(i).getSid());
                        if (!subjectIds.contains(-1)) {
                            subjectIds.add(-1);
                        }
                        subjectIds.add(chapterSid);
                        String mid = orderItems.get(i).getMid();
                        if (moduleIds.size() == 0) {
                            moduleIds.add(-1);
                        }
                        if (mid != null) {
                            moduleIds.add(Integer.parseInt(mid));
                        } else {
                            moduleIds.add(-1);
                        }
                    } else if (orderItems.get(i).getIs_package() == 1) { //套餐
                        needSelect = true;
                        subjectIds.add(-1);
                        moduleIds.add(-1);
                        if (!sourceType.equals("onDemand") && !sourceType.equals("goOndemandList")) {
                            // The text from the last package processed wins, which in this reverse
                            // walk is the lowest-indexed package.
                            expireDayText.setText(orderItems.get(i).getValidity() + "有效期");
                        }
                    }
                }
                // Coins and amount are parsed only when present, so a null leaves the current
                // value, which is 0 on the first load.
                if (orderItems.size() != 0) {
                    OrderInfoBean.OrderCommonBean temp = orderItems.get(0);
                    if (temp.getCoins() != null) {
                        coinBalance = Integer.parseInt(orderItems.get(0).getCoins());
                    }
                    if (temp.getAmount() != null) {
                        orderAmount = Integer.parseInt(orderItems.get(0).getAmount());
                    }
                }
                //获取到订单渲染完成之后再渲染起始价格
                if (orderAmount != 0) {
                    // Coupons are considered only when the order has a non-zero amount. With no
                    // ticket list at all, the coupon row keeps its layout text.
                    List<OrderInfoBean.TicketsBean> results = bean.getTickets();
                    if (results != null) {
                        if (results.size() != 0) {
                            tickets.addAll(results);
                            int tempAmount = 0;
                            int temp = 0;
                            boolean useCoupon = false;
                            // Picks the highest-valued coupon of type 1 or 6. Ties keep the
                            // earlier one because the comparison is strict, so values 5, 20, 20
                            // select index 1. If no coupon matches, the row only says that coupons
                            // exist.
                            for (; k < tickets.size(); k++) {
                                if (tickets.get(k).getType() == 1 || tickets.get(k).getType() == 6) {
                                    int currentCouponValue = Integer.parseInt(tickets.get(k).getVal());
                                    if (currentCouponValue > tempAmount) {
                                        tempAmount = currentCouponValue;
                                        temp = k;
                                    }
                                    useCoupon = true;
                                }
                            }
                            if (useCoupon) {
                                couponValueText.setText("立减" + tickets.get(temp).getVal() + "元");
                                couponValueText.setTextColor(ContextCompat.getColor(context, R.color.font_red));
                                couponId = tickets.get(temp).getUt_id();
                                couponAmount = Integer.parseInt(tickets.get(temp).getVal());
                            } else {
                                couponValueText.setTextColor(ContextCompat.getColor(context, R.color.font_red));
                                couponValueText.setText("您有优惠券可以使用");
                            }
                            // The coupon row becomes clickable only when tickets were returned. It
                            // opens MyCouponNoDisActivity with request code 16, and
                            // onActivityResult reads the choice.
                            couponLayout.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(ConfirmOrderActivity.this, MyCouponNoDisActivity.class);
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("inWay", 1);
                                    // orderId must be an integer string here, or parseInt throws.
                                    bundle.putInt("orderId", Integer.parseInt(orderId));
                                    intent.putExtras(bundle);
                                    startActivityForResult(intent, 16);
                                }
                            });
                        } else {
                            couponValueText.setText("无可用优惠券");
                        }
                    }
                }
                // The initial price always subtracts coins. Order 100, coins 120 and coupon 10
                // give -30, so payType becomes 5 and the label shows 90 super coins. With coins 30
                // the result is 60, and Alipay is preselected.
                payAmount = orderAmount - coinBalance - couponAmount;
                if (payAmount > 0) { //使用第三方支付
                    payType = 7;
                    payNumText.setText(payAmount + "");
                    tvPrice.setText(payAmount + "元");
                } else { //使用超级币支付
                    payType = 5;
                    payNumText.setText("0");
                    if (orderItems.size() == 0) {
                        // With no rows, the label falls back to 0 coins.
                        tvPrice.setText(0 + "超级币");
                    } else {
                        tvPrice.setText((orderAmount - couponAmount) + "超级币");
                    }
                    alipayCheck.setTextColor(Color.rgb(232, 232, 232));
                }
                coinCountText.setText(coinBalance + "");
                dismissLoadingDialog();
            }
        });
    }

    private void showCouponDialog() {
        // Shows a coupon picker anchored to the bottom and reuses one dialog and one adapter
        // across calls. Tapping a coupon sets couponId, couponAmount and the row label directly;
        // OK only closes the dialog.
        if (couponDialog == null) {
            couponDialog = new AlertDialog.Builder(this).create();
        }
        Window window = couponDialog.getWindow();
        couponDialog.show();
        // The layout is set after show() so that it replaces the content AlertDialog installs when
        // shown; the findViewById calls below need it in place.
        window.setContentView(R.layout.alertdialog_coupon_chose);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setGravity(Gravity.BOTTOM);

        MyListView listView = (MyListView) window.findViewById(R.id.myListView_coupon);
        if (couponAdapter == null) {
            couponAdapter = new CouponChoseAdapter(this, tickets);
        }
        listView.setAdapter(couponAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The tapped position indexes tickets directly, so the adapter must list the
                // coupons in the same order.
                couponAdapter.setSelectedPosition(i);
                couponId = tickets.get(i).getUt_id();
                couponAmount = Integer.parseInt(tickets.get(i).getVal());
                couponValueText.setText("立减" + couponAmount + "元");
            }
        });

        Button ok = (Button) window.findViewById(R.id.btn_confirm);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                couponDialog.dismiss();
            }
        });
    }

    /**
     * 余额支付确认对话框
     */
    private void showPayDialog() {
        // A new dialog is built on every call and stored in payDialog, so onDestroy dismisses only
        // the latest one. It shows coinBalance and the coin price orderAmount minus couponAmount,
        // for example 120 and 90.
        payDialog = new AlertDialog.Builder(this, R.style.dialog_center).create();
        Window window = payDialog.getWindow();
        payDialog.show();
        window.setContentView(R.layout.alertdialog_pay);
        TextView num = (TextView) window.findViewById(R.id.tv_havenum);
        num.setText(coinBalance + "");
        TextView price = (TextView) window.findViewById(R.id.tv_paynum);
        price.setText((orderAmount - couponAmount) + "");
        Button sure = (Button) window.findViewById(R.id.btn_sure);
        Button cancel = (Button) window.findViewById(R.id.btn_cancel);
        sure.setText("支付");
        cancel.setText("取消");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Confirming starts payment with the current payType and switch state.
                payOrder();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                payDialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismisses the confirm dialog, if one was shown, as the activity goes away.
        if (payDialog != null) {
            payDialog.dismiss();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        // Logs a page view each time the screen comes to the front.
        MobclickAgent.onEvent(context, "order_page");
        super.onResume();
    }

    //支付宝支付
    public static final int SDK_PAY_FLAG = 1;
    /**
     * Created without a Looper during construction, so it runs on the main thread. The worker
     * thread in startAliPayTask posts the raw Alipay result here under SDK_PAY_FLAG.
     */
    public Handler payHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    String resultInfo = payResult.getMemo();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                        MobclickAgent.onEvent(ConfirmOrderActivity.this, "buy_success");
                        // Each success branch logs the Alipay choice and the pay_success event
                        // valued at the stored finalPayNum. It then uses the same result codes and
                        // navigation as the balance path in payOrder.
                        if (sourceType != null) {
                            if (sourceType.equals("web")) {
                                HashMap<String, String> paywayMap1 = new HashMap<>();
                                paywayMap1.put("chooseWay", "alipay");
                                MobclickAgent.onEvent(context, "order_pay", paywayMap1);

                                HashMap<String, String> payStatusMap2 = new HashMap<>();
                                payStatusMap2.put("chooseStatus", "alipay");
                                MobclickAgent.onEventValue(context, "pay_success", payStatusMap2, SpUtils.getInt(context, "finalPayNum"));
                                Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                setResult(30, new Intent());
                                ConfirmOrderActivity.this.finish();
                            } else if (sourceType.equals("onDemand")) {
                                HashMap<String, String> paywayMap1 = new HashMap<>();
                                paywayMap1.put("chooseWay", "alipay");
                                MobclickAgent.onEvent(context, "order_pay", paywayMap1);

                                HashMap<String, String> payStatusMap2 = new HashMap<>();
                                payStatusMap2.put("chooseStatus", "alipay");
                                MobclickAgent.onEventValue(context, "pay_success", payStatusMap2, SpUtils.getInt(context, "finalPayNum"));
                                setResult(5015);
                                ConfirmOrderActivity.this.finish();
                            } else if (sourceType.equals("goOndemandList")) {//点播课列表去购买
                                HashMap<String, String> paywayMap1 = new HashMap<>();
                                paywayMap1.put("chooseWay", "alipay");
                                MobclickAgent.onEvent(context, "order_pay", paywayMap1);

                                HashMap<String, String> payStatusMap2 = new HashMap<>();
                                payStatusMap2.put("chooseStatus", "alipay");
                                MobclickAgent.onEventValue(context, "pay_success", payStatusMap2, SpUtils.getInt(context, "finalPayNum"));
                                Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(ConfirmOrderActivity.this, MyOndemandListActivity.class);
                                startActivity(intent);
                                setResult(5015);
                                ConfirmOrderActivity.this.finish();
                            } else {

                                HashMap<String, String> paywayMap1 = new HashMap<>();
                                paywayMap1.put("chooseWay", "alipay");
                                MobclickAgent.onEvent(context, "order_pay", paywayMap1);

                                HashMap<String, String> payStatusMap2 = new HashMap<>();
                                payStatusMap2.put("chooseStatus", "alipay");
                                MobclickAgent.onEventValue(context, "pay_success", payStatusMap2, SpUtils.getInt(context, "finalPayNum"));
                                Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                                Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                                Event<CourseSelectionData> event1 = new Event<>(new CourseSelectionData(subjectIds, moduleIds, needSelect));
                                EventBus.getInstance().post(event1);
                                Intent intent = new Intent(ConfirmOrderActivity.this, MainActivity.class);
                                intent.putExtra("TabFragment", 1);
                                intent.putExtra("subject", subjectIds.get(subjectIds.size() - 1));
                                intent.putExtra("module", moduleIds.get(moduleIds.size() - 1));
                                intent.putExtra("needSelect", !needSelect);
                                ConfirmOrderActivity.this.startActivity(intent);
                                ConfirmOrderActivity.this.finish();
                            }
                        } else {
                            Toast.makeText(ConfirmOrderActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                            Toast.makeText(ConfirmOrderActivity.this, "购买成功!", Toast.LENGTH_SHORT).show();
                            Event<CourseSelectionData> event1 = new Event<>(new CourseSelectionData(subjectIds, moduleIds, needSelect));
                            EventBus.getInstance().post(event1);
                            Intent intent = new Intent(ConfirmOrderActivity.this, MainActivity.class);
                            intent.putExtra("subject", subjectIds.get(subjectIds.size() - 1));
                            intent.putExtra("module", moduleIds.get(moduleIds.size() - 1));
                            intent.putExtra("needSelect", !needSelect);
                            intent.putExtra("TabFragment", 1);
                            ConfirmOrderActivity.this.startActivity(intent);
                            ConfirmOrderActivity.this.finish();
                        }
                    } else {
                        // 判断resultStatus 为非"9000"则代表可能支付失败
                        // "8000"代表支付结果因为支付渠道原因或者系统原因还在等待支付结果确认，最终交易是否成功以服务端异步通知为准（小概率状态）
                        if (TextUtils.equals(resultStatus, "8000")) {
                            // No navigation happens for a pending or failed payment, so the user
                            // stays on this screen and can submit again.
                            Toast.makeText(ConfirmOrderActivity.this, "支付结果确认中", Toast.LENGTH_SHORT).show();

                        } else {
                            // 其他值就可以判断为支付失败，包括用户主动取消支付，或者系统返回的错误
                            Toast.makeText(ConfirmOrderActivity.this, "支付失败" + resultInfo, Toast.LENGTH_SHORT).show();

                        }
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };

    /**
     * 完整的符合支付宝参数规范的订单信息
     */
    public void startAliPayTask(String orderInfo, String sign) {

        //对签名做URL编码
        try {
            // The signature is URL-encoded before it is quoted into the order string. If encoding
            // fails, the raw signature is used.
            sign = URLEncoder.encode(sign, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        // The final string has the form orderInfo&sign="..."&sign_type="RSA".
        final String signedInfo = orderInfo + "&sign=\"" + sign + "\"&"
                + getSignType();

        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(signedInfo, true);

                // PayTask.pay blocks until the user leaves the Alipay flow, so it runs on this
                // worker thread. Its result string reaches the main thread through payHandler.
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                payHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 获取签名方式
     */
    private String getSignType() {
        // The signature type is fixed to RSA and quoted like the other fields.
        String getSignType = "sign_type=" + "\"RSA\"";
        return getSignType;
    }

    /**
     * Builds the Alipay order string from server-supplied fields, each wrapped in double quotes
     * and joined with &, plus three fixed fields. The server's signature is passed separately to
     * startAliPayTask.
     */
    private void buildAliPayOrder(AliPayInfoBean bean) {
        // 组装好参数
        StringBuilder orderInfoBuilder = new StringBuilder();
        orderInfoBuilder.append("partner=\"").append(bean.getPartner()).append("\"");
        orderInfoBuilder.append("&seller_id=\"").append(bean.getSeller_id()).append("\"");
        orderInfoBuilder.append("&out_trade_no=\"").append(bean.getOut_trade_no()).append("\"");
        orderInfoBuilder.append("&subject=\"").append(bean.getSubject()).append("\"");
        orderInfoBuilder.append("&body=\"").append(bean.getBody()).append("\"");
        orderInfoBuilder.append("&total_fee=\"").append(bean.getTotal_fee()).append("\"");
        orderInfoBuilder.append("&notify_url=\"").append(bean.getNotify_url()).append("\"");
        // 这里使用固定传递"mobile.securitypay.pay"
        orderInfoBuilder.append("&service=\"mobile.securitypay.pay\"");
        // 这里使用固定传递"1"
        orderInfoBuilder.append("&payment_type=\"1\"");
        orderInfoBuilder.append("&_input_charset=\"utf-8\"");
        startAliPayTask(orderInfoBuilder.toString(), bean.getSign());
    }
}
