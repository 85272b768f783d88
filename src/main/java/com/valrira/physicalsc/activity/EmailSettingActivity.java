/*
 * Lets the user bind an email address to the account or change the bound one, picking the mode
 * from the integer extra "type" (1 changes, 0 binds). initViews reads the mode, sets the title and
 * adjusts the form. The listener from initListeners validates the address and, by mode, calls
 * sendModifyEmail or sendBindEmail through the static helpers. Each send queues an asynchronous
 * request and disables the button until its callback re-enables it. The screen then closes on
 * success or shows the server message on error.
 */
package com.valrira.physicalsc.activity;

import android.text.InputFilter;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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

public class EmailSettingActivity extends BaseActivity {
    @BindView(R.id.topbar)
    public TopBar topBar;
    @BindView(R.id.edit_password)
    public EditText editPassword;
    @BindView(R.id.edit_email)
    public EditText editEmail;
    @BindView(R.id.btn_getemail)
    public Button btnGetemail;
    /**
     * Mode read from the intent in initViews: 1 for change, 0 for bind. Any other value sets no
     * title and makes the initListeners click handler do nothing.
     */
    public int type;

    @Override
    public void initListeners() {
        btnGetemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FormValidator validator = FormValidator.getInstance();
                // Both branches require checkEmail to accept the address first. When it rejects
                // the address, no request is sent and the button stays enabled.
                if (getType(EmailSettingActivity.this) == 1) {
                    if (validator.checkEmail(editEmail.getText().toString(), EmailSettingActivity.this)) {
                        triggerModifyEmail(EmailSettingActivity.this);
                        btnGetemail.setText("\u53d1\u9001\u4e2d\u2026");
                        // Disabling the button right after queueing the request keeps a second tap
                        // from sending a duplicate until onSuccess or onError makes it clickable
                        // again.
                        btnGetemail.setClickable(false);
                    }
                } else if (getType(EmailSettingActivity.this) == 0) {
                    if (validator.checkEmail(editEmail.getText().toString(), EmailSettingActivity.this)) {
                        triggerBindEmail(EmailSettingActivity.this);
                        btnGetemail.setText("\u53d1\u9001\u4e2d\u2026");
                        btnGetemail.setClickable(false);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        // The page-end call here and the page-start call in onResume use the same page name, so
        // the two analytics calls pair up.
        MobclickAgent.onPageEnd("EmailSettingScreen");
        super.onPause();

    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("EmailSettingScreen");
        super.onResume();

    }

    @Override
    public void initViews() {
        // Filters out typed spaces in the password field
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                // Returning an empty string drops an insertion that is exactly one space.
                // Returning null accepts the insertion unchanged.
                if (source.equals(" ")) {
                    return "";
                } else {
                    return null;
                }
            }
        };

        editPassword.setFilters(new InputFilter[]{inputFilter});
        // getExtras returns null when the intent carries no extras, so the launching intent must
        // include a bundle. A bundle without "type" gives 0, which selects bind mode.
        type = getIntent().getExtras().getInt("type");
        if (type == 1) {
            topBar.setTitle("\u4fee\u6539\u90ae\u7bb1");
        } else if (type == 0) {
            // Bind mode sends only the address, so the password field is hidden.
            editPassword.setVisibility(View.GONE);
            topBar.setTitle("\u7ed1\u5b9a\u90ae\u7bb1");
            editEmail.setHint("\u8bf7\u8f93\u5165\u9700\u8981\u7ed1\u5b9a\u7684\u90ae\u7bb1");
            btnGetemail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }

    @Override
    public void initData() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_emailsetting;
    }

    /**
     * Static accessors that take the activity instance; the anonymous click listener reads the
     * mode and starts the sends through them.
     */
    public static int getType(EmailSettingActivity instance) {
        return instance.type;
    }

    public static void triggerModifyEmail(EmailSettingActivity instance) {
        instance.sendModifyEmail();
    }

    public static void triggerBindEmail(EmailSettingActivity instance) {
        instance.sendBindEmail();
    }

    private void sendBindEmail() {
        // Sends only the entered address; the password field plays no part in this request.
        Call<BaseResponse> call = apiService.postBindEmail(editEmail.getText().toString());
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                EmailSettingActivity.this.btnGetemail.setClickable(true);
                EmailSettingActivity.this.btnGetemail.setText("\u83b7\u53d6\u9a8c\u8bc1\u90ae\u4ef6");
                Toast.makeText(EmailSettingActivity.this, "\u9a8c\u8bc1\u90ae\u4ef6\u53d1\u9001\u6210\u529f\uff0c\u8bf7\u767b\u5f55\u90ae\u7bb1\u9a8c\u8bc1", Toast.LENGTH_SHORT).show();
                // finish closes the screen after the toast is queued, so the message still shows
                // over the previous screen.
                EmailSettingActivity.this.finish();
            }

            @Override
            public void onError(int code, String message) {
                // On failure the screen stays open with the button restored, so the user can
                // correct the input and retry. The message from the callback is shown unchanged.
                EmailSettingActivity.this.btnGetemail.setClickable(true);
                EmailSettingActivity.this.btnGetemail.setText("\u83b7\u53d6\u9a8c\u8bc1\u90ae\u4ef6");
                Toast.makeText(EmailSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void sendModifyEmail() {
        // Change mode sends the password together with the new address, with the password first in
        // the argument order.
        Call<BaseResponse> call = apiService.postEmail(editPassword.getText().toString(), editEmail.getText().toString());
        call.enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                EmailSettingActivity.this.btnGetemail.setClickable(true);
                EmailSettingActivity.this.btnGetemail.setText("\u83b7\u53d6\u9a8c\u8bc1\u90ae\u4ef6");
                Toast.makeText(EmailSettingActivity.this, "\u9a8c\u8bc1\u90ae\u4ef6\u53d1\u9001\u6210\u529f\uff0c\u8bf7\u767b\u5f55\u90ae\u7bb1\u9a8c\u8bc1", Toast.LENGTH_SHORT).show();
                EmailSettingActivity.this.finish();

            }

            @Override
            public void onError(int code, String message) {
                EmailSettingActivity.this.btnGetemail.setClickable(true);
                EmailSettingActivity.this.btnGetemail.setText("\u83b7\u53d6\u9a8c\u8bc1\u90ae\u4ef6");
                Toast.makeText(EmailSettingActivity.this, message, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
