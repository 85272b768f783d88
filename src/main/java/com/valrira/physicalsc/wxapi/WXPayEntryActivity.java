/*
 * Receives the WeChat Pay result intent and hands it to the WeChat SDK. The SDK calls onResp back
 * on this activity. For payment responses, onResp logs Umeng analytics events when the transaction
 * is "buyCourse", then shows a toast and finishes the activity based on the result code.
 */
package com.valrira.physicalsc.wxapi;

import android.app.Activity;
import android.os.Bundle;
import android.widget.Toast;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import prefs.SpUtils;

/**
 * 微信支付回调
 */

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    public IWXAPI wxApi;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //app_id是微信开放平台注册应用时的app_id
        String app_id = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(this, app_id);
        // Parses the launch intent and calls back onReq or onResp on this activity.
        wxApi.handleIntent(getIntent(), this);
    }

    // 微信发送的请求将回调到onReq方法
    @Override
    public void onReq(BaseReq arg0) {
    }

    //app发送给微信的请求响应结果将回调到onResp方法
    @Override
    public void onResp(BaseResp resp) {
        // Responses of any type other than payment are ignored.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Logs the order event for every outcome, then, only when errCode is 0, the success
            // event carrying the stored "finalPayNum" as its value.
            if (resp.transaction.equals("buyCourse")){
                HashMap<String,String> map=new HashMap<>();
                map.put("chooseWay","weixin");
                MobclickAgent.onEvent(getApplicationContext(),"order_pay",map);
                HashMap<String,String> map1=new HashMap<>();
                map1.put("chooseStatus","weixin");
                if (resp.errCode == 0) MobclickAgent.onEventValue(getApplicationContext(),"pay_success",map1, SpUtils.getInt(getApplicationContext(),"finalPayNum"));
            }

            // As handled here: -1 failure, -2 cancel, 0 success; each shows a toast and closes the
            // activity.
            switch (resp.errCode) {
                case -1:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
                case -2:
                    //取消支付
                    Toast.makeText(this, "支付取消", Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
                case 0:
                    //支付成功
                    Toast.makeText(this, "支付成功", Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
                // Any other code is treated as a failure.
                default:
                    Toast.makeText(this, "支付失败", Toast.LENGTH_SHORT).show();
                    this.finish();
                    break;
            }
        }
    }
}
