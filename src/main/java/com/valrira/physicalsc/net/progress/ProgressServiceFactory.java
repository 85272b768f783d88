package com.valrira.physicalsc.net.progress;

import com.valrira.physicalsc.net.APIService;
import com.valrira.physicalsc.net.TokenStore;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.concurrent.Executor;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes a Retrofit service whose request bodies report upload progress to a listener; same server
 * address and token headers as RetrofitClient.
 */
public class ProgressServiceFactory {

    public static <T> T createReqeustService(Class<T> serviceClass, final ProgressRequestListener listener) {
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request.Builder builder = original.newBuilder();
                String token = TokenStore.getTokenStore().getToken();
                String csrf = TokenStore.getTokenStore().getCsrfToken();
                if (token != null) {
                    builder.header("token", token);
                }
                if (csrf != null) {
                    builder.header("csrf-token", csrf);
                }
                if (original.body() != null && listener != null) {
                    builder.method(original.method(), new ProgressRequestBody(original.body(), listener));
                }
                return chain.proceed(builder.build());
            }
        }).build();
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("physicalsc.api", APIService.MAIN_ADDRESS))
                .client(client)
                .callbackExecutor(new Executor() {
                    // 回调在主线程执行
                    private final Handler handler = new Handler(Looper.getMainLooper());

                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(serviceClass);
    }
}
