/*
 * Lets the user edit their nickname, sends it with the profile field key "nick", and on success
 * passes the new value back to the activity that started this page. Clicking complete validates
 * the text, then disables and relabels the button until one of the callbacks restores it. A caller
 * that started this page for a result receives code 5021, with the nickname under the extra key
 * "nick", when the update succeeds. On failure the page stays open.
 */
package com.valrira.physicalsc.activity;

import android.content.Intent;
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

import app.util.FormValidator;

import retrofit2.Call;

public class NickSettingActivity extends BaseActivity {

    @BindView(R.id.edit_nick)
    public EditText editNick;
    @BindView(R.id.btn_complete)
    public Button btnComplete;


    private void updateNick(){
        final String nick=editNick.getText().toString();
        apiService.postUpdateProfile(nick,"nick").enqueue(new HttpCallback<BaseResponse>(){
            @Override
            public void onSuccess(Call<BaseResponse> call, BaseResponse response) {
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Intent data=new Intent();
                Bundle bundle=new Bundle();
                // The text captured when the request was sent is returned, so edits made while it
                // was in flight are not handed back.
                bundle.putString("nick",nick);
                data.putExtras(bundle);
                // 5021 is a custom result code rather than RESULT_OK, so the caller must compare
                // against this exact number to read the nickname.
                NickSettingActivity.this.setResult(5021,data);
                Toast.makeText(NickSettingActivity.this,"修改成功",Toast.LENGTH_SHORT).show();
                finish();
            }

            @Override
            public void onError(int code, String msg) {
                // On failure the page stays open and shows the server's message. The re-enabled
                // button allows another attempt with the edited text.
                btnComplete.setClickable(true);
                btnComplete.setText("完成");
                Toast.makeText(NickSettingActivity.this,msg,Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public void initListeners() {
        btnComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // checkNickname is given the activity as context. A false result skips the
                // request, leaving the button clickable and labelled as before.
                if(FormValidator.getInstance().checkNickname(editNick.getText().toString(),NickSettingActivity.this)){

                    btnComplete.setText("提交中…");
                    btnComplete.setClickable(false);
                    updateNick();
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
        return R.layout.activity_nicksetting;
    }




    @Override
    public void onPause() {
        MobclickAgent.onPageEnd("昵称设置页面");
        super.onPause();
    }

    @Override
    public void onResume() {
        MobclickAgent.onPageStart("昵称设置页面");
        super.onResume();
    }

}
