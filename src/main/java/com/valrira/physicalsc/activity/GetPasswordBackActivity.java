/*
 * Runs the second step of password recovery: it shows the phone number, sends an SMS code to it,
 * and checks the code the user types before opening the reset screen. initData takes the number
 * from the "account" extra or, when that is empty, from stored prefs, and then asks for a code at
 * once. A successful send starts CountdownHandler, which updates the button label once per second
 * and re-enables the button when the count runs out. VerificationBoxView reports typing through
 * the InputListener methods, which toggle the next button. confirm posts the number and code and
 * hands both to RestPasswordActivity.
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
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;
import com.valrira.physicalsc.view.VerificationBoxView;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;

import app.util.KeyboardUtil;

import prefs.SpUtils;

import retrofit2.Call;

import statusbar.StatusBarUtils;

public class GetPasswordBackActivity extends BaseActivity implements VerificationBoxView.InputListener {
    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;
    @BindView(R.id.vb_verification)
    public VerificationBoxView vbVerification;
    @BindView(R.id.tv_next_step)
    public TextView tvNextStep;
    @BindView(R.id.btn_sendsms)
    public TextView btnSendsms;
    /**
     * Holds the last complete code from onInputComplete; it stays empty until the box has been
     * filled.
     */
    public String verificationCode = "";
    public CountdownHandler countdownHandler;
    /**
     * Seconds left plus one: the first tick lowers it to 60 before it is shown, and
     * CountdownHandler sets it back to 61 when it reaches 0.
     */
    public int countdown = 61;
    public WeakReference<GetPasswordBackActivity> handlerRef;

    @Override
    public int getLayoutId() {
        return R.layout.activity_getpsd_back;
    }

    @Override
    public void initListeners() {
        vbVerification.setInputEndListener(this);
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GetPasswordBackActivity.this.finish();
            }
        });
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestSMSCode();
            }
        });
        tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showLoadingDialog("提交中…");
                // Clicks are blocked until confirm's callback runs, so one tap sends only one
                // verify request; both callbacks make the button clickable again.
                tvNextStep.setClickable(false);
                confirm();
            }
        });
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("GetPasswordBackScreen"); //友盟统计该页面
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("GetPasswordBackScreen"); //友盟统计该页面
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // Drops pending ticks so that no countdown message runs against this screen's views after
        // it is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initData() {
        String account = "";
        Intent intent = getIntent();
        if (null != intent) {
            Bundle bundle = intent.getExtras();
            if (null != bundle) {
                account = bundle.getString("account"); //获取intent传来的手机号码
            }
        }
        if (TextUtils.isEmpty(account)) { //如果该值为""或者为null
            account = SpUtils.getString(context, "account"); //本地SP取出手机号码
            // A stored value of "0" is not shown, and the phone field keeps its layout text.
            if (!account.equals("0")) { //如果取出来的值不等于0
                tvPhoneNumber.setText(account); //SP取出手机号码
            }
        } else {
            tvPhoneNumber.setText(account);
        }

        // A code is requested as soon as the screen opens, using whatever number ended up in
        // tvPhoneNumber.
        requestSMSCode();
    }

    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE); //设置状态栏颜色，第一个参数是Activity对象，第二个值为颜色值
        handlerRef = new WeakReference<>(this);
        countdownHandler = new CountdownHandler(handlerRef);
    }

    private void requestSMSCode() {
        // The button stays unclickable while the request is out. The error path and a nonzero
        // return code both restore its text, blue color and clickability, while code 0 leaves that
        // to the countdown.
        btnSendsms.setClickable(false);
        Call<BaseResponse> repCall = apiService.postSMSCodeFindPSW(tvPhoneNumber.getText().toString());
        repCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String error) {
                btnSendsms.setText("重新获取");
                btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                btnSendsms.setClickable(true);
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                int returnCode = response.getCode();
                if (returnCode == 0) {
                    // The first tick comes one second later, and each tick then schedules the next
                    // one.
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

    @Override
    public void onInputChanged(String input) {
        // Any edit disables the next button until onInputComplete reports a full code again.
        tvNextStep.setEnabled(false); //取消按钮点击，
    }

    @Override
    public void onInputComplete(String input) {
        this.verificationCode = input; //完整验证码
        tvNextStep.setEnabled(true); //设置按钮点击
    }

    private void confirm() {
        // The fixed "forgot" argument is sent with the phone number and the code in the verify
        // request.
        Call<BaseResponse> repCall = apiService.postSMSVerify(tvPhoneNumber.getText().toString(), verificationCode, "forgot");
        repCall.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String error) {
                dismissLoadingDialog();
                tvNextStep.setClickable(true);
                Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                dismissLoadingDialog(); //加载对话框消失
                KeyboardUtil.hideKeyboard(vbVerification.getEditText(), context); //软键盘隐藏
                Intent intent = new Intent(context, RestPasswordActivity.class);
                Bundle bundle = new Bundle();
                // RestPasswordActivity receives the number and the code under the "phone" and
                // "code" keys.
                bundle.putString("phone", tvPhoneNumber.getText().toString());
                bundle.putString("code", verificationCode);
                intent.putExtras(bundle);
                startActivity(intent);
                tvNextStep.setClickable(true);
            }
        });
    }

    /**
     * Created in initViews with the default constructor, it uses that thread's looper, so ticks
     * run on that thread and may touch the button.
     */
    public static class CountdownHandler extends Handler {
        public final GetPasswordBackActivity activity;

        public CountdownHandler(WeakReference<GetPasswordBackActivity> ref) {
            // The referent is read once here and kept in a final field, so handleMessage checks
            // that field and not the weak reference.
            activity = ref.get();
        }


        @Override
        public void handleMessage(Message msg) {
            if (activity != null) {
                switch (msg.what) {
                    case 1:
                        // Trace from 61: the first tick shows 60, and the sixtieth shows 1 and
                        // schedules one more. The 61st tick reaches 0, which restores the button
                        // and resets the count to 61 for the next request.
                        activity.countdown--;
                        activity.btnSendsms.setTextColor(Color.parseColor("#999999"));
                        activity.btnSendsms.setText(activity.countdown + "秒后重新获取");
                        if (activity.countdown > 0) {
                            sendEmptyMessageDelayed(1, 1000);
                        } else {
                            activity.btnSendsms.setText("重新获取");
                            activity.btnSendsms.setTextColor(Color.parseColor("#2966FF"));
                            activity.btnSendsms.setClickable(true);
                            activity.countdown = 61;
                        }
                        break;
                }
            }
        }
    }
}
