/*
 * Runs the cash-withdrawal screen: it shows the account and balance passed in the launching
 * intent, sends an SMS captcha, and submits the withdrawal. The submit button is enabled only once
 * an amount, a captcha and an account are all present. The text watchers and the account-picker
 * result keep that rule up to date. A handler counts down the resend delay on the send-captcha
 * label. The request result swaps the input form for a success or a failure panel, and a lazily
 * built dialog offers contact through WeChat or a chat app.
 */
package com.valrira.physicalsc.activity;

import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import app.util.ApkInstaller;
import app.util.ToastHelper;

import retrofit2.Call;

import statusbar.StatusBarUtils;

public class RequestCashBackActivity extends BaseActivity {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_custom_service)
    ImageView ivCustomService;
    @BindView(R.id.iv_add_cash_account)
    ImageView ivAddCashAccount;
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.tv_change_account)
    TextView tvChangeAccount;
    @BindView(R.id.ll_have_account)
    LinearLayout llHaveAccount;
    @BindView(R.id.et_cash)
    EditText etCash;
    @BindView(R.id.iv_clean_cash_input)
    ImageView ivCleanCashInput;
    @BindView(R.id.tv_can_get_cash)
    TextView tvCanGetCash;
    @BindView(R.id.tv_get_all_cash)
    TextView tvGetAllCash;
    @BindView(R.id.et_captcha)
    EditText etCaptcha;
    @BindView(R.id.tv_send_captcha)
    TextView tvSendCaptcha;
    @BindView(R.id.tv_sure_get_cash)
    TextView tvSureGetCash;
    @BindView(R.id.ll_get_cash_container)
    LinearLayout llGetCashContainer;
    @BindView(R.id.tv_invite_again)
    TextView tvInviteAgain;
    @BindView(R.id.ll_get_cash_succeed)
    LinearLayout llGetCashSucceed;
    @BindView(R.id.tv_try_again)
    TextView tvTryAgain;
    @BindView(R.id.ll_get_cash_failed)
    LinearLayout llGetCashFailed;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    private String cashBalance;
    /**
     * Seconds left before the captcha can be resent. It starts at 61 because the first tick
     * decrements before displaying, so the label reads 60 first.
     */
    private int countdown = 61;
    private String phoneNum;
    private String aliAccount;
    private AlertDialog serviceDialog;
    /**
     * The weak reference is handed to the countdown handler, which is declared static so that it
     * is not an inner class of this activity.
     */
    private WeakReference<RequestCashBackActivity> activityRef;
    private CaptchaHandler handler;


    @Override
    public int getLayoutId() {
        return R.layout.activity_request_cash_back;
    }

    @Override
    public void initViews() {
        // The status bar is painted white to match this screen.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(context, R.color.white));
        activityRef = new WeakReference<>(this);
        // The handler is created before any captcha request can start, because the send listener's
        // success callback posts to it.
        handler = new CaptchaHandler(activityRef);
        Intent intent = getIntent();
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                // The extras key for the phone number is all lower case ("phonenum"), unlike the
                // other two keys.
                aliAccount = bundle.getString("aliAccount");
                cashBalance = bundle.getString("cashBalance");
                phoneNum = bundle.getString("phonenum");
                // The balance string is shown as-is and is also reused by the "withdraw all"
                // action. If the intent has no extras, both stay null.
                tvCanGetCash.setText(cashBalance);
            }
        }
        // With a known account, the add-account icon is replaced by the account row. Otherwise the
        // add icon stays visible and submit cannot be enabled.
        if (!TextUtils.isEmpty(aliAccount)) {
            ivAddCashAccount.setVisibility(View.GONE);
            tvAccount.setText(aliAccount);
            llHaveAccount.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public void initListeners() {
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ivCustomService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showServiceDialog();
            }
        });
        ivAddCashAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both the add icon and the change link use request code 5013, which
                // onActivityResult handles by reading the chosen account back.
                startActivityForResult(new Intent(context, AddAccountActivity.class), 5013);
            }
        });
        tvChangeAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(context, AddAccountActivity.class), 5013);
            }
        });
        ivCleanCashInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etCash.setText("");
            }
        });
        tvGetAllCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Filling the field fires the amount watcher, so "withdraw all" can enable the
                // submit button like typing would.
                etCash.setText(cashBalance);
            }
        });
        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvSendCaptcha.setText("发送中…");
                // Clicks are blocked while the request is in flight. They are unblocked either by
                // the error callback or, after a success, by the handler once the countdown
                // reaches zero.
                tvSendCaptcha.setClickable(false);
                apiService.sendMessageCaptcha(phoneNum).enqueue(new HttpCallback<BaseResponse>() {
                    @Override
                    public void onError(int status, String message) {
                        tvSendCaptcha.setText("发送验证码");
                        tvSendCaptcha.setClickable(true);
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<BaseResponse> call, BaseResponse baseResponse) {
                        // The first tick arrives one second after success. On that tick the
                        // handler decrements countdown from 61 to 60 and shows it.
                        handler.sendEmptyMessageDelayed(1, 1000);
                        Toast.makeText(context, "发送成功！", Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
        etCash.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The submit button is switched on when all fields are filled and off again when
                // the amount or captcha is cleared.
                if (!tvSureGetCash.isEnabled()) {
                    if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etCaptcha.getText().toString())
                            && !TextUtils.isEmpty(aliAccount)) {
                        tvSureGetCash.setEnabled(true);
                    }

                } else if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(etCaptcha.getText().toString())) {
                    tvSureGetCash.setEnabled(false);
                }
            }
        });
        // This watcher mirrors the amount watcher with the two fields swapped, so the button state
        // is correct whichever field is typed last.
        etCaptcha.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!tvSureGetCash.isEnabled()) {
                    if (!TextUtils.isEmpty(editable) && !TextUtils.isEmpty(etCash.getText().toString())
                            && !TextUtils.isEmpty(aliAccount)) {
                        tvSureGetCash.setEnabled(true);
                    }
                } else if (TextUtils.isEmpty(editable) || TextUtils.isEmpty(etCash.getText().toString())) {
                    tvSureGetCash.setEnabled(false);
                }
            }
        });
        tvSureGetCash.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                submitCashBack();
            }
        });
        tvInviteAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WebDisActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("jump_url", "http://activity.example/inviteReceive/#/");
                bundle.putString("jump_type", "invite");
                intent.putExtras(bundle);
                // Request code 5014 makes this screen finish as soon as the invite page returns,
                // whatever result it sends back.
                startActivityForResult(intent, 5014);
            }
        });
        tvTryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Retrying resends the captcha and amount still held in the hidden form, so the
                // user does not retype them.
                submitCashBack();
            }
        });
    }

    /**
     * The shared loading dialog is closed in both callbacks, so it never outlives the request.
     */
    private void submitCashBack() {
        showLoadingDialog("确认中...");
        String code = etCaptcha.getText().toString();
        // The arguments are sent in this order: phone number, captcha, the fixed value "1",
        // account and amount. The amount goes as raw text with no parsing here.
        apiService.getCashBack(phoneNum, code, "1", aliAccount, etCash.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int status, String message) {
                // On failure the title changes and the form is hidden. A later successful retry
                // hides this failure panel again.
                tvTitle.setText("提现失败");
                llGetCashFailed.setVisibility(View.VISIBLE);
                llGetCashContainer.setVisibility(View.GONE);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse baseResponse) {
                tvTitle.setText("提现成功");
                llGetCashSucceed.setVisibility(View.VISIBLE);
                // 失败后点“再试一次”成功时，失败的面板随之收起
                llGetCashFailed.setVisibility(View.GONE);
                llGetCashContainer.setVisibility(View.GONE);
                dismissLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Pending countdown messages are cleared here so that no tick runs after the activity is
        // gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 5013) {
            if (data != null) {
                // A returned intent replaces the account even with an empty value. An empty value
                // leaves the account row as it was and cannot enable submit.
                aliAccount = data.getExtras().getString("aliAccount");
                if (!TextUtils.isEmpty(aliAccount)) {
                    ivAddCashAccount.setVisibility(View.GONE);
                    tvAccount.setText(aliAccount);
                    llHaveAccount.setVisibility(View.VISIBLE);
                }
                // Only enabling is checked here, since a new account can complete the required
                // fields but cannot clear the amount or captcha.
                if (!tvSureGetCash.isEnabled()) {
                    if (!TextUtils.isEmpty(etCash.getText().toString()) && !TextUtils.isEmpty(etCaptcha.getText().toString())
                            && !TextUtils.isEmpty(aliAccount)) {
                        tvSureGetCash.setEnabled(true);
                    }
                }
            }
        } else if (requestCode == 5014) {
            finish();
        }
    }

    private void showServiceDialog() {
        // The dialog is built once and then reused, so the listeners, the label and the clipboard
        // copy below are set up only on the first open.
        if (serviceDialog == null) {
            View view = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout, null, false);
            ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close);
            TextView tvWechatId = (TextView) view.findViewById(R.id.tv_wechat_id);
            tvWechatId.setText("微信号：example_service");
            LinearLayout llJumpQQ = (LinearLayout) view.findViewById(R.id.ll_jump_qq);
            LinearLayout llJumpWechat = (LinearLayout) view.findViewById(R.id.ll_jump_wechat);
            ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Opening the dialog copies the service account ID to the clipboard, ready to paste
            // into a chat search.
            cmb.setPrimaryClip(ClipData.newPlainText("Label", "example_service"));
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceDialog.dismiss();
                }
            });
            llJumpWechat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 检查是否安装微信，如果没安装弹出指定信息
                    IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", true);
                    boolean isWXAppInstalled = api.isWXAppInstalled();
                    if (isWXAppInstalled) {
                        Intent intent = new Intent();
                        // The chat app's launcher screen is started in a new task. The dialog
                        // closes only after the launch succeeds; otherwise a toast explains what
                        // is missing.
                        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        serviceDialog.dismiss();
                    } else {
                        ToastHelper.showToastOnce(context, "请先安装微信应用", Toast.LENGTH_SHORT);
                    }
                }
            });
            llJumpQQ.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Either of the two listed packages can handle the chat URI, so the presence
                    // of either one is enough.
                    boolean isQQExist = ApkInstaller.isAppInstalled(context, "com.tencent.mobileqq")
                            || ApkInstaller.isAppInstalled(context, "com.tencent.tim");
                    if (isQQExist) {
                        context.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=100000000")));
                        serviceDialog.dismiss();
                    } else {
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                    }
                }
            });
            // The dialog is not cancelable, so the close icon and the two jump actions are the
            // only ways to dismiss it.
            serviceDialog = new MyDailogBuilder(context).setContent(view, true).setWidthRatio(0.86f).setCancelable(false).create().show();
        } else {
            serviceDialog.show();
        }
    }


    /**
     * Drives the one-second resend countdown. Each message of what 1 updates the label and
     * schedules the next tick until countdown reaches zero.
     */
    public static class CaptchaHandler extends Handler {
        private final RequestCashBackActivity activity;

        public CaptchaHandler(WeakReference<RequestCashBackActivity> activity) {
            // The activity is taken from the reference once, at construction time.
            this.activity = activity.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                if (msg.what == 1) {
                    activity.countdown--;
                    activity.tvSendCaptcha.setText(activity.countdown + "s后重发");
                    // For example, when countdown goes from 1 to 0, the "0s" label is replaced
                    // straight away by the send label, clicks are re-enabled and countdown is
                    // reset to 61 for the next send.
                    if (activity.countdown > 0) {
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        activity.tvSendCaptcha.setText("发送验证码");
                        activity.tvSendCaptcha.setClickable(true);
                        activity.countdown = 61;
                    }
                }
            }
        }
    }
}
