/*
 * Full-screen notice that the session has ended: the boolean extra isOtherLogin picks between a
 * signed-in-elsewhere message and an expired-login message. Confirm opens LoginActivity and
 * finishes this screen.
 */
package com.valrira.physicalsc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.valrira.physicalsc.R;

public class DialogLoginOutActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialog_login_out);

        TextView tvContent = findViewById(R.id.tv_content);
        Button btnConfirm = findViewById(R.id.btn_confirm);

        Intent intent = getIntent();
        // A missing extra defaults to false, which shows the expired-login text.
        boolean isOtherLogin = intent.getBooleanExtra("isOtherLogin", false);
        if (isOtherLogin) {
            tvContent.setText("检测到您的账号在其他设备登录，请重新登录，若不是本人所为请尽快修改密码。");
        } else {
            tvContent.setText("登录已过期，请重新登录");
        }

        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DialogLoginOutActivity.this, LoginActivity.class);
                startActivity(intent);
                finish();
            }
        });


    }

    /**
     * Left empty so the back key does nothing and the user must press confirm to leave.
     */
    @Override
    public void onBackPressed() {

    }
}
