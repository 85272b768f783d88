/*
 * Lets a signed-in user change their password. Tapping the confirm button validates the three
 * fields with FormValidator and, if they pass, posts old, new and repeated passwords to the
 * server. The button shows a progress label and stops taking clicks until the request answers.
 * Error or success restores the button, and success also closes the screen. onResume and onPause
 * report page start and end to Umeng analytics.
 */
package com.valrira.physicalsc.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.callback.HttpCallback;
import com.umeng.analytics.MobclickAgent;

import app.util.FormValidator;

import retrofit2.Call;

public class PassWordSetting extends BaseActivity {
    @BindView(R.id.edit_oldpassword)
    public EditText editOldpassword;
    @BindView(R.id.edit_newpassword)
    public EditText editNewpassword;
    @BindView(R.id.edit_surepassword)
    public EditText editSurepassword;
    @BindView(R.id.btn_sure)
    public Button btnSure;

    @Override
    public void initListeners() {
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FormValidator checker = FormValidator.getInstance();
                // The checks run in order: strength of old, new and repeated password, then
                // whether new and repeated match. The || chain stops at the first failure, so
                // later checks are skipped.
                if (!checker.checkPasswordStrength(editOldpassword.getText().toString(), PassWordSetting.this)
                        || !checker.checkPasswordStrength(editNewpassword.getText().toString(), PassWordSetting.this)
                        || !checker.checkPasswordStrength(editSurepassword.getText().toString(), PassWordSetting.this)
                        || !checker.checkPasswordsMatch(editNewpassword.getText().toString(), editSurepassword.getText().toString(), PassWordSetting.this)) {
                    return;
                }
                resetPassword();
                // The button is disabled so a second tap cannot send another request while this
                // one is pending. Both callbacks in resetPassword turn it back on.
                btnSure.setText("正在修改…");
                btnSure.setClickable(false);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_passwordsetting;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
    }

    private void resetPassword() {
        apiService.postResetPasword(editOldpassword.getText().toString(), editNewpassword.getText().toString(), editSurepassword.getText().toString()).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int error_code, String message) {
                btnSure.setClickable(true);
                btnSure.setText(R.string.sure_reset);
                // The server's error message is shown as is, and the user stays on the screen with
                // the fields unchanged.
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse data) {
                btnSure.setClickable(true);
                btnSure.setText(R.string.sure_reset);
                Toast.makeText(context, "密码修改成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });

    }

    @Override
    public void onPause() {
        // The same page name is used in onResume, so analytics can pair each start with its end.
        MobclickAgent.onPageEnd("密码修改页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("密码修改页面");
        super.onResume();
    }
}
