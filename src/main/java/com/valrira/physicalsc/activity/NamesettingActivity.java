/*
 * Lets the user edit their real name and send it with the profile field key "username". The click
 * listener validates the text, then disables the button and shows a submitting label before
 * calling updateName. Both callback branches restore the button, so a new request cannot start
 * while one is pending. On success the page closes; on error the server message is shown and the
 * user can try again.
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

public class NamesettingActivity extends BaseActivity {

    @BindView(R.id.edit_name)
    public EditText editName;
    @BindView(R.id.btn_complete)
    public Button btnComplete;


    private void updateName(){
        // The second argument names the profile field to change; NickSettingActivity makes the
        // same call with "nick".
        apiService.postUpdateProfile(editName.getText().toString(),"username").enqueue(new HttpCallback<BaseResponse>(){
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(NamesettingActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                // No result is set before finishing, so unlike NickSettingActivity the caller
                // receives no data about the new name.
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(NamesettingActivity.this,msg,Toast.LENGTH_SHORT).show();
            }
        });

    }
    @Override
    public void initListeners() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkRealName is given this activity as context. When it returns false, nothing
                // is sent and the button stays enabled with its normal label.
                if(FormValidator.getInstance().checkRealName(editName.getText().toString(),NamesettingActivity.this)){

                    btnComplete.setText("提交中…");
                    btnComplete.setClickable(false);
                    updateName();
                }
            }
        });
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_namesetting;
    }



    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("姓名设置页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("姓名设置页面");
        super.onResume();
    }

}
