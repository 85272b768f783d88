/*
 * Shows whether the account has a bound phone number and lets the user bind or change it, or open
 * password settings. initViews reads the number from the launching intent, checks it with
 * FormValidator, masks its middle digits and sets bindState. The bind button later passes
 * bindState on to PhoneSettingActivity.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.view.IconTextView;

import app.util.FormValidator;

public class AccountSafeActivity extends BaseActivity {

    @BindView(R.id.tv_bind)
    TextView tvBind;
    @BindView(R.id.tv_phonenum)
    TextView tvPhonenum;
    @BindView(R.id.btn_bind)
    Button btnBind;
    @BindView(R.id.layout_phone)
    RelativeLayout layoutPhone;
    @BindView(R.id.icon_changepasw_set)
    IconTextView iconChangepaswSet;
    @BindView(R.id.layout_changepasw)
    RelativeLayout layoutChangepasw;
    private String phoneNum;
    /**
     * Holds 1 when the passed number is a valid phone and 0 otherwise. It is set in initViews and
     * read by the bind button's click.
     */
    private int bindState;

    @Override
    public int getLayoutId() {
        return R.layout.activity_account_safe;
    }

    @Override
    public void initListeners() {
        btnBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountSafeActivity.this, PhoneSettingActivity.class);
                Bundle bundle = new Bundle();
                // Sent as a string: "1" for the change-number case and "0" for a first binding.
                bundle.putString("type", bindState + "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        layoutChangepasw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AccountSafeActivity.this, PassWordSetting.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The launching intent must carry extras, or getExtras() returns null and this line
        // throws. A missing phoneNum yields null, which is then passed to the validator.
        phoneNum = getIntent().getExtras().getString("phoneNum");
        boolean isValidNum = FormValidator.getInstance().isValidPhone(phoneNum);

        if (isValidNum) {
            tvBind.setText("已绑定");

            // Keeps the first three and last four digits of an eleven-digit run and stars the four
            // between them. For example, 13812345678 becomes 138****5678. The pattern is
            // unanchored, so it rewrites every such run in the string.
            String secretNum = phoneNum.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            tvPhonenum.setText(secretNum);

            btnBind.setText("更换号码");
            bindState = 1;
        } else {
            tvBind.setText("未绑定");
            btnBind.setText("绑定手机");
            bindState = 0;
        }
    }
}
