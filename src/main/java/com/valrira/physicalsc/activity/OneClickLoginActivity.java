/*
 * Shows a phone-number login screen that tries to prefill the SIM's number and log in with a
 * carrier token, then falls back to password login or registration. initViews restores the saved
 * account and builds the auth helper, whose init result decides the prefill. initData registers a
 * connectivity receiver that retries the prefill when mobile data comes up, and it fetches a CSRF
 * value into the shared TokenStore. Tapping login requests a token, and both success and failure
 * end in submitOneClickVerify, which either stores the session token and opens MainActivity or
 * routes by error code. In debug builds a visible pair of views lets a tester switch the global
 * base URL.
 */
package com.valrira.physicalsc.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.dorsarix.phonenumberauthsdk.gatewayauth.DorsarixAuthHelper;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.InitResult;
import com.valrira.physicalsc.R;
import com.valrira.physicalsc.application.MyApplication;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.CsrfTokenBean;
import com.valrira.physicalsc.bean.LoginResponseData;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.TokenStore;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.socialize.UMShareAPI;

import java.util.HashMap;

import api.ApiConfig;

import app.util.AppConfig;
import app.util.FormValidator;

import prefs.SpUtils;

import retrofit2.Call;

import statusbar.StatusBarUtils;

/**
 * The base class supplies context, apiService, the loading dialog and the initViews, initListeners
 * and initData hooks used below.
 */
public class OneClickLoginActivity extends BaseActivity {
    @BindView(R.id.et_url_change)
    public EditText etUrlChange;
    @BindView(R.id.tv_url_change)
    public TextView tvUrlChange;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.tv_login)
    public TextView tvLogin;
    @BindView(R.id.tv_agreement)
    public TextView tvAgreement;
    @BindView(R.id.layout_login)
    public LinearLayout layoutLogin;

    /**
     * Time in milliseconds of the last back press that showed the exit hint. At 0, the first press
     * always takes the hint branch, because the current time minus 0 is far above 2000.
     */
    public long lastBackPressTime = 0;

    /**
     * Created in initAuthHelper. Its token callbacks drive the whole login flow.
     */
    public DorsarixAuthHelper authHelper;
    /**
     * Overwritten on every fillSimPhoneNumber call, including calls from the receiver. The
     * analytics in submitOneClickVerify read whichever result came last.
     */
    public InitResult initResult;

    /**
     * Retries the SIM-number prefill whenever a connectivity broadcast shows a connected mobile
     * network. Wi-Fi connections are ignored.
     */
    public class ConnectivityReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager != null) {
                // On Lollipop and later the active network is checked. Older versions query the
                // mobile network directly, whatever network is active.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        if (networkInfo.isConnected()) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE ) {
                                fillSimPhoneNumber();
                            }
                        }
                    }else{
                        // With no active network reported at broadcast time, the check is repeated
                        // once after 1000 ms on the main thread. It prefills only if a mobile
                        // connection is up by then.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Uses the activity's own context field rather than the receiver's
                                // context argument.
                                ConnectivityManager connectivityManager = (ConnectivityManager) OneClickLoginActivity.this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
                                NetworkInfo info = connectivityManager.getActiveNetworkInfo();
                                if (info != null && info.isConnected()) {
                                    if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
                                        fillSimPhoneNumber();
                                    }
                                }
                            }
                        },1000);

                    }
                } else {
                    NetworkInfo mobNetInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                    if (mobNetInfo != null) {
                        if (mobNetInfo.isConnected()) {
                            fillSimPhoneNumber();
                        }
                    }
                }
            }
        }
    }


    /**
     * Created and registered in initData, and unregistered in onDestroy.
     */
    public ConnectivityReceiver connectivityReceiver;
    @Override
    public int getLayoutId() {
        return R.layout.activity_oneclicklogin;
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(OneClickLoginActivity.this, Color.WHITE);
        setWatchDisabled(true);
        // Debug builds show the URL switcher, labelled for the server AppConfig currently reports.
        // Other builds hide both views.
        if(AppConfig.isDebugMode()){
            if(AppConfig.isTestServer()){
                tvUrlChange.setText("测试服");
            }else{
                tvUrlChange.setText("正式服");
            }
            tvUrlChange.setVisibility(View.VISIBLE);
            etUrlChange.setVisibility(View.VISIBLE);
        }else{
            tvUrlChange.setVisibility(View.GONE);
            etUrlChange.setVisibility(View.GONE);
        }
        // Restores the account saved after the last successful login. Login is enabled only if the
        // validator accepts that account.
        String phone = SpUtils.getString(context,"account");
        if (phone != null && FormValidator.getInstance().isValidAccount(phone)) {
            etPhone.setText(phone);
            tvLogin.setEnabled(true);
        } else {
            tvLogin.setEnabled(false);
        }
        // Runs after the saved account is restored, so the SIM prefill applies only when no
        // account was filled in.
        initAuthHelper();
    }

    private void initAuthHelper() {
        // Both listener callbacks go through runOnUiThread before they touch views or the loading
        // dialog.
        authHelper = DorsarixAuthHelper.getInstance(OneClickLoginActivity.this, new TokenResultListener() {

            @Override
            public void onTokenSuccess(final String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        submitOneClickVerify(s);
                    }
                });
            }

            @Override
            public void onTokenFailed(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A failed token request still calls the verify endpoint, with an empty
                        // token, so the server's error code picks the fallback screen.
                        dismissLoadingDialog();
                        submitOneClickVerify("");
                    }
                });
            }
        });
        // The helper's debug mode follows the app's debug flag.
        if(AppConfig.isDebugMode()){
            authHelper.setDebugMode(true);
        }
        // First prefill attempt. The connectivity receiver may repeat it later.
        fillSimPhoneNumber();
    }

    /**
     * Calls init again on each call and keeps the result. The phone field is filled only when the
     * result allows 4G auth and carries a non-empty number, and only while the field is empty.
     */
    private void fillSimPhoneNumber() {
        if (authHelper != null) {
            initResult = authHelper.init();
            if (initResult != null && initResult.isCan4GAuth() && !TextUtils.isEmpty(initResult.getSimPhoneNumber())) {
                // only prefill when the user has not typed a number yet
                if(TextUtils.isEmpty(etPhone.getText().toString())){
                    etPhone.setText(initResult.getSimPhoneNumber());
                    // Puts the cursor after the inserted number.
                    etPhone.setSelection(initResult.getSimPhoneNumber().length());
                    tvLogin.setEnabled(true);
                }
            }
        }
    }

    @Override
    public void initListeners() {
        // Flips the label between the two servers and sets AppConfig's test flag to match. In both
        // directions the base URL is taken from the edit field, or the built-in default if the
        // field is empty.
        tvUrlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(tvUrlChange.getText().toString().equals("测试服")){
                    tvUrlChange.setText("正式服");
                    if(!TextUtils.isEmpty(etUrlChange.getText())){
                        ApiConfig.baseUrl = etUrlChange.getText().toString();
                    }else{
                        ApiConfig.baseUrl = "https://api.learning.example/";
                    }
                    AppConfig.setTestServer(false);
                }else if(tvUrlChange.getText().toString().equals("正式服")){
                    tvUrlChange.setText("测试服");
                    if(!TextUtils.isEmpty(etUrlChange.getText())){
                        ApiConfig.baseUrl = etUrlChange.getText().toString();
                    }else{
                        ApiConfig.baseUrl = "https://api.learning.example/";
                    }
                    AppConfig.setTestServer(true);
                }
            }
        });

        // Every edit writes the field's current text straight into the global base URL, without
        // waiting for a toggle.
        etUrlChange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                ApiConfig.baseUrl = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Keeps login enabled only while the typed text passes the account validator. This
            // also fires on the programmatic setText calls that restore or prefill a number.
            @Override
            public void afterTextChanged(Editable s) {
                if(FormValidator.getInstance().isValidAccount(etPhone.getText().toString())){
                    tvLogin.setEnabled(true);
                }else{
                    tvLogin.setEnabled(false);
                }
            }
        });

        tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed either by the token-failure callback or by the verify
                // request's callbacks.
                showLoadingDialog("验证中...");
                // Asks the helper for a token, passing 5000. The result comes back through the
                // listener set in initAuthHelper.
                authHelper.getAuthToken(5000);
            }
        });

        tvAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,UseAgreementActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Sends the typed phone number, the carrier token (possibly empty) and the analytics channel
     * to the verify endpoint. The remaining arguments are fixed.
     */
    private void submitOneClickVerify(String token) {
        String channelName = AnalyticsConfig.getChannel(this);
        apiService.postOneClickVerify(etPhone.getText().toString(), token,"1", channelName, null, 479).enqueue(new HttpCallback<BaseResponse<LoginResponseData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseData>> call, BaseResponse<LoginResponseData> response) {
                dismissLoadingDialog();
                MobclickAgent.onEvent(context,"login_success");//统计登录成功总数
                // Saves the account that initViews restores on the next visit.
                SpUtils.putString(context,"account",etPhone.getText().toString());
                LoginResponseData data = response.getData();
                int cridits = data.getCridits();
                // Points appear in the toast only when the server reports more than zero.
                if (cridits > 0) {
                    Toast.makeText(context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                }
                final String token = data.getToken();
                final String user_id = data.getUser_id();
                // Registers the user id as a push alias under the "cjkt_id" type.
                PushAgent.getInstance(context).addAlias(user_id, "cjkt_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        String tag = "addAlias是否成功" + b;
                    }
                });
                SpUtils.putString(context,"USER_ID",user_id);
                // Reads the shared token data, sets the new token and writes it back. This keeps
                // the CSRF value that fetchCsrfToken stored on the same object.
                RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                refreshTokenData.setToken(token);
                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);

                // obtainSuatus is "success" only when the last init result allowed 4G auth and had
                // a SIM number. Every other case, including a null result, records "failed".
                HashMap<String,String> map = new HashMap<>();
                if(initResult != null){
                    if(initResult.isCan4GAuth()){
                        if(!TextUtils.isEmpty(initResult.getSimPhoneNumber())){
                            //可一键登录
                            map.put("obtainSuatus","success");
                        }else{
                            map.put("obtainSuatus","failed");
                        }
                    }else{
                        //不可以一键登录
                        map.put("obtainSuatus","failed");
                    }
                }else{
                    map.put("obtainSuatus","failed");
                }
                // confirmStatus records that the verify call itself succeeded.
                map.put("confirmStatus","success");
                MobclickAgent.onEvent(context,"fast_loginAndRegist",map);

                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
                // Finishing removes this screen from the back stack, so back from MainActivity
                // does not return here.
                finish();
            }


            @Override
            public void onError(int code, String msg) {
                // Records the same obtainSuatus value as the success path, with confirmStatus set
                // to "failed".
                HashMap<String,String> map = new HashMap<>();
                if(initResult != null){
                    if(initResult.isCan4GAuth()){
                        if(!TextUtils.isEmpty(initResult.getSimPhoneNumber())){
                            //可一键登录
                            map.put("obtainSuatus","success");
                        }else{
                            map.put("obtainSuatus","failed");
                        }
                    }else{
                        //不可以一键登录
                        map.put("obtainSuatus","failed");
                    }
                }else{
                    map.put("obtainSuatus","failed");
                }
                map.put("confirmStatus","failed");
                MobclickAgent.onEvent(context,"fast_loginAndRegist",map);

                dismissLoadingDialog();
                // Code 50003 opens registration with the typed number. Code 50002 and every other
                // code open the password login screen with it. This screen stays on the stack in
                // both cases.
                if(code == 50002){
                    startLoginActivity();
                }else if(code == 50003){
                    Intent intent = new Intent(context,RegisterActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("account",etPhone.getText().toString());
                    intent.putExtras(bundle);
                    startActivity(intent);
                }  else{
                    startLoginActivity();
                }
            }

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Hands the result to the social share API before the default handling.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back at t=0 shows the hint. A second press at t=1500 exits the app, while one at t=2500
        // only shows the hint again and restarts the window.
        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
            Toast.makeText(context, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            lastBackPressTime = System.currentTimeMillis();
        } else {//退出程序
            MyApplication.getInstance().exitApp();
        }
    }

    @Override
    public void onDestroy() {
        // Pairs with the registration in initData. authHelper is assumed non-null here because
        // initViews always creates it.
        unregisterReceiver(connectivityReceiver);
        authHelper.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Ends the page timing that onResume starts under the same page name.
        MobclickAgent.onPageEnd("OneClickLoginScreen");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("OneClickLoginScreen");
        super.onResume();
    }

    @Override
    public void initData() {
        // The receiver is registered at runtime for the connectivity-change action, so it lives
        // only as long as this activity.
        connectivityReceiver = new ConnectivityReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        registerReceiver(connectivityReceiver, intentFilter);

        // Runs at screen start, so the CSRF value can be in TokenStore before the user taps login.
        fetchCsrfToken();
    }

    /**
     * Stores the server's CSRF token in the shared token data. On error the stored value is left
     * unchanged and login still proceeds.
     */
    private void fetchCsrfToken() {
        apiService.getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                refreshTokenData.setCsrf_code_value(response.getCsrf_token());
                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
            }

            @Override
            public void onError(int code, String msg) {

            }
        });
    }

    /**
     * Opens password login with the typed number in the "account" extra. This activity is not
     * finished.
     */
    private void startLoginActivity() {
        Intent intent = new Intent(context, LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("account", etPhone.getText().toString());
        intent.putExtras(bundle);
        startActivity(intent);
    }
}
