/*
 * Handles binding or changing the account phone number, with the mode taken from the "type" extra:
 * "1" changes an existing number using the old and new numbers, "0" binds one and hides the
 * old-number row. The SMS button validates the new number, disables itself and, after a successful
 * send, starts a once-a-second countdown on countdownHandler that re-enables it at zero. The
 * complete button validates the numbers, disables itself and calls updatePhone or bindPhone, whose
 * callbacks re-enable it. Pending countdown messages are cleared in onDestroy.
 */
package com.valrira.physicalsc.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.TopBar;
import com.umeng.analytics.MobclickAgent;

import app.util.FormValidator;

import retrofit2.Call;

public class PhoneSettingActivity extends BaseActivity {

    @BindView(R.id.edit_oldphonenum)
    public EditText editOldphonenum;
    @BindView(R.id.edit_phonenum)
    public EditText editPhonenum;
    @BindView(R.id.edit_captcha)
    public EditText editCaptcha;
    @BindView(R.id.btn_sendsms)
    public Button btnSendsms;
    @BindView(R.id.btn_complete)
    public Button btnComplete;
    @BindView(R.id.layout_oldphone)
    public LinearLayout layoutOldphone;
    @BindView(R.id.topbar)
    public TopBar topBar;
    public String actionType = "";
    /**
     * Starts at 61 and is decremented before display, so the first tick shows 60 and the last
     * shows 0.
     */
    public int countdown=61;
    public Message countdownMessage;
    public String type;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phonesetting;
    }

    @Override
    public void initViews() {
        // A missing "type" defaults to "", which matches neither branch: the title and old-number
        // row stay as inflated and the complete button does nothing.
        type=getIntent().getExtras().getString("type","");
        if(type.equals("1")){ //更改手机号 ，需要验证旧手机号
            actionType = "change_new";
            topBar.setTitle("更改手机号");
        }else if (type.equals("0")){ //绑定手机号 ，不需要验证旧手机号
            actionType = "bind";
            layoutOldphone.setVisibility(View.GONE);
            topBar.setTitle("绑定手机号");
        }
    }
    @Override
    public void initData() {
    }
    @Override
    public void initListeners() {
        btnSendsms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request is enqueued before the label changes; the button stays disabled
                // until the countdown ends or the request fails.
                if(FormValidator.getInstance().checkPhone(editPhonenum.getText().toString(),PhoneSettingActivity.this)){ // 验证电话号码的合法性
                    postSmsCode();
                    btnSendsms.setText("发送中…");
                    btnSendsms.setClickable(false);
                }
            }
        });

        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidator formValidator = FormValidator.getInstance();
                // In change mode both numbers must pass checkPhone; the captcha field is not
                // checked locally.
                if(type.equals("1")){ // 修改手机号 需要先验证手机号
                    if(formValidator.checkPhone(editOldphonenum.getText().toString(), PhoneSettingActivity.this)
                            && formValidator.checkPhone(editPhonenum.getText().toString(), PhoneSettingActivity.this)){
                        btnComplete.setText("提交中…");
                        btnComplete.setClickable(false);
                        updatePhone();
                    }
                }else if(type.equals("0")){ // 绑定手机号不需要验证旧手机号
                    if(formValidator.checkPhone(editPhonenum.getText().toString(), PhoneSettingActivity.this)){ // 根据电话号码输入框验证绑定号码的合法性
                        btnComplete.setText("提交中…");
                        btnComplete.setClickable(false);
                        bindPhone();
                    }
                }
            }
        });
    }

    private void bindPhone() {
        // Success means response code 0, which shows a toast and closes the screen; any other code
        // shows the server message and re-enables the button.
        apiService.bingPhone().enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String msg) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                if(response.getCode() == 0){
                    btnComplete.setClickable(true);
                    btnComplete.setText("确认修改");
                    Toast.makeText(context, "绑定成功", Toast.LENGTH_SHORT).show();
                    finish();
                }else{
                    btnComplete.setClickable(true);
                    btnComplete.setText("确认修改");
                    String errorInfo=response.getMsg();
                    Toast.makeText(context, errorInfo, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void postSmsCode(){
        apiService.postSMS(editPhonenum.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String msg) {
                btnSendsms.setText("发送验证码");
                btnSendsms.setClickable(true);
                Toast.makeText(PhoneSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                // The first tick is scheduled one second after the server confirms the send; a
                // failed send restores the button instead.
                countdownMessage=countdownHandler.obtainMessage(1);
                countdownHandler.sendMessageDelayed(countdownMessage,1000);
                Toast.makeText(PhoneSettingActivity.this, "发送成功", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updatePhone(){
        // Sends old number, new number and captcha; any success callback is taken as a completed
        // change and closes the screen.
        apiService.postUpdatePhone(editOldphonenum.getText().toString(),editPhonenum.getText().toString(),editCaptcha.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int errorCode, String msg) {
                btnComplete.setClickable(true);
                btnComplete.setText("确认修改");
                Toast.makeText(PhoneSettingActivity.this, msg, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnComplete.setClickable(true);
                btnComplete.setText("确认修改");
                Toast.makeText(PhoneSettingActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }

    /**
     * Only messages with what == 1 advance the countdown.
     */
    public final Handler countdownHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                countdown--;
                btnSendsms.setText("("+countdown+")秒后重发");
                // Reschedules itself while count is above zero; at zero it restores the label,
                // re-enables the button and resets count to 61 for the next send.
                if(countdown>0){
                    Message message=countdownHandler.obtainMessage(1);
                    countdownHandler.sendMessageDelayed(message,1000);
                }else{
                    btnSendsms.setText("发送验证码");
                    btnSendsms.setClickable(true);
                    countdown=61;
                }
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops any queued tick so none runs against views after the activity is destroyed.
        countdownHandler.removeCallbacksAndMessages(null);
    }
    @Override
    public void onResume() {
        // Page start and end use the same page name so analytics can pair them per visit.
        MobclickAgent.onPageStart("手机号设置修改页面");
        super.onResume();
    }
    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("手机号设置修改页面");
        super.onPause();
    }
}
