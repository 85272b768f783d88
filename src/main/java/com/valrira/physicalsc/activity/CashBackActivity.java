/*
 * Shows the user's cash-back status and lets them claim cash-back eligibility with a phone number
 * and an SMS captcha. Each successful load of the cash-back info fills the amount views, caches
 * the phone, balance and payout account in fields, and picks which of two panels is visible. That
 * load runs on start, after a successful claim, and on return from the withdrawal screen. While a
 * captcha request is in flight the send button is disabled, and afterwards CountdownHandler drives
 * it by reading and resetting the shared count field. The customer-service and notice dialogs are
 * built once, on first use, and then reused.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.CashBackInfoBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.utils.dialog.MyDailogBuilder;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.ref.WeakReference;

import app.util.ApkInstaller;
import app.util.FormValidator;
import app.util.RichTextUtils;
import app.util.ToastHelper;

import retrofit2.Call;

import statusbar.StatusBarUtils;

public class CashBackActivity extends ShareActivity {
    @BindView(R.id.iv_back)
    public ImageView ivBack;
    @BindView(R.id.ll_check_invite)
    public LinearLayout llCheckInvite;
    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_verification_code)
    public EditText etVerificationCode;
    @BindView(R.id.tv_send_captcha)
    public TextView tvSendCaptcha;
    @BindView(R.id.tv_get_qualification)
    public TextView tvGetQualification;
    @BindView(R.id.ll_info_container)
    public LinearLayout llInfoContainer;
    @BindView(R.id.fl_dot)
    public FrameLayout flDot;
    @BindView(R.id.iv_custom_service)
    public ImageView ivCustomService;
    @BindView(R.id.ll_not_get_qualification)
    public LinearLayout llNotGetQualification;
    @BindView(R.id.tv_total_cash)
    public TextView tvTotalCash;
    @BindView(R.id.tv_invite_num)
    public TextView tvInviteNum;
    @BindView(R.id.tv_go_get_cash)
    public TextView tvGoGetCash;
    @BindView(R.id.tv_cash_alreay_get)
    public TextView tvAlreadyGetCash;
    @BindView(R.id.tv_invite_again)
    public TextView tvInviteAgain;
    @BindView(R.id.fl_get_qualification)
    public FrameLayout flGetQualification;
    @BindView(R.id.tv_check_cash_detail)
    public TextView tvCheckCashDetail;
    @BindView(R.id.tv_cash_waite_get)
    public TextView tvCashBalance;
    @BindView(R.id.tv_cash_back_detail)
    public TextView tvCashBackDetail;
    /**
     * Passed only to CountdownHandler's constructor, which reads it once.
     */
    public WeakReference<CashBackActivity> activityWeakReference;
    /**
     * Null until initViews runs. The captcha-send success callback posts to it, so it has to exist
     * before that callback can fire.
     */
    public CountdownHandler handler;
    /**
     * Seconds left before the captcha can be resent, kept one above the first value shown: the
     * first tick drops 61 to 60, so the label first reads 60s.
     */
    public int count = 61;
    /**
     * These three are copied from the latest cash-back info response and forwarded to the
     * withdrawal screen. They stay null until a load succeeds.
     */
    public String phoneNum;
    public String aliAccount;
    public String cashBalance;

    // Counts the captcha resend delay down once per second
    public static class CountdownHandler extends Handler {
        /**
         * Taken from the weak reference once, at construction, and held directly after that.
         */
        public final CashBackActivity activity;
        public CountdownHandler(WeakReference<CashBackActivity> activityWeakReference) {
            activity = activityWeakReference.get();
        }

        @Override
        public void handleMessage( Message msg) {
            // Ticks that arrive after the activity starts finishing are ignored, which also ends
            // the rescheduling chain.
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    // Message code 1 is the only one handled; any other code is dropped.
                    case 1:
                        activity.count--;
                        activity.tvSendCaptcha.setText(activity.count+"s后重发");
                        // While count stays positive, each tick reschedules itself one second
                        // later. From 1, a tick drops count to 0, so the else branch overwrites
                        // the label, re-enables the button and restores 61 for the next send.
                        if (activity.count > 0) {
                            this.sendEmptyMessageDelayed(1, 1000);
                        } else {
                            activity.tvSendCaptcha.setText("发送验证码");
                            activity.tvSendCaptcha.setClickable(true);
                            activity.count = 61;
                        }
                        break;
                }
            }
        }
    }
    @Override
    public void initListeners() {
        // The cash-back detail view only closes this screen, the same as the back arrow.
        tvCashBackDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ivCustomService.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showServiceDialog();
            }
        });
        llCheckInvite.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the invite web page in WebDisActivity; the notice dialog's invite button
                // sends the same extras.
                Intent intent1 = new Intent(context,WebDisActivity.class);
                Bundle bundle1 = new Bundle();
                bundle1.putString("jump_url", "http://activity.app.example/inviteReceive/#/");
                bundle1.putString("jump_type", "invite");
                intent1.putExtras(bundle1);
                startActivity(intent1);
            }
        });
        tvSendCaptcha.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The captcha request is sent only when the phone check passes; otherwise the tap
                // does nothing here.
                boolean phone = FormValidator.getInstance().checkPhone(etPhone.getText().toString(),context);
                if(phone){
                    // The button is disabled before the request so repeated taps cannot send
                    // twice. On success it stays disabled until the countdown ends; on error it is
                    // restored at once.
                    tvSendCaptcha.setText("发送中…");
                    tvSendCaptcha.setClickable(false);
                    apiService.sendMessageCaptcha(etPhone.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            // The first tick comes one second after success, so the countdown
                            // starts at 60.
                            handler.sendEmptyMessageDelayed(1, 1000);
                            Toast.makeText(context, "发送成功！", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            tvSendCaptcha.setText("发送验证码");
                            tvSendCaptcha.setClickable(true);
                        }
                    });
                }
            }
        });
        tvGetQualification.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits the phone and captcha for eligibility only when the phone field is
                // non-empty; the captcha text is sent as entered.
                if(!RichTextUtils.isEmpty((CharSequence) etPhone.getText().toString())){
                    // This loading dialog stays open on success. loadCashBackInfo does not show it
                    // again while it is visible, and dismisses it when its own request ends.
                    showLoadingDialog("提交中...");
                    apiService.getCashBackQualification(etPhone.getText().toString(), etVerificationCode.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
                        @Override
                        public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                            loadCashBackInfo();
                        }

                        @Override
                        public void onError(int errorCode, String msg) {
                            // Error code 41000 also opens the notice dialog. Every error still
                            // shows the server message and closes the loading dialog.
                            if(errorCode==41000){
                                showNoticeDialog();
                            }
                            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                            dismissLoadingDialog();
                        }
                    });
                }
            }
        });
        tvCheckCashDetail.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context,CashBackListActivity.class);
                startActivity(intent);
            }
        });
        tvGoGetCash.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the cached payout account, balance and phone, and starts the screen under
                // request code 5013 so that the info reloads on return.
                Intent intent = new Intent(context,RequestCashBackActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("aliAccount",aliAccount);
                bundle.putString("cashBalance",cashBalance);
                bundle.putString("phonenum",phoneNum);
                intent.putExtras(bundle);
                startActivityForResult(intent,5013);
            }
        });
        tvInviteAgain.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showInviteShareDialog(context);
            }
        });
    }

    @Override
    public int getLayoutId() {
        // Sets the status bar to white as a side effect before the layout ID is returned.
        StatusBarUtils.setStatusBarColor(this, ContextCompat.getColor(context, R.color.white));
        return R.layout.activity_cash_back;
    }

    @Override
    public void initData() {
        loadCashBackInfo();
    }

    @Override
    public void initViews() {
        activityWeakReference = new WeakReference<>(this);
        handler = new CountdownHandler(activityWeakReference);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            // Removing all pending messages (a null token matches every message) keeps a queued
            // countdown tick from running after destroy.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whenever the withdrawal screen returns, whatever its result code, so the balance
        // and paid amounts reflect any withdrawal.
        if(requestCode==5013) {
            loadCashBackInfo();
        }
    }

    private void loadCashBackInfo() {
        // Shows the loading dialog only if one exists, is not already showing and the activity is
        // not finishing. A dialog left open by the claim flow is simply reused.
        if (loadingDialog != null && !loadingDialog.isShowing() && !isFinishing()) {
            showLoadingDialog( "加载中...");

        }
        apiService.getCashBackInfo().enqueue(new HttpCallback<BaseResponse<CashBackInfoBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CashBackInfoBean>> call, BaseResponse<CashBackInfoBean> response) {
                // Fields are assigned before the views are filled, so the withdraw button forwards
                // the values from the latest response.
                CashBackInfoBean cashBackInfoBean = response.getData();
                phoneNum = cashBackInfoBean.getPhone();
                cashBalance = cashBackInfoBean.getBalance();
                tvTotalCash.setText(cashBackInfoBean.getTotal_money());
                tvInviteNum.setText(cashBackInfoBean.getInvite_num());
                tvCashBalance.setText(cashBalance);
                tvAlreadyGetCash.setText(cashBackInfoBean.getAlready_money());
                aliAccount = cashBackInfoBean.getAlipay_account();
                // 已加入返现的账户才有返现手机号：加入前只显示领取资格的面板，加入后只显示返现信息
                llNotGetQualification.setVisibility(RichTextUtils.isEmpty(phoneNum) ? View.VISIBLE : View.GONE);
                flGetQualification.setVisibility(RichTextUtils.isEmpty(phoneNum) ? View.GONE : View.VISIBLE);
                dismissLoadingDialog();
            }

            @Override
            public void onError(int errorCode, String msg) {
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
                dismissLoadingDialog();
            }
        });
    }
    /**
     * Built on first use and kept, so later taps reuse the same view, listeners and dialog.
     */
    public AlertDialog serviceDialog;
    private void showServiceDialog() {
        if (serviceDialog == null) {
            View serviceView = LayoutInflater.from(context).inflate(R.layout.service_dialog_layout,null,false);
            ImageView ivClose = (ImageView) serviceView.findViewById(R.id.iv_close);
            TextView tvWechatId = (TextView) serviceView.findViewById(R.id.tv_wechat_id);
            tvWechatId.setText("微信号：13000000000");
            LinearLayout llJumpQQ = (LinearLayout) serviceView.findViewById(R.id.ll_jump_qq);
            LinearLayout llJumpWechat = (LinearLayout) serviceView.findViewById(R.id.ll_jump_wechat);
            // The contact ID is copied to the clipboard only when the dialog is first built, not
            // on later shows.
            ClipboardManager clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            clipboardManager.setPrimaryClip(ClipData.newPlainText("Label","13000000000"));
            ivClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    serviceDialog.dismiss();
                }
            });
            llJumpWechat.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Creates an API object on each tap only to check whether the app is
                    // installed. If it is, the app's launcher activity starts in a new task and
                    // the dialog closes; otherwise a toast appears and the dialog stays open.
                    IWXAPI wxApi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID",true);
                    if (!wxApi.isWXAppInstalled()) {
                        ToastHelper.showToastOnce(context,"请先安装微信应用",Toast.LENGTH_SHORT);
                    }else {
                        Intent intent = new Intent();
                        ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                        intent.setAction(Intent.ACTION_MAIN);
                        intent.addCategory(Intent.CATEGORY_LAUNCHER);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setComponent(cmp);
                        startActivity(intent);
                        serviceDialog.dismiss();
                    }
                }
            });

            llJumpQQ.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Either of the two package names counts as installed. If neither is found, a
                    // toast appears and the dialog stays open; otherwise the chat deep link opens
                    // and the dialog closes.
                    if (!ApkInstaller.isAppInstalled(context, "com.tencent.mobileqq")&&!ApkInstaller.isAppInstalled(context, "com.tencent.tim")) {
                        Toast.makeText(context, "未检测到QQ，请先安装QQ~", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=10000000")));
                    serviceDialog.dismiss();
                }
            });

            // setCancelable(false) means the dialog can only be dismissed by its close
            // button or by a jump action.
            serviceDialog = new MyDailogBuilder(context)
                    .setContent(serviceView, true)
                    .setWidthRatio(0.86f)
                    .setCancelable(false)
                    .create()
                    .show();

        } else {
            // Shows the cached dialog again; its views and the clipboard are not refreshed.
            serviceDialog.show();
        }
    }
    /**
     * Built the first time a claim fails with error code 41000, and reused afterward.
     */
    public AlertDialog noticeDialog;
    private void showNoticeDialog() {
        if (noticeDialog == null) {
            View noticeView = LayoutInflater.from(context).inflate(R.layout.notice_dialog_layout,null,false);
            ImageView ivClose = (ImageView) noticeView.findViewById(R.id.iv_close);
            TextView tvToInvite = (TextView) noticeView.findViewById(R.id.tv_to_invite);
            ivClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    noticeDialog.dismiss();
                }
            });
            tvToInvite.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context,WebDisActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("jump_url", "http://activity.app.example/inviteReceive/#/");
                    bundle.putString("jump_type", "invite");
                    intent.putExtras(bundle);
                    startActivity(intent);
                    noticeDialog.dismiss();
                }
            });
            // Slightly narrower than the service dialog (0.8 of the width against 0.86) and
            // likewise not cancelable. It closes only through its close icon or the invite button.
            noticeDialog = new MyDailogBuilder(context)
                    .setContent(noticeView, true)
                    .setWidthRatio(0.8f)
                    .setCancelable(false)
                    .create()
                    .show();

        } else {
            noticeDialog.show();
        }
    }
}
