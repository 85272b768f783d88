/*
 * Registers a new account and binds it to a third-party login whose openid, access token and type
 * arrive in the fragment arguments. The register button first checks the agreement flag, then the
 * phone, password and captcha. It then posts the registration, saves the returned token, loads the
 * personal info and opens MainActivity. The send-captcha button requests an SMS code and, on
 * success, starts a once-per-second countdown driven by MyHandler through the shared time field.
 * Both buttons are made unclickable while their request runs and made clickable again on every
 * failure path.
 */
package com.valrira.physicalsc.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import app.util.FormValidator;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.activity.UseAgreementActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.PersonalBean;
import com.valrira.physicalsc.bean.RegisterBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.net.TokenStore;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import com.valrira.physicalsc.baseclass.BaseFragment;

import java.lang.ref.WeakReference;

import prefs.SpUtils;

import retrofit2.Call;

public class NoAccountBindFragment extends BaseFragment {

    @BindView(R.id.et_phone) public EditText etPhone;
    @BindView(R.id.et_captcha) public EditText etCaptcha;
    @BindView(R.id.tv_send_captcha) public TextView tvSendCaptcha;
    @BindView(R.id.et_set_password) public EditText etSetPassword;
    @BindView(R.id.et_invite_code) public EditText etInviteCode;
    @BindView(R.id.icon_check) public View iconCheck;
    @BindView(R.id.tv_agree) public TextView tvAgree;
    @BindView(R.id.tv_cjktagreement) public TextView tvCjktagreement;
    @BindView(R.id.tv_register_bind) public TextView tvRegisterBind;
    public String openId;
    public String accessToken;
    public String loginType;
    /**
     * Starts true, matching the initially selected check icon; the register button refuses to
     * proceed while it is false.
     */
    public boolean agree = true;
    /**
     * Countdown counter for the resend button. It is decremented before it is shown, so starting
     * at 61 the first visible value is 60. It is reset to 61 when the countdown ends and when the
     * view is destroyed.
     */
    public int time = 61;
    public WeakReference<NoAccountBindFragment> reference;
    /**
     * Created per view in initView; it posts the delayed what==1 messages that run the countdown.
     */
    public MyHandler handler;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_noaccount, null);
    }

    @Override
    public void onDestroyView() {
        // Dropping pending messages stops the countdown from writing to tvSendCaptcha after the
        // views are unbound.
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        // Resetting here lets a recreated view start a full 60-second countdown even if one was
        // cut off midway.
        time = 61;
        super.onDestroyView();
    }

    @Override
    public void initView(View view) {
        reference = new WeakReference<>(this);
        handler = new MyHandler(reference);
        tvCjktagreement.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//设置下划线
    }

    @Override
    public void initListener() {

        tvRegisterBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // agree is flipped by the check icon listener below; while it is false only the
                // agreement toast is shown and nothing is sent.
                if (agree) {
                    FormValidator formValidator = FormValidator.getInstance();
                    // The checks run in order phone, password, captcha, and the first one that
                    // returns false ends the click with no request made.
                    if (!formValidator.checkPhone(etPhone.getText().toString(), context)) {
                        return;
                    }

                    if (!formValidator.checkPasswordStrength(etSetPassword.getText().toString(), context)) {
                        return;
                    }

                    if (!formValidator.checkVerifyCode(etCaptcha.getText().toString(), context)) {
                        return;
                    }

                    // Disabling the button before the request prevents a double submit. It is
                    // re-enabled in the error callbacks of both requests and after personal info
                    // loads.
                    tvRegisterBind.setText("注册绑定中");
                    tvRegisterBind.setClickable(false);
                    showLoadingDialog("注册绑定中…");
                    doRegister();

                } else {
                    Toast.makeText(context, "请先同意《物理精讲精练用户协议》", Toast.LENGTH_SHORT).show();
                }
            }
        });

        iconCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //设置选中或者未选中状态
                if (agree) {
                    // The branches show the state agree will have after the toggle below, so with
                    // agree true a tap greys the icon and the texts.
                    iconCheck.setBackgroundResource(R.drawable.shape_circle_not_selected);
                    tvAgree.setTextColor(ContextCompat.getColor(context,R.color.font_999999));
                    tvCjktagreement.setTextColor(ContextCompat.getColor(context,R.color.font_999999));
                } else {
                    iconCheck.setBackgroundResource(R.drawable.shape_circle_selected);
                    tvAgree.setTextColor(ContextCompat.getColor(context,R.color.font_33));
                    tvCjktagreement.setTextColor(ContextCompat.getColor(context,R.color.font_33));
                }
                // Toggling after the colour change keeps the view and the flag in step: each tap
                // inverts both.
                agree = !agree;

            }
        });

        tvCjktagreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, UseAgreementActivity.class);
                startActivity(intent);
            }
        });

        //发送验证码
        tvSendCaptcha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidator formValidator = FormValidator.getInstance();
                String phone = etPhone.getText().toString();
                if (formValidator.checkPhone(phone, context)) {
                    tvSendCaptcha.setText("发送中…");
                    // Left unclickable through the whole countdown; MyHandler re-enables it when
                    // time reaches zero, and the error paths below re-enable it at once.
                    tvSendCaptcha.setClickable(false);
                    //发送验证码
                    requestSmsCode();
                }

            }
        });

    }

    @Override
    public void initData() {
        Bundle args = getArguments();
        // With no arguments the three fields stay null, and doRegister then calls equals on
        // loginType.
        if (args != null) {
            this.openId = args.getString("openid");
            this.accessToken = args.getString("access_token");
            this.loginType = args.getString("type");
        }
    }

    /**
     * 注册绑定
     */
    private void doRegister() {
        // The analytics channel value, held in currentTime, is sent as one of the registration
        // parameters.
        String currentTime = AnalyticsConfig.getChannel(getContext());
        String thrid = "";
        // Maps the login type to the code passed as thrid: weibo_app gives "4", qq_app "3",
        // weixin_app "5". Any other type leaves it as an empty string.
        if (loginType.equals("weibo_app")){
            thrid = "4";
        }else if (loginType.equals("qq_app")){
            thrid = "3";
        }else if (loginType.equals("weixin_app")){
            thrid = "5";
        }

        Call<BaseResponse<RegisterBean>> call = apiService.postReg(etPhone.getText().toString(), etSetPassword.getText().toString(), etCaptcha.getText().toString()
                , "android", thrid, etInviteCode.getText().toString(), accessToken, openId, loginType, currentTime, 479);
        // Success chains into loadPersonalInfo, so the loading dialog and the disabled button
        // persist across both requests. Either request's onError undoes them.
        call.enqueue(new HttpCallback<BaseResponse<RegisterBean>>() {
            @Override
            public void onError(int code, String msg) {
                tvRegisterBind.setText("注册并绑定");
                tvRegisterBind.setClickable(true);
                dismissLoadingDialog();
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<RegisterBean>> call, BaseResponse<RegisterBean> data) {
                RegisterBean registerBean = data.getData();
                // The value named user_id is the token from the registration response.
                String user_id = registerBean.getToken();
                RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                refreshTokenData.setToken(user_id);
                // The token is written into the shared TokenStore before loadPersonalInfo runs, so
                // it is already stored when that request is made.
                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                loadPersonalInfo();

            }
        });

    }

    /**
     * 加载个人信息
     */
    private void loadPersonalInfo() {
        Call<BaseResponse<PersonalBean>> call = apiService.getPersonal();
        call.enqueue(new HttpCallback<BaseResponse<PersonalBean>>() {
            @Override
            public void onError(int code, String msg) {
                tvRegisterBind.setText("注册并绑定");
                tvRegisterBind.setClickable(true);
                dismissLoadingDialog();
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse<PersonalBean>> call, BaseResponse<PersonalBean> data) {
                PersonalBean personalBean = data.getData();
                // Saves the uid under the preference key USER_ID.
                SpUtils.putString(getContext(),"USER_ID",personalBean.getUid());
                //添加umeng推送别名
                final PushAgent mPushAgent = PushAgent.getInstance(getContext());
                // Registers the uid as a push alias of type cjkt_id. The button reset and the
                // MainActivity start below do not wait for this callback.
                mPushAgent.addAlias(personalBean.getUid(), "cjkt_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean b, String s) {
                        String info = "addAlias是否成功"+b;
                    }
                });
                // Restores the button and closes the dialog before leaving for MainActivity, the
                // last step of a successful register-and-bind.
                tvRegisterBind.setText("注册并绑定");
                tvRegisterBind.setClickable(true);
                dismissLoadingDialog();
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 发送短信
     */
    private void requestSmsCode() {
        Call<BaseResponse> call = RetrofitClient.getAPIService().postSMSCode(etPhone.getText().toString());
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                tvSendCaptcha.setText("发送验证码");
                tvSendCaptcha.setClickable(true);
                Toast.makeText(getActivity(), msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse data) {
                // A delivered response can still carry a non-zero code. That case restores the
                // button and shows the server message, just as onError does.
                if (data.getCode() == 0) {
                    // The first tick comes one second later and shows 60. Each tick then schedules
                    // the next, so the count runs down about once a second.
                    handler.sendEmptyMessageDelayed(1, 1000);//开始倒计时
                    Toast.makeText(context, "发送成功", Toast.LENGTH_SHORT).show();
                } else {
                    tvSendCaptcha.setText("发送验证码");
                    tvSendCaptcha.setClickable(true);
                    Toast.makeText(context, data.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public static class MyHandler extends Handler {
        public final NoAccountBindFragment fragment;
        public MyHandler(WeakReference<NoAccountBindFragment> reference) {
            // The fragment is resolved from the weak reference once, here, and that field is then
            // used for every later message.
            fragment = reference.get();
        }

        @Override
        public void handleMessage(Message msg) {
            if (fragment != null) {
                // Only what==1 is acted on; it is the one message code that requestSmsCode and
                // this handler send.
                if (msg.what == 1) {
                    fragment.time--;
                    fragment.tvSendCaptcha.setText("(" + fragment.time + ")秒后重发");
                    // Trace: time goes 61 to 60, and so on; at 1 it drops to 0, the "(0)" text is
                    // at once replaced by the send-captcha label, and time returns to 61.
                    if (fragment.time > 0) {
                        sendEmptyMessageDelayed(1, 1000);
                    } else {
                        fragment.tvSendCaptcha.setText("发送验证码");
                        fragment.tvSendCaptcha.setClickable(true);
                        fragment.time = 61;//恢复默认值
                    }
                }
            }
        }
    }

}
