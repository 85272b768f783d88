/*
 * Drives the phone-number registration screen: it fills in the number from the launch extras or
 * saved preferences and requests an SMS code at once. A weakly held Handler then runs the resend
 * countdown. The verification box enables the register button only while a complete code is
 * entered, and that stored code is posted with the number. On success it saves the account and
 * user id, replaces the stored token, opens the main screen and finishes.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.LoginResponseBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.VerificationBoxView;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.lang.ref.WeakReference;

import app.util.KeyboardUtil;

import prefs.SpUtils;

import statusbar.StatusBarUtils;

import retrofit2.Call;

public class RegisterActivity extends BaseActivity implements VerificationBoxView.InputListener{
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_register)
    TextView tvRegister;
    @BindView(R.id.btn_sendsms)
    TextView btnSendsms;
    @BindView(R.id.itv_back)
    IconTextView itvBack;
    @BindView(R.id.vb_verification)
    VerificationBoxView vbVerification;
    private WeakReference<RegisterActivity> activityRef;
    private CountdownHandler countdownHandler;
    /**
     * Last complete code reported by the verification box. It is empty until onInputComplete runs,
     * and submitRegister sends whatever it holds.
     */
    private String verifyCode = "";
    /**
     * Remaining seconds of the resend countdown. Each tick decrements before displaying, so from
     * 61 the first label reads 60; after it reaches 0 the handler resets it to 61 for the next
     * send.
     */
    private int countdownSeconds = 61;

    /**
     * 提交注册请求
     */
    private void submitRegister() {
        String appChannel = AnalyticsConfig.getChannel(context); // 获取渠道名
        // The "!" and 479 arguments are passed to postReg unchanged. Every outcome below restores
        // the register button's label and clickability, so another attempt stays possible.
        apiService.postReg(tvPhoneNumber.getText().toString(), verifyCode, "!", appChannel,479).enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onError(int code, String errorMsg) {
                tvRegister.setText("注册");
                tvRegister.setClickable(true);
                dismissLoadingDialog();
                Toast.makeText(context, "注册失败，请重试！", Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                dismissLoadingDialog();
                // Only code 0 counts as success. Any other code shows the server message and
                // re-enables the button, and the loading dialog is dismissed on both branches.
                if (response.getCode() == 0) {
                    KeyboardUtil.hideKeyboard(vbVerification.getEditText(), context);
                    // 保存登录用户账号
                    SpUtils.putString(context,"account",tvPhoneNumber.getText().toString());
                    LoginResponseBean userInfo = response.getData();
                    int cridits = userInfo.getCridits();
                    // The credit count only changes the toast text: for example, 5 shows
                    // 登录成功,+5积分, while 0 or less shows plain 登录成功.
                    if(cridits > 0){
                        Toast.makeText(context,"登录成功,+"+cridits+"积分", Toast.LENGTH_SHORT).show();
                    }else {
                        Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                    }

                    // Umeng注册别名
                    String newToken = userInfo.getToken();
                    String user_id = userInfo.getUser_id();
                    // Registers the returned user id as a push alias under the type "cjkt_id".
                    PushAgent.getInstance(context).addAlias(user_id, "cjkt_id", new UTrack.ICallBack(){
                        @Override
                        public void onMessage(boolean isSuccess, String message) {
                            String t=  "addAlias是否成功" + isSuccess;
                        }
                    });

                    SpUtils.putString(context,"USER_ID",user_id);
                    // The stored refresh-token record is fetched, given the new token and set back
                    // on the store before the main screen opens.
                    RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                    refreshTokenData.setToken(newToken);
                    TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                    Intent intent = new Intent(context, MainActivity.class);
                    // The main screen learns, under the key newUser, whether the server marked
                    // this account as new.
                    intent.putExtra("newUser", userInfo.isNewUser());
                    startActivity(intent);
                    tvRegister.setText("注册");
                    tvRegister.setClickable(true);
                    RegisterActivity.this.finish();
                }else {
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                    tvRegister.setText("注册");
                    tvRegister.setClickable(true);
                }

            }
        });
    }

    /**
     * 发送验证码
     */
    private void sendSmsCode() {
        // Posts the current phone-number text. On failure or a nonzero code, the button is reset
        // to a clickable retry state and the error is shown.
        apiService.postSMSCode(tvPhoneNumber.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String errorMsg) {
                btnSendsms.setText("重新获取");
                btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                btnSendsms.setClickable(true);
                Toast.makeText(context, errorMsg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if (response.getCode() == 0) {
                    // The button stays unclickable until the countdown ends. Any pending tick is
                    // removed first, so a repeated send cannot start a second chain of ticks.
                    btnSendsms.setClickable(false);
                    countdownHandler.removeMessages(1);
                    // The first tick fires after one second, so the label keeps its previous text
                    // until then.
                    countdownHandler.sendEmptyMessageDelayed(1, 1000);
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    btnSendsms.setText("重新获取");
                    btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                    btnSendsms.setClickable(true);
                    Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * 加载布局
     * @return 布局资源ID
     */
    @Override
    public int getLayoutId() {
        return R.layout.activity_register;
    }
    @Override
    public void initListeners() {
        // The activity itself receives verification input events through onInputChanged and
        // onInputComplete.
        vbVerification.setInputEndListener(this);
        // 返回按键
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RegisterActivity.this.finish();
            }
        });
        // 发送短信验证码
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                sendSmsCode();
            }
        });
        // 注册
        tvRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("注册中…");
                tvRegister.setText("注册中");
                // The button stays unclickable until the request returns.
                tvRegister.setClickable(false);
                submitRegister();
            }
        });

    }

    // 绑定监听输入框完成
    @Override
    public void onInputChanged(String str) {
        // 禁用下一步
        tvRegister.setEnabled(false);
    }

    /**
     * Stores the finished code for submitRegister and enables the register button. onInputChanged
     * disables it again on any edit, so the button is usable only with a complete code.
     */
    @Override
    public void onInputComplete(String str) {
        // 获取输入框的值
        verifyCode = str;
        // 启用下一步
        tvRegister.setEnabled(true);
    }

    /**
     * 程序初始化数据
     */
    @Override
    public void initData() {
        String account="";
        Intent intent=getIntent();
        if(intent!=null){
            Bundle bundle=intent.getExtras();
            if(bundle != null){
                account=bundle.getString("account");
            }
        }
        // An account passed in the launch extras takes priority; otherwise the saved account is
        // shown unless it equals "0".
        if(TextUtils.isEmpty(account)){
            String phoneNum = SpUtils.getString(context, "account");
            if(!phoneNum.equals("0")){
                tvPhoneNumber.setText(phoneNum);
            }
        }else{
            tvPhoneNumber.setText(account);
        }
        // Requests a code as soon as the screen opens, without waiting for the send button.
        sendSmsCode();
    }

    /**
     * Drives the resend countdown on the main thread. It holds the activity only through a weak
     * reference, so queued countdown messages do not keep the activity reachable.
     */
    public static class CountdownHandler extends Handler {
        private final WeakReference<RegisterActivity> activity;

        CountdownHandler(WeakReference<RegisterActivity> activityWeakReference) {
            // The no-argument Handler constructor binds to the looper of the thread that creates
            // it, so ticks run on that thread.
            super();
            activity = activityWeakReference;
        }

        @Override
        public void handleMessage(Message message) {
            RegisterActivity activity = this.activity.get();
            // Ticks arriving after the activity has been collected are dropped, which ends the
            // countdown.
            if (activity != null) {
                switch (message.what) {
                    case 1:
                        activity.countdownSeconds--;
                        activity.btnSendsms.setTextColor(Color.parseColor("#999999"));
                        activity.btnSendsms.setText(activity.countdownSeconds + "秒后重新获取");
                        // Reschedules while time remains. At 0 the button is restored and the
                        // counter reset, so a start of 61 gives 60 one-second ticks.
                        if (activity.countdownSeconds > 0) {
                            sendEmptyMessageDelayed(1, 1000);
                        } else {
                            activity.btnSendsms.setText("重新获取");
                            activity.btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                            activity.btnSendsms.setClickable(true);
                            activity.countdownSeconds = 61;
                        }
                        break;
                }
            }
        }
    }

    /**
     * 初始化视图
     */
    @Override
    public void initViews() {
        // 设置状态栏颜色为白色
        StatusBarUtils.setStatusBarColor(this,-1);
        // sendSmsCode's success path posts to countdownHandler, so the handler must be set before
        // any send completes.
        activityRef = new WeakReference<>(this);
        countdownHandler = new CountdownHandler(activityRef);
        setWatchDisabled(true);
    }

    @Override
    public void onPause() {
        // Paired with onPageStart in onResume under the same page name, so each visible period of
        // this screen is recorded.
        MobclickAgent.onPageEnd("注册页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("注册页面");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (countdownHandler != null) {
            // Clearing every queued message stops the countdown, so no tick touches the views
            // after destruction.
            countdownHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }
}
