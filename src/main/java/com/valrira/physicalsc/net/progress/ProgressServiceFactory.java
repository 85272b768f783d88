package com.valrira.physicalsc.net.progress;

import com.valrira.physicalsc.net.RetrofitClient;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Makes a Retrofit service whose request bodies report upload progress to a listener; same server
 * address and token headers as RetrofitClient.
 */
public class ProgressServiceFactory {

    public static <T> T createReqeustService(Class<T> serviceClass, final ProgressRequestListener listener) {
        return RetrofitClient.create(serviceClass, new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                if (original.body() != null && listener != null) {
                    return chain.proceed(original.newBuilder()
                            .method(original.method(), new ProgressRequestBody(original.body(), listener)).build());
                }
                return chain.proceed(original);
            }
        });
    }
}
