/*
 * Runs the sign-in screen, with three ways in: phone number and password, phone number and SMS
 * code (which registers the number if needed), or QQ/WeChat authorization followed by an openid
 * login. initViews and initListeners wire the form, and initData pre-fills the account and fetches
 * a CSRF token into the shared TokenStore. Each login path sends a request through apiService. On
 * success it records the account and user id in SpUtils, writes the new token into TokenStore's
 * RefreshTokenData, then opens MainActivity and finishes. Every login action and switching login
 * type first checks the agreement flag that the checkbox persists.
 */
package com.valrira.physicalsc.activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.application.MyApplication;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.CsrfTokenBean;
import com.valrira.physicalsc.bean.LoginResponseBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.TokenStore;
import com.valrira.physicalsc.view.IconTextView;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import android.support.annotation.NonNull;

import permission.LoginPhoneStatePermission;

import java.lang.ref.WeakReference;
import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissionutil.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import api.ApiConfig;

import app.util.AppConfig;
import app.util.FormValidator;
import app.util.KeyboardUtil;
import app.util.NetworkUtils;

import prefs.SpUtils;

import retrofit2.Call;

import statusbar.StatusBarUtils;

/**
 * The base class drives the lifecycle: initViews runs first, and initListeners and initData rely
 * on the views bound below. shareApi must be set in initData before either social-login button is
 * tapped.
 */
@RuntimePermissions
public class LoginActivity extends BaseActivity {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.itv_delete)
    public IconTextView itvDelete;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.tv_forget_password)
    public TextView tvForgetPassword;
    @BindView(R.id.layout_login)
    public LinearLayout layoutLogin;

    @BindView(R.id.et_second_phone)
    public EditText etSecondPhone;
    @BindView(R.id.itv_second_delete)
    public IconTextView itvSecondDelete;
    @BindView(R.id.et_captcha)
    public EditText etCaptcha;
    @BindView(R.id.tv_send_captcha)
    public TextView tvSendCaptcha;
    @BindView(R.id.img_wechat)
    public ImageView imgWechat;
    @BindView(R.id.img_qq)
    public ImageView imgQQ;
    @BindView(R.id.fl_login)
    public FrameLayout flLogin;

    @BindView(R.id.tv_user_agreement)
    public TextView tvUserAgreement;
    @BindView(R.id.tv_change_login_type)
    public TextView tvChangeLoginType;
    @BindView(R.id.tv_login_type)
    public TextView tvLoginType;

    @BindView(R.id.cb_user_agreement)
    public CheckBox cbAgreement;
    @BindView(R.id.et_url_change)
    public EditText etUrlChange;
    @BindView(R.id.tv_url_change)
    public TextView tvUrlChange;
    @BindView(R.id.ll_password_login)
    public LinearLayout llPasswordLogin;
    @BindView(R.id.ll_verify_login)
    public LinearLayout llVerifyLogin;
    @BindView(R.id.tv_policy)
    public TextView tvPolicy;

    /**
     * The weak reference is only handed to LoginHandler's constructor, which dereferences it once
     * and keeps the result.
     */
    public WeakReference<LoginActivity> activityRef;
    /**
     * Created in initViews and used by sendSmsCode to start the once-a-second captcha countdown.
     */
    public LoginHandler handler;
    /**
     * Obtained in initData; the QQ and WeChat click handlers call it to check the installed app
     * and start authorization.
     */
    public UMShareAPI shareApi;

    public boolean loginPending = false;
    /**
     * Seconds left before another SMS code can be requested. It starts one above the visible
     * maximum because the first tick decrements before showing the number, so the label reads 60
     * first. The handler restores it to 61 when the countdown ends.
     */
    public int countdown = 61;

    /**
     * Drives the captcha-button countdown on the main looper. Each message with what == 1 is one
     * second.
     */
    public static class LoginHandler extends Handler {

        public final LoginActivity activity;

        public LoginHandler(WeakReference<LoginActivity> activityRef) {
            // The activity is read from the reference once, here, so every later message works on
            // the same instance.
            activity = activityRef.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Trace from the default of 61: the first tick shows 60, and each later
                        // tick schedules another until countdown reaches 0. At 0 the button
                        // becomes clickable again and the counter resets to 61, ready for the next
                        // send.
                        activity.countdown--;
                        activity.tvSendCaptcha.setTextColor(Color.parseColor("#999999"));
                        activity.tvSendCaptcha.setText(activity.countdown + "秒后重新获取");
                        if (activity.countdown > 0) {
                            // Re-posting from inside the handler keeps the chain going. It ends
                            // only when countdown reaches 0, which is what re-enables the button.
                            sendEmptyMessageDelayed(1, 1000);
                        } else {
                            // At zero, the "0 seconds" text set just above is immediately replaced
                            // by the retry label.
                            activity.tvSendCaptcha.setText("重新获取");
                            activity.tvSendCaptcha.setTextColor(Color.parseColor("#2966FF"));
                            activity.tvSendCaptcha.setClickable(true);
                            activity.countdown = 61;
                        }
                        break;
                }
            }
        }
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        activityRef = new WeakReference<>(this);
        handler = new LoginHandler(activityRef);

        // spaceFilter is installed here, and only on the password field.
        setWatchDisabled(true);
        etPassword.setFilters(new InputFilter[]{spaceFilter});
        // The server switch and custom-URL field are shown only when AppConfig allows URL
        // changing. The label starts from AppConfig's current test/production setting, so the
        // toggle listener below flips from the right state.
        if (AppConfig.isDebugMode()) {
            if (AppConfig.isTestServer()) {
                tvUrlChange.setText("测试服");
            } else {
                tvUrlChange.setText("正式服");
            }
            tvUrlChange.setVisibility(View.VISIBLE);
            etUrlChange.setVisibility(View.VISIBLE);
        } else {
            tvUrlChange.setVisibility(View.GONE);
            etUrlChange.setVisibility(View.GONE);
        }
        // Restores the agreement checkbox from the stored flag. Setting it checked also fires the
        // change listener, but initListeners has not attached that listener yet at this point.
        if (SpUtils.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
            cbAgreement.setChecked(true);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    public void initListeners() {
        // Persists the checkbox state immediately. The login, login-type switch and social-login
        // handlers read the stored flag rather than the checkbox itself.
        cbAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    //勾选用户协议
                    SpUtils.putBoolean(context, "IS_AGREE_USERAGREEMRNT", true);
                } else {
                    //取消勾选用户协议
                    SpUtils.putBoolean(context, "IS_AGREE_USERAGREEMRNT", false);
                }
            }
        });
//        隐私保护政策
        tvPolicy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A network type of -1 is treated as offline, so the policy page is loaded from a
                // bundled asset. Otherwise the online page opens in WebDisActivity.
                if (NetworkUtils.getNetworkType(context) == -1){
                    Intent intent = new Intent(context,LoadAssetHtmlActivity.class);
                    intent.putExtra("jump_url","file:///android_asset/physics.html");
                    intent.putExtra("title","隐私保护政策");
                    startActivity(intent);
                }else {
                    Intent intent = new Intent(context, WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url","https://www.learning.example/policy/physics.html");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }

            }
        });

        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Both phone fields drive the same login button, so its enabled state follows
                // whichever field was edited last. Copying a number between fields when switching
                // modes also fires this watcher.
                if (FormValidator.getInstance().isValidAccount(etPhone.getText().toString())) {
                    flLogin.setEnabled(true);
                } else {
                    flLogin.setEnabled(false);
                }
            }
        });
        etSecondPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (FormValidator.getInstance().isValidAccount(etSecondPhone.getText().toString())) {
                    flLogin.setEnabled(true);
                } else {
                    flLogin.setEnabled(false);
                }
            }
        });
        tvUserAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(context, UseAgreementActivity.class));
            }
        });

        itvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the field also triggers the text watcher, which evaluates the empty
                // string. The explicit disable keeps the button off either way.
                etPhone.setText("");
                flLogin.setEnabled(false);
            }
        });
        itvSecondDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etSecondPhone.setText("");
                flLogin.setEnabled(false);
            }
        });

        tvChangeLoginType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles between the password panel and the SMS-code panel based on which one is
                // currently visible. A non-empty phone number is carried across to the other
                // panel's field, with the cursor placed at its end. Nothing changes until the
                // agreement has been accepted.
                if (SpUtils.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
                    if (llPasswordLogin.getVisibility() == View.VISIBLE) {
                        tvChangeLoginType.setText("密码登录");
                        tvLoginType.setText("快速登录");
                        String phone = etPhone.getText().toString();
                        if (!TextUtils.isEmpty(phone)) {
                            etSecondPhone.setText(phone);
                            etSecondPhone.setSelection(phone.length());
                        }
                        llPasswordLogin.setVisibility(View.GONE);
                        llVerifyLogin.setVisibility(View.VISIBLE);
                    } else {
                        tvChangeLoginType.setText("快速登录");
                        tvLoginType.setText("密码登录");
                        String phone = etSecondPhone.getText().toString();
                        if (!TextUtils.isEmpty(phone)) {
                            etPhone.setText(phone);
                            etPhone.setSelection(phone.length());
                        }
                        llPasswordLogin.setVisibility(View.VISIBLE);
                        llVerifyLogin.setVisibility(View.GONE);
                    }

                } else {
                    hideSoftKeyboard();
                    Toast.makeText(context, "请先阅读并勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvUrlChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the label between test and production and sets ApiConfig.baseUrl to the
                // typed URL, or to the fixed default when the field is empty. Both branches choose
                // the URL the same way; only the label and AppConfig's test flag differ.
                if (tvUrlChange.getText().toString().equals("测试服")) {
                    tvUrlChange.setText("正式服");
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ApiConfig.baseUrl = etUrlChange.getText().toString();
                    } else {
                        ApiConfig.baseUrl = "https://api.learning.example/";
                    }
                    AppConfig.setTestServer(false);
                } else if (tvUrlChange.getText().toString().equals("正式服")) {
                    tvUrlChange.setText("测试服");
                    if (!TextUtils.isEmpty(etUrlChange.getText())) {
                        ApiConfig.baseUrl = etUrlChange.getText().toString();
                    } else {
                        ApiConfig.baseUrl = "https://api.learning.example/";
                    }
                    AppConfig.setTestServer(true);
                }
            }
        });
        etUrlChange.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke overwrites the global base URL with the field's current text,
                // including partial or empty text. Requests made while typing use whatever is in
                // the field at that moment.
                ApiConfig.baseUrl = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        tvForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GetPasswordBackActivity.class);
                Bundle bundle = new Bundle();
                // The phone field's current text is passed along as the account, so the recovery
                // screen can pre-fill it; it may be empty.
                bundle.putString("account", etPhone.getText().toString());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        flLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
                    // The visible panel decides the request. The password panel uses
                    // passwordLogin; the SMS panel uses registerAndLogin, which sends the second
                    // phone field and captcha.
                    if (llPasswordLogin.getVisibility() == View.VISIBLE) {
                        passwordLogin();
                    } else {
                        registerAndLogin();
                    }

                } else {
                    hideSoftKeyboard();
                    Toast.makeText(context, "请先阅读并勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendSmsCode();
            }
        });
        imgQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
                    // Checks run in order: QQ must be installed, then able to handle the request,
                    // and only then is authorization started. The result arrives in authListener,
                    // and onActivityResult forwards the returned data to UMShareAPI.
                    if (!shareApi.isInstall(LoginActivity.this, SHARE_MEDIA.QQ)) {
                        Toast.makeText(context, "请先安装QQ应用", Toast.LENGTH_SHORT).show();
                    } else if (!shareApi.isSupport(LoginActivity.this, SHARE_MEDIA.QQ)) {
                        Toast.makeText(context, "请先更新QQ应用", Toast.LENGTH_SHORT).show();
                    } else {
                        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.QQ, authListener);
                    }
                } else {
                    hideSoftKeyboard();
                    Toast.makeText(context, "请先阅读并勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
        imgWechat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SpUtils.getBoolean(context, "IS_AGREE_USERAGREEMRNT")) {
                    // Same checks as the QQ button, applied to WeChat, with results reported to
                    // the same authListener.
                    if (!shareApi.isInstall(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                        Toast.makeText(context, "请先安装微信应用", Toast.LENGTH_SHORT).show();
                    } else if (!shareApi.isSupport(LoginActivity.this, SHARE_MEDIA.WEIXIN)) {
                        Toast.makeText(context, "请先更新微信应用", Toast.LENGTH_SHORT).show();
                    } else {
                        shareApi.getPlatformInfo(LoginActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    }
                } else {
                    hideSoftKeyboard();
                    Toast.makeText(context, "请先阅读并勾选用户协议和隐私保护政策", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The social SDK needs the activity result to complete authorization. Without this call,
        // authListener's callbacks would not fire after returning from QQ or WeChat.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }


    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission outcome is handed to LoginPhoneStatePermission, which dispatches to the
        // annotated READ_PHONE_STATE callbacks further down.
        LoginPhoneStatePermission.handleRequestResult(this, requestCode, grantResults);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void initData() {
        shareApi = UMShareAPI.get(this);
        // An account passed in the intent extras takes priority over the saved one. A saved value
        // of "0" is treated as no saved account, which leaves the login button disabled.
        String account = "";
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                account = bundle.getString("account");
            }
        }
        if (TextUtils.isEmpty(account)) {
            account = SpUtils.getString(context, "account");
            if (!account.equals("0")) {
                etPhone.setText(account);
                etSecondPhone.setText(account);
                // Both phone fields are filled so either login mode starts with the number. Focus
                // moves to the password field because the account is already known.
                etPassword.requestFocus();
            } else {
                flLogin.setEnabled(false);
            }
        } else {
            etPhone.setText(account);
            etSecondPhone.setText(account);
            etPassword.requestFocus();
        }
        // The CSRF token is requested on every entry to this screen. It is stored in TokenStore
        // for later requests, independently of which login path is used.
        fetchCsrfToken();
    }


    public UMAuthListener authListener = new UMAuthListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }

        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            // The access token and uid are read from the platform's result map and sent to the
            // backend as token and openid.
            String token = data.get("accessToken");
            Toast.makeText(LoginActivity.this.context, "授权成功", Toast.LENGTH_SHORT).show();
            String openid = data.get("uid");
            //此时需要三方登录
            if (platform.equals(SHARE_MEDIA.QQ)) {
                loginWithOpenId("qq_app", token, openid);
            } else if (platform.equals(SHARE_MEDIA.WEIXIN)) {
                loginWithOpenId("weixin_app", token, openid);
            } else if (platform.equals(SHARE_MEDIA.SINA)) {
                loginWithOpenId("weibo_app", token, openid);
            }
        }

        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            Toast.makeText(LoginActivity.this.context, "授权失败", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            Toast.makeText(LoginActivity.this.context, "取消授权", Toast.LENGTH_SHORT).show();
        }
    };

    private void passwordLogin() {
        showLoadingDialog("登录中...");
        // Username/password login. The three trailing nulls are the token, openid and type fields
        // that only loginWithOpenId fills in.
        apiService.postUserNameLogin("android",
                "username", etPhone.getText().toString(), etPassword.getText().toString(),
                null, null,
                null)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                        dismissLoadingDialog();
                        KeyboardUtil.hideKeyboard(etPassword, context);
                        // Saving the account lets initData pre-fill it next time this screen opens
                        // without an account extra.
                        SpUtils.putString(context, "account", etPhone.getText().toString());
                        LoginResponseBean bean = response.getData();
                        int cridits = bean.getCridits();
                        if (cridits > 0) {
                            Toast.makeText(context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                        }

                        String token = bean.getToken();
                        String user_id = bean.getUser_id();
                        SpUtils.putString(context, "USER_ID", user_id);
                        // RefreshTokenData is read, changed and written back rather than replaced.
                        // This keeps the CSRF value stored by fetchCsrfToken alongside the new
                        // login token.
                        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        refreshTokenData.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                        SpUtils.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                        Intent intent = new Intent(context, MainActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
                        dismissLoadingDialog();
                    }
                });
    }

    private void registerAndLogin() {
        showLoadingDialog("登录中...");
        String channel = AnalyticsConfig.getChannel(this);
        // Registers or logs in with the second phone field and the SMS captcha. The password
        // argument "!" and the value 479 are sent exactly as written.
        apiService.postReg(etSecondPhone.getText().toString(), etCaptcha.getText().toString(),
                "!", channel, 479)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                        dismissLoadingDialog();
                        // This request checks the response code itself. A non-zero code shows the
                        // server message and keeps the user on this screen with the loading dialog
                        // already dismissed.
                        if (response.getCode() == 0) {
                            KeyboardUtil.hideKeyboard(etCaptcha, context);
                            SpUtils.putString(context, "account", etSecondPhone.getText().toString());
                            LoginResponseBean bean = response.getData();
                            int cridits = bean.getCridits();
                            if (cridits > 0) {
                                Toast.makeText(context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                            }
                            String token = bean.getToken();
                            String user_id = bean.getUser_id();
                            SpUtils.putString(context, "USER_ID", user_id);
                            RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                            refreshTokenData.setToken(token);
                            TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                            SpUtils.putBoolean(context, "IS_NOT_FIRST_RUN", true);
                            Intent intent = new Intent(context, MainActivity.class);
                            intent.putExtra("newUser", bean.isNewUser());
                            startActivity(intent);
                            finish();
                        } else {
                            Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onError(int code, String message) {
                        dismissLoadingDialog();
                        // A transport or HTTP failure shows a generic registration-failed message
                        // instead of the error text.
                        Toast.makeText(context, "注册失败，请重试！", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    private void fetchCsrfToken() {
        apiService.getCsrfToken()
                .enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                        // Stores the CSRF token in TokenStore with the same read-modify-write as
                        // the login paths, so an existing login token is kept. A failed fetch is
                        // silently ignored, leaving whatever value was there before.
                        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        refreshTokenData.setCsrf_code_value(response.getCsrf_token());
                        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                    }

                    @Override
                    public void onError(int code, String message) {

                    }
                });
    }


    private void sendSmsCode() {
        // The two-argument validator is given the context, unlike the text watchers. No request is
        // sent when the number fails validation.
        if (FormValidator.getInstance().checkAccount(etSecondPhone.getText().toString(), context)) {
            apiService.postSMSCode(etSecondPhone.getText().toString())
                    .enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            if (response.getCode() == 0) {
                                // The button is locked only after the server confirms the send.
                                // The first countdown tick follows one second later, and
                                // LoginHandler unlocks it again when the counter reaches zero.
                                tvSendCaptcha.setClickable(false);
                                handler.sendEmptyMessageDelayed(1, 1000);
                                Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                            } else {
                                // On a non-zero response or an error, the button is reset to its
                                // retry state and made clickable, so the user can request another
                                // code straight away.
                                tvSendCaptcha.setText("重新获取");
                                tvSendCaptcha.setTextColor(Color.parseColor("#2966FF"));
                                tvSendCaptcha.setClickable(true);
                                Toast.makeText(context, response.getMsg(), Toast.LENGTH_SHORT).show();
                            }

                        }

                        @Override
                        public void onError(int code, String message) {
                            tvSendCaptcha.setText("重新获取");
                            tvSendCaptcha.setTextColor(Color.parseColor("#2966FF"));
                            tvSendCaptcha.setClickable(true);
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    });

        }
    }

    @NeedsPermission(Manifest.permission.READ_PHONE_STATE)
    public void onPhonePermissionGranted() {
        // This and the other two READ_PHONE_STATE callbacks all call initThirdPartySdks, so the
        // SDKs are set up whether or not the permission is granted.
        MyApplication.getInstance().initThirdPartySdks();
    }

    @OnNeverAskAgain(Manifest.permission.READ_PHONE_STATE)
    public void onPhonePermissionNeverAsk() {
        MyApplication.getInstance().initThirdPartySdks();
    }


    @OnPermissionDenied(Manifest.permission.READ_PHONE_STATE)
    public void onPhonePermissionDenied() {
        // Records when the permission was denied; checkPhoneStatePermission compares against this
        // time.
        SpUtils.putLong(context, "READ_PHONE_STATE", System.currentTimeMillis());
        MyApplication.getInstance().initThirdPartySdks();
    }

    // Asks for the phone state permission again once two days have passed since it was last denied.
    private void checkPhoneStatePermission() {
        // Example: after a denial stored at time T, it is asked for again only once the time passes T
        // + 172800000. A stored value of 0 means the request always happens.
        if (SpUtils.getLong(context, "READ_PHONE_STATE") + 172800000L < System.currentTimeMillis()) {
            LoginPhoneStatePermission.requestPhoneState(this);
        } else {
            MyApplication.getInstance().initThirdPartySdks();
        }
    }


    @OnShowRationale(Manifest.permission.READ_PHONE_STATE)
    public void onPhonePermissionRationale(PermissionRequest request) {
        // The request object passed in by the permission helper is acted on immediately, with no
        // rationale shown first.
        request.proceed();
    }

    public InputFilter spaceFilter = new InputFilter() {
        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // Drops input only when the inserted text equals a single space. Returning null keeps
            // the input unchanged, so pasted text such as "a b" passes through with its space.
            if (source.equals(" ")) {
                return "";
            }
            return null;
        }
    };

    private void hideSoftKeyboard() {
        // 隐藏软键盘
        InputMethodManager imm = ((InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE));
        // Needs an active input method and a focused view with a window token. Otherwise it does
        // nothing, so it is safe to call when no field has focus.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    private void loginWithOpenId(String type, String token, String openid) {
        // Openid login: the username and password slots are null, and the platform token, openid
        // and type string from authListener are sent instead.
        apiService.postUserNameLogin("android", "openid",
                null, null,
                token, openid, type)
                .enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
                    @Override
                    public void onSuccess(Call<BaseResponse<LoginResponseBean>> call,
                                          BaseResponse<LoginResponseBean> response) {
                        dismissLoadingDialog();
                        LoginResponseBean bean = response.getData();
                        int cridits = bean.getCridits();
                        // Besides the TokenStore update below, this path also saves the token to a
                        // separate "token" preferences file, written synchronously with commit.
                        SharedPreferences loginSP = getSharedPreferences("token", MODE_PRIVATE);
                        SharedPreferences.Editor edit = loginSP.edit();
                        edit.putString("token", response.getData().getToken());
                        edit.commit();
                        if (cridits > 0) {
                            Toast.makeText(context, "登录成功,+" + cridits + "积分", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                        }
                        String token = bean.getToken();
                        String user_id = bean.getUser_id();
                        SpUtils.putString(context, "USER_ID", user_id);
                        RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                        refreshTokenData.setToken(token);
                        TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                        // When launched with the extra activity set to "WebDisActivity", the
                        // screen returns result code 30 to its caller instead of opening
                        // MainActivity. Both branches then finish this screen.
                        if ("WebDisActivity".equals(getIntent().getStringExtra("activity"))) {
                            setResult(30);
                        } else {
                            Intent intent = new Intent(context, MainActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }

                    @Override
                    public void onError(int code, String message) {
                        dismissLoadingDialog();
                        // The third-party account is not yet bound to a user account
                        if (code == 40001) {
                            // Opens the account-binding screen with the openid, type and access
                            // token, so the binding can be completed there without authorizing
                            // again.
                            Intent intent = new Intent(context, BindAccountActivity.class);
                            Bundle bundle = new Bundle();
                            bundle.putString("openid", openid);
                            bundle.putString("type", type);
                            bundle.putString("access_token", token);
                            intent.putExtras(bundle);
                            startActivity(intent);
                        } else {
                            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
