package com.valrira.physicalsc.activity;

import android.content.Intent;

import com.valrira.physicalsc.R;
import com.valrira.physicalsc.application.MyApplication;
import com.valrira.physicalsc.baseclass.BaseActivity;
import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.LoginResponseBean;
import com.valrira.physicalsc.callback.HttpCallback;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.TokenStore;

import permission.SplashPermissions;
import prefs.SpUtils;
import retrofit2.Call;

/**
 * 启动页：申请权限后，首次运行进入引导页，否则用保存的 token 登录并进入主页
 */
public class SplashActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        SplashPermissions.requestPermissions(this);
    }

    @Override
    public void initListeners() {

    }

    public void initSdkOnPermissionGranted() {
        MyApplication.getInstance().initThirdPartySdks();
        if (!SpUtils.getBoolean(context, "IS_NOT_FIRST_RUN")) {
            startActivity(new Intent(context, GuideActivity.class));
            finish();
            return;
        }
        final Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("from", "SplashActivity");
        String token = TokenStore.getTokenStore().getToken();
        if (token == null) {
            startActivity(intent);
            finish();
            return;
        }
        apiService.postWithTokenLogin("android", "token", token).enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                LoginResponseBean data = response.getData();
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(data.getToken(), null));
                intent.putExtra("loginCode", response.getCode());
                intent.putExtra("days", data.getTotal_login_times());
                intent.putExtra("credits", data.getCridits());
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(int errorCode, String msg) {
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        SplashPermissions.handleRequestResult(this, requestCode, grantResults);
    }
}
