/*
 * Lets the user set a new password for the phone number and code taken from the launching intent.
 * Tapping reset checks both password fields, locks the button, shows a loading dialog and posts
 * the change. Both callbacks undo those three steps. On success the screen moves to LoginActivity
 * and closes; on error it shows the server message so the user can retry.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.view.IconTextView;
import com.umeng.analytics.MobclickAgent;

import app.util.FormValidator;

import retrofit2.Call;

import statusbar.StatusBarUtils;

/**
 * 重置密码界面
 */
public class RestPasswordActivity extends BaseActivity{

    @BindView(R.id.itv_back)
    public IconTextView itvBack;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.et_password_sure)
    public EditText etPasswordSure;
    @BindView(R.id.tv_reset)
    public TextView tvReset;

    /**
     * Filled from the intent extras "phone" and "code" in initData. If an extra is absent,
     * getStringExtra gives null, and that null is passed straight to postChangePassWord.
     */
    public String phone;
    public String code;

    @Override
    public int getLayoutId() {
        return R.layout.activity_resetpsd;
    }


    @Override
    public void initViews() {
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
    }

    @Override
    public void initData() {
        Intent intent=getIntent();
        phone=intent.getStringExtra("phone");
        code=intent.getStringExtra("code");
    }

    @Override
    public void initListeners() {
        itvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tvReset.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidator formValidator=FormValidator.getInstance();
                // The && short-circuits: the match check runs only if the strength check passes,
                // and nothing is submitted unless both return true.
                if(formValidator.checkPasswordStrength(etPassword.getText().toString(),context)&&formValidator.checkPasswordsMatch(etPassword.getText().toString(),etPasswordSure.getText().toString(),context))
                {
                    tvReset.setText("修改中");
                    // Disabling the button before the request starts keeps repeated taps from
                    // sending duplicate reset requests; only the callbacks enable it again.
                    tvReset.setClickable(false);
                    showLoadingDialog("修改中…");
                    submitPasswordReset();
                }

            }
        });
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("密码重置页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        // The page start is reported here and its end in onPause, both under the same name, so
        // each visit is one matched pair.
        MobclickAgent.onPageStart("密码重置页面");
        super.onResume();
    }

    private void submitPasswordReset(){
        apiService.postChangePassWord(phone, code,etPassword.getText().toString(),etPasswordSure.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int code, String msg) {
                tvReset.setText(getString(R.string.confirm_change));
                tvReset.setClickable(true);
                dismissLoadingDialog();
                Toast.makeText(RestPasswordActivity.this, msg, Toast.LENGTH_SHORT).show();
            }
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                tvReset.setText(getString(R.string.confirm_change));
                tvReset.setClickable(true);
                dismissLoadingDialog();
                Toast.makeText(RestPasswordActivity.this,"密码重置成功",Toast.LENGTH_SHORT).show();
                // finish after startActivity drops this screen from the back stack, so Back from
                // the login screen does not return here.
                Intent intent=new Intent(RestPasswordActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
}
