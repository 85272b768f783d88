package com.valrira.physicalsc.net;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.valrira.physicalsc.activity.DialogLoginOutActivity;
import com.valrira.physicalsc.application.MyApplication;

/**
 * 保存登录 token、CSRF token 和服务器时间，token 写入本地以便下次启动仍保持登录
 */
public class TokenStore {
    private static TokenStore tokenStore;
    private long requestTime;

    public static synchronized TokenStore getTokenStore() {
        if (tokenStore == null) {
            tokenStore = new TokenStore();
        }
        return tokenStore;
    }

    private SharedPreferences preferences() {
        return MyApplication.getInstance().getSharedPreferences("token_store", Context.MODE_PRIVATE);
    }

    public RefreshTokenData getRefreshTokenData() {
        return new RefreshTokenData(preferences().getString("token", null), preferences().getString("csrf", null));
    }

    /**
     * null 清除登录信息；字段为 null 时保留原来的值（只带 CSRF 的更新不会清掉 token）
     */
    public void setRefreshTokenData(RefreshTokenData data) {
        SharedPreferences.Editor editor = preferences().edit();
        if (data == null) {
            editor.remove("token").remove("csrf");
        } else {
            if (data.getToken() != null) {
                editor.putString("token", data.getToken());
            }
            if (data.getCsrf_code_value() != null) {
                editor.putString("csrf", data.getCsrf_code_value());
            }
        }
        editor.apply();
    }

    public String getToken() {
        return preferences().getString("token", null);
    }

    public String getCsrfToken() {
        return preferences().getString("csrf", null);
    }

    public void saveRequestTime(long time) {
        requestTime = time;
    }

    public long getRequestTime() {
        return requestTime;
    }

    /**
     * 清除 token 并提示重新登录；isOtherLogin 为 true 表示账号在其他设备登录
     */
    public void forceLogout(boolean isOtherLogin) {
        setRefreshTokenData(null);
        Context context = MyApplication.getInstance();
        Intent intent = new Intent(context, DialogLoginOutActivity.class);
        intent.putExtra("isOtherLogin", isOtherLogin);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
