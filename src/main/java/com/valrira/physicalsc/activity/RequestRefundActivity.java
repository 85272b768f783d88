/*
 * Lets the user submit a refund reason for one order. The order id is read from the intent extras
 * in initData, and the commit button posts the reason and id. A successful post returns result
 * code 5017 and closes the screen, while an error shows the server message and keeps the screen
 * open. Page-view analytics are opened in onResume and closed in onPause.
 */
package com.valrira.physicalsc.activity;

import android.os.Bundle;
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

import retrofit2.Call;

public class RequestRefundActivity extends BaseActivity {


    @BindView(R.id.edit_reason)
    EditText editReason;
    @BindView(R.id.btn_commit)
    Button btnCommit;

    private String oid;

    @Override
    public int getLayoutId() {
        return R.layout.activity_request_refund;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onResume() {
        // The start and end calls use the same page name so that the analytics tool can pair them.
        MobclickAgent.onPageStart("申请退款页面");
        super.onResume();
    }

    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("申请退款页面");
        super.onPause();
    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // With extras present but no "oid" key, the id is the empty string. Without any extras
            // it stays null and is sent that way.
            oid = bundle.getString("oid", "");
        }
    }

    @Override
    public void initListeners() {
        btnCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestRefund(oid);
            }
        });
    }


    private void requestRefund(String oid) {
        // The reason is sent even when empty, with no check here.
        String reason = editReason.getText().toString();
        apiService.postRefund(reason, oid).enqueue(new HttpCallback<BaseResponse>() {
            @Override
            public void onError(int status, String message) {
                Toast.makeText(RequestRefundActivity.this, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse baseResponse) {
                Toast.makeText(RequestRefundActivity.this, "申请退款成功", Toast.LENGTH_SHORT).show();
                // Code 5017 tells the calling activity that a refund was requested.
                setResult(5017);
                finish();
            }
        });
    }
}
