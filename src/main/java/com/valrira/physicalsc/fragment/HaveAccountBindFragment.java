/*
 * Lets a user who arrived from a third-party sign-in link it to an existing account by entering a
 * phone number and password. initData reads the third-party openid, type and access token from the
 * host activity's intent extras. The click handler validates the form, locks the button and shows
 * a loading dialog, then login posts the credentials together with those three values. On success
 * the returned token goes into the shared TokenStore, a toast reports any credits, the user id is
 * registered as a Umeng push alias and MainActivity is started. On error the button is restored
 * and the server message is shown.
 */
package com.valrira.physicalsc.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.valrira.physicalsc.baseclass.BaseFragment;

import butterknife.BindView;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.activity.MainActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.LoginResponseBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.TokenStore;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import retrofit2.Call;

import app.util.FormValidator;

public class HaveAccountBindFragment extends BaseFragment {

    @BindView(R.id.et_phone)
    public EditText etPhone;
    @BindView(R.id.et_password)
    public EditText etPassword;
    @BindView(R.id.tv_bind_login)
    public TextView tvBindLogin;

    /**
     * These three fields stay null when the activity was started without extras, and are then
     * passed to login as null.
     */
    public String accessToken;//三方登录的access_token
    public String openId;//三方登录的openid
    public String type;//登录类型

    @Override
    public void initListener() {
        tvBindLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The && short-circuits, so password strength is only checked after the account
                // check returns true; nothing happens unless both pass.
                if (FormValidator.getInstance().checkAccount(etPhone.getText().toString(),context) &&
                        FormValidator.getInstance().checkPasswordStrength(etPassword.getText().toString(),context)) {
                    // Disabling clicks before the request stops a second tap from enqueuing a
                    // duplicate bind; both callbacks set the text back and re-enable it.
                    tvBindLogin.setText("绑定中");
                    tvBindLogin.setClickable(false);
                    showLoadingDialog("绑定登录中....");
                    login(type, accessToken, openId);
                }
            }
        });
    }

    @Override
    public void initData() {
        // Extras come from the hosting activity's intent, not from fragment arguments, so this
        // fragment depends on the activity that hosts it.
        Bundle bundle = getActivity().getIntent().getExtras();
        if (bundle != null) {
            openId = bundle.getString("openid");
            type = bundle.getString("type");
            accessToken = bundle.getString("access_token");
        }
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // Inflating with a null parent means the root's layout params are not resolved against any
        // container.
        return inflater.inflate(R.layout.fragment_haveaccount, null);
    }

    /**
     * 三方登录绑定自己账号登录方法
     *
     * @param type        登录类型
     * @param accessToken access_token
     * @param openId      登录用户ID
     */
    public void login(String type, String accessToken, String openId) {
        // Fixed values "android" and "username" are sent first, then the current text of both
        // fields, then the third-party token, openid and type.
        Call<BaseResponse<LoginResponseBean>> call = apiService.postUserNameLogin("android", "username",
                etPhone.getText().toString(), etPassword.getText().toString(), accessToken, openId, type);
        call.enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                String token = response.getData().getToken();
                int score = response.getData().getCridits();
                String cjkt_id = response.getData().getUser_id();
                // The existing refresh-token holder is fetched, only its token is replaced, and it
                // is written back so its other stored values are kept.
                RefreshTokenData refreshTokenData = TokenStore.getTokenStore().getRefreshTokenData();
                refreshTokenData.setToken(token);
                TokenStore.getTokenStore().setRefreshTokenData(refreshTokenData);
                // With a credit count of 5 the toast reads "登录成功,+5积分"; zero or a negative count
                // shows only "登录成功".
                if (score > 0) {
                    Toast.makeText(context, "登录成功,+" + score + "积分", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "登录成功", Toast.LENGTH_SHORT).show();
                }
                //友盟的添加别名功能
                PushAgent mPushAgent = PushAgent.getInstance(context);
                // The server's user id is registered as a push alias under the alias type
                // "cjkt_id".
                mPushAgent.addAlias(cjkt_id, "cjkt_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        String msg = "addAlias是否成功" + isSuccess;
                    }
                });
                // The dialog and button are reset before MainActivity starts; this fragment's
                // activity is not finished here.
                dismissLoadingDialog();
                tvBindLogin.setText("绑定账号");
                tvBindLogin.setClickable(true);
                Intent intent = new Intent(context, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onError(int i, String str) {
                // Failure restores the button so the user can retry, then shows the error text
                // passed to the callback.
                tvBindLogin.setText("绑定账号");
                tvBindLogin.setClickable(true);

                dismissLoadingDialog();
                Toast.makeText(context, str, Toast.LENGTH_SHORT).show();
            }

        });
    }

}
