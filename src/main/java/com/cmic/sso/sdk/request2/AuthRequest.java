/*
 * Builds signed authentication requests from a Bundle of caller settings and posts them as JSON,
 * reporting every outcome through a ResultCallback. The two request builders fill a request
 * object, sign it with the appkey and hand it to send together with a traceId. send reads
 * connectivity through the context given to the constructor, not the one passed to
 * requestPsAndToken. A missing connection, an HTTP error and an unparseable reply all reach the
 * callback in the same form as a server reply: a code, a description and a JSON object with
 * resultCode and desc.
 */
package com.cmic.sso.sdk.request2;

import android.content.Context;
import android.os.Bundle;

import com.cmic.sso.sdk.AuthSdk;
import com.cmic.sso.sdk.request.BaseRequest;
import com.cmic.sso.sdk.request.CkParams;
import com.cmic.sso.sdk.request.PhoneScripRequest;
import com.cmic.sso.sdk.util.DeviceInfo;
import com.cmic.sso.sdk.util.HttpClient;
import com.cmic.sso.sdk.util.NetworkUtils;

import org.json.JSONObject;

public class AuthRequest {
    public Context context;

    public AuthRequest(Context context) {
        this.context = context;
    }

    /**
     * Reads privateKey, networktype, authtype, appid, capaid, capaidTime, scene, keyid, appkey and
     * traceId from the Bundle. The signed fields sit in the nested Params object, and the
     * privateKey becomes the request's encryptKey.
     */
    public void requestPsAndToken(Context context, Bundle params, ResultCallback callback) {
        String encryKey = params.getString("privateKey");
        int networkType = params.getInt("networktype");
        String authType = params.getString("authtype");

        PhoneScripRequest request = new PhoneScripRequest();
        PhoneScripRequest.Params braceParams = new PhoneScripRequest.Params();
        braceParams.version = "1.0";
        braceParams.sdkVersion = "mobile_auth_android_6.6.4.180717";
        braceParams.appId = params.getString("appid");
        braceParams.clientType = "0";
        braceParams.msgId = DeviceInfo.getMsgId();
        braceParams.timestamp = DeviceInfo.getTimestamp();
        braceParams.capaId = params.getString("capaid");
        braceParams.capaIdTime = params.getString("capaidTime");
        braceParams.scene = params.getString("scene");
        // The signature is computed with the appkey only after every other Params field has been
        // assigned.
        braceParams.sign = braceParams.sign(params.getString("appkey"));

        request.encryptKey = encryKey;
        request.interfaceVersion = "1.0";
        request.version = "1.0";
        request.keyId = params.getString("keyid");
        request.params = braceParams;

        // Both branches post to the same URL and differ only in the isPs flag. Bundle.getInt
        // returns 0 for a missing networktype, which leads to false. authtype is compared only
        // when networktype is 3, and then it must be present, because equals is called on it.
        if (networkType == 3 && authType.equals("3")) {
            send("http://www.auth-service.example/unisdk/partner/getpsAndToken", request, true, params.getString("traceId"), callback);
        } else {
            send("http://www.auth-service.example/unisdk/partner/getpsAndToken", request, false, params.getString("traceId"), callback);
        }

    }

    /**
     * Same signing flow but with a flat CkParams, interface version 2.0, no privateKey, and isPs
     * always false.
     */
    public void requestCkToken(Bundle params, ResultCallback callback) {
        CkParams request = new CkParams();
        request.version = "1.0";
        request.interfaceVersion = "2.0";
        request.sdkVersion = "mobile_auth_android_6.6.4.180717";
        request.appId = params.getString("appid");
        request.msgId = DeviceInfo.getMsgId();
        request.timestamp = DeviceInfo.getTimestamp();
        request.keyId = params.getString("keyid");
        request.sign = request.sign(params.getString("appkey"));

        send("https://www.auth-service.example/unisdk/rs/ckRequest", request, false, params.getString("traceId"), callback);
    }

    /**
     * Serializes any BaseRequest through toJson. With a null callback, each path only logs and
     * returns.
     */
    public <T extends BaseRequest> void send(final String url, T request, boolean isPs, final String traceId, final ResultCallback callback) {
        // Fail fast when there is no network connection
        if (NetworkUtils.getNetworkState(context) == 0) {
            // The offline result uses the same resultCode/desc JSON shape as server replies, so
            // callers handle every case in one way.
            JSONObject respJson = new JSONObject();
            try {
                respJson.put("resultCode", "102101");
                respJson.put("desc", "网络未连接");
            } catch (Throwable e) {
                if (null != AuthSdk.logger) {
                    AuthSdk.logger.error("BaseRequest", "have exception", e);
                }
            }
            if (null != callback) {
                callback.onResult("102101", "网络未连接", respJson);
                return;
            } else {
                if (null != AuthSdk.logger) {
                    AuthSdk.logger.error("BaseRequest", "callback is null", null);
                }
                return;
            }
        }

        HttpClient client = new HttpClient();
        client.post(url, request.toJson().toString(), isPs, context, new HttpClient.Listener() {
            @Override
            public void onResponse(String result) {
                try {
                    // optString yields an empty string when resultCode or desc is absent, so a
                    // reply without them still reaches the callback.
                    JSONObject resultJson = new JSONObject(result);
                    if (null != callback) {
                        callback.onResult(resultJson.optString("resultCode"), resultJson.optString("desc"), resultJson);
                    } else {
                        if (null != AuthSdk.logger) {
                            AuthSdk.logger.error("BaseRequest", "callback is null", null);
                        }
                    }
                } catch (Throwable e) {
                    if (null != AuthSdk.logger) {
                        AuthSdk.logger.error("BaseRequest", "have exception", e);
                    }
                    // A parse failure, or an exception thrown by the callback itself, is caught
                    // here and routed through onError with code 102506. The callback is then
                    // invoked again, with that error.
                    onError("102506", "请求出错了");
                }
            }

            @Override
            public void onError(String errorCode, String errorDesc) {
                // Wraps the error code and description in JSON so error callbacks get the same
                // three values as successful ones.
                JSONObject respJson = new JSONObject();
                try {
                    respJson.put("resultCode", errorCode);
                    respJson.put("desc", errorDesc);
                } catch (Throwable e) {
                    if (null != AuthSdk.logger) {
                        AuthSdk.logger.error("BaseRequest", "have exception", e);
                    }
                }
                if (null != callback) {
                    callback.onResult(errorCode, errorDesc, respJson);
                } else {
                    if (null != AuthSdk.logger) {
                        AuthSdk.logger.error("BaseRequest", "callback is null", null);
                    }
                }
            }
        }, traceId);
    }
}
