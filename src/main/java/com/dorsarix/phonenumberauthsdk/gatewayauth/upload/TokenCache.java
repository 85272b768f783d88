/*
 * Keeps and uploads records of gateway token use. A process-wide instance holds a context and a
 * five-thread pool, and the Runnable tasks in this package take this cache as owner. Records saved
 * by TokenStorage under AUTH_UT_DATA are re-sent by uploadCachedTokens. Only the records whose
 * responses the check rejects are written back.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.upload;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenCallback;
import com.dorsarix.phonenumberauthsdk.gatewayauth.request.RequestSigner;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.UStruct;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TokenCache {
    public ExecutorService executor = Executors.newFixedThreadPool(5);
    public Context context;
    public static volatile TokenCache instance;

    static {
        System.loadLibrary("aar_alijtca_plus");
    }

    public TokenCache(Context context) {
        this.context = context;
    }

    public static Context getContext(TokenCache cache) {
        return cache.context;
    }

    public static TokenCache getInstance(Context context) {
        // Later calls return the first instance and ignore their context argument.
        if (instance == null) {
            synchronized (TokenCache.class) {
                if (instance == null) {
                    instance = new TokenCache(context);
                }
            }
        }
        return instance;
    }

    public final native void a(UStruct uStruct, String accessToken, String contentJson);

    public final native void a(UStruct uStruct);

    private synchronized void uploadCachedTokens(String deviceId) {
        List<UStruct> values = TokenStorage.a(context);
        if (values != null && values.size() > 0) {
            // The stored list is cleared before uploading, so afterwards only the failures written
            // back below remain. A record whose request throws IOException is in neither group and
            // is lost.
            context.getSharedPreferences("AUTH_UT_DATA", 0).edit().clear().apply();
            List<UStruct> failuredStructs = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                UStruct uStruct = values.get(i);
                try {
                    String content = com.unicom.xiaowo.verify.a.b_2.a(
                            RequestSigner.buildContent(context,
                                    deviceId, uStruct, "", "").getBytes("UTF-8"));
                    String resContent = HttpUtil.b(content);
                    // A record is kept for retry when b rejects the response text. For example,
                    // with three records cached and only the second rejected, the store afterwards
                    // holds just the second.
                    if (!b(resContent)) {
                        failuredStructs.add(uStruct);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (failuredStructs.size() > 0) {//保存上传失败的项
                // Overwrites the key with the failures alone, in the same JSON list form that
                // TokenStorage.addStruct writes.
                String ustrJson = JSON.toJSONString(failuredStructs);
                TokenStorage.a(context, "AUTH_UT_DATA", "AUTH_UT_DATA_KEY", ustrJson);
            }
        }
    }

    public static void triggerUpload(TokenCache cache, String deviceId) {
        cache.uploadCachedTokens(deviceId);
    }

    public static boolean checkResponse(String response) {
        return b(response);
    }

    public static native boolean b(String response);

    public final native void a(TokenCallback tokenCallback);
}
