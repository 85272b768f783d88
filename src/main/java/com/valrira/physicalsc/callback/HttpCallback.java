/*
 * Adapts Retrofit's Callback so that subclasses see only two outcomes: onSuccess with a body the
 * server marked successful, or onError with a code and message. onResponse records the server time
 * from every parsed body and stores a CSRF token from successful POST replies. On known business
 * codes it runs a recovery step instead of reporting an error: re-login with the stored token,
 * fetch a CSRF token, refresh the token, or force logout through TokenStore. Each recovery step
 * enqueues its own HttpCallback; on success it re-enqueues a clone of the original call with this
 * same callback, and its errors go to this callback's onError.
 */
package com.valrira.physicalsc.callback;

import com.valrira.physicalsc.baseclass.BaseResponse;
import com.valrira.physicalsc.bean.CsrfTokenBean;
import com.valrira.physicalsc.bean.LoginResponseBean;
import com.valrira.physicalsc.net.RefreshTokenData;
import com.valrira.physicalsc.net.RetrofitClient;
import com.valrira.physicalsc.net.TokenStore;

import java.io.EOFException;
import java.net.HttpRetryException;
import java.net.MalformedURLException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.net.UnknownServiceException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * 网络请求回调类
 * 使用泛型将BaseResponse的data字段抽象，并将服务器返回的不同错误类型转换为不同的错误信息
 */
public abstract class HttpCallback<T extends BaseResponse> implements Callback<T> {
    /**
     * Called only when the body is non-null and isSuccess() is true, including after a successful
     * recovery-and-retry round.
     */
    public abstract void onSuccess(Call<T> call, T response);

    /**
     * Receives business error codes from the body, -1 for a missing body, HTTP status codes, or 0
     * for transport failures.
     */
    public abstract void onError(int errorNo, String strMsg);

    @Override
    public void onResponse(final Call<T> call, final Response<T> response) {
        // Retrofit returns a null body for non-2xx responses, so HTTP error statuses end in the -1
        // branch below rather than in onFailure.
        final T body = response.body();
        if (body != null) {
            //业务异常处理
            final int code = body.getCode();
            final String msg = body.getMsg();
            long currentTime = body.getTime();
            // Saved before the success check, so error replies also update the stored request
            // time.
            TokenStore.getTokenStore().saveRequestTime(currentTime);
            if (body.isSuccess()) {//请求成功
                // Only POST replies that carry a csrf_token replace the stored token data; the
                // first constructor argument is passed as null here.
                if (call.request().method().equals("POST") && body.getCsrf_token() != null) {
                    TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, body.getCsrf_token()));
                }
                this.onSuccess(call, body);
            } else {
                switch (code) {
                    case 40000://用token重新登录后重发请求
                        TokenWithTokenLogin(call);
                        break;
                    // 40003 has no break and falls through to 40004, so both force logout with
                    // false; 40011 forces logout with true.
                    case 40003:

                    case 40004:
                        //强制退出
                        forceLogoutWithCheckout(false, body);
                        // The force-logout codes do not call onError, so the subclass receives no
                        // callback for them.
                        break;
                    case 40009://CSRF_TOKEN获取
                        getCsrfToken(call);
                        break;
                    case 40005://token刷新
                        refreshToken(call);
                        break;
                    case 40011:
                        forceLogoutWithCheckout(true, body);
                        break;
                    default:
                        // Any other failure code is passed on unchanged with the server's message.
                        this.onError(code, msg);
                }
            }
        }else{
            onError(-1,"连接服务器失败，请重试");
        }
    }


    @Override
    public void onFailure(Call<T> call, Throwable throwable) {
        throwable.printStackTrace();
        if (throwable instanceof HttpException) {
            int code = ((HttpException) throwable).code();
            String message = ((HttpException) throwable).getMessage();
            // Only 505–599 get the generic message; for example 503 keeps the exception text while
            // 505 is replaced.
            if (code > 504 && code < 600) {
                message = "网络不给力";
            }
            onError(code, message);
        } else if (throwable instanceof UnknownHostException) {
            // Each of these I/O failures reports code 0 with the same message; their order does
            // not matter because each branch gives the same result.
            onError(0, "请检查网络");
        } else if (throwable instanceof SocketException) {
            onError(0, "请检查网络");
        } else if (throwable instanceof SocketTimeoutException) {
            onError(0, "请检查网络");
        } else if (throwable instanceof HttpRetryException) {
            onError(0, "请检查网络");
        } else if (throwable instanceof MalformedURLException) {
            onError(0, "请检查网络");
        } else if (throwable instanceof UnknownServiceException) {
            onError(0, "请检查网络");
        } else if (throwable instanceof EOFException) {
            onError(0, "请检查网络");
        } else {
            // Any other throwable, such as a JSON parsing error, falls here, also with code 0.
            onError(0, "连接服务器失败，请重试");
        }
    }

    //获取CSRF token
    private void getCsrfToken(final Call<T> mCall) {
        RetrofitClient.getAPIService().getCsrfToken().enqueue(new HttpCallback<BaseResponse<CsrfTokenBean>>() {
            @Override
            public void onSuccess(Call<BaseResponse<CsrfTokenBean>> call, BaseResponse<CsrfTokenBean> response) {
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(null, response.getData().getCsrf_token()));
                // A Retrofit Call can be executed only once, so a clone is enqueued; the retry
                // passes through onResponse again, so a repeated 40009 starts another CSRF fetch.
                mCall.clone().enqueue(HttpCallback.this);
            }

            // A failure here is passed on to the original request's callback.
            @Override
            public void onError(int errorNo, String strMsg) {
                HttpCallback.this.onError(errorNo, strMsg);
            }
        });
    }

    /**
     * Sends the stored token to the login endpoint; getRefreshTokenData() must return non-null
     * here or this call throws before any request is made.
     */
    private void TokenWithTokenLogin(final Call<T> mCall) {
        //直接用token调用login接口
        RetrofitClient.getAPIService().postWithTokenLogin("android", "token", TokenStore.getTokenStore().getRefreshTokenData().getToken()).enqueue(new HttpCallback<BaseResponse<LoginResponseBean>>() {

            @Override
            public void onSuccess(Call<BaseResponse<LoginResponseBean>> call, BaseResponse<LoginResponseBean> response) {
                // Keeps both the new login token and the reply's CSRF token before retrying the
                // original request.
                TokenStore.getTokenStore().setRefreshTokenData(new RefreshTokenData(response.getData().getToken(), response.getCsrf_token()));
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                HttpCallback.this.onError(errorNo, strMsg);
            }
        });
    }

    //刷新token
    private void refreshToken(final Call<T> mCall) {
        RetrofitClient.getAPIService().getRefreshToken().enqueue(new HttpCallback<BaseResponse<RefreshTokenData>>() {
            @Override
            public void onSuccess(Call<BaseResponse<RefreshTokenData>> call, BaseResponse<RefreshTokenData> response) {
                // The refresh reply's data object replaces the stored token data as a whole.
                TokenStore.getTokenStore().setRefreshTokenData(response.getData());
                //这里重新请求原先的请求
                mCall.clone().enqueue(HttpCallback.this);
            }

            @Override
            public void onError(int errorNo, String strMsg) {
                HttpCallback.this.onError(errorNo, strMsg);
            }
        });
    }

    //强制退出登录
    private void forceLogoutWithCheckout(boolean b, Object body) {
        // Only the flag reaches TokenStore; the body argument is not read.
        TokenStore.getTokenStore().forceLogout(b);
    }

}
