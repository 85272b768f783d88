package com.valrira.physicalsc.net;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 APIService；服务器地址取系统属性 physicalsc.api，默认 APIService.MAIN_ADDRESS
 */
public class RetrofitClient {
    private static APIService apiService;

    public static synchronized APIService getAPIService() {
        if (apiService == null) {
            apiService = create(APIService.class, null);
        }
        return apiService;
    }

    /**
     * 创建连到同一服务器的接口，请求带登录 token 和 CSRF token；extra 不为 null 时在其后处理请求
     */
    public static <T> T create(Class<T> service, Interceptor extra) {
        OkHttpClient.Builder client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                // 每个请求都带上当前的登录 token 和 CSRF token
                Request.Builder builder = chain.request().newBuilder();
                String token = TokenStore.getTokenStore().getToken();
                String csrf = TokenStore.getTokenStore().getCsrfToken();
                if (token != null) {
                    builder.header("token", token);
                }
                if (csrf != null) {
                    builder.header("csrf-token", csrf);
                }
                return chain.proceed(builder.build());
            }
        });
        if (extra != null) {
            client.addInterceptor(extra);
        }
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("physicalsc.api", APIService.MAIN_ADDRESS))
                .client(client.build())
                .callbackExecutor(new Executor() {
                    // 回调在主线程执行
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(service);
    }
}
